package com.gardetor.core.lib;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import com.gardetor.core.Constants;

/**
 * 공통 유틸
 */
public class Utils {

	/**
	 * 숫자 문자열 여부 (부호 포함 정수)
	 * @param str
	 * @return 정수로 읽을 수 있으면 true
	 */
	public static boolean isNumeric(String str) {
		if (str == null || str.isEmpty()) return false;
		try {
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * URL 인코딩(UTF-8)
	 * @param str
	 * @return 인코딩된 문자열, null이면 빈 문자열
	 */
	public static String urlEncode(String str) {
		if (str == null) return "";
		try {
			return URLEncoder.encode(str, Constants.CHARSET);
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * URL 디코딩(UTF-8)
	 * @param str
	 * @return 디코딩된 문자열, null이면 null
	 */
	public static String urlDecode(String str) {
		if (str == null) return null;
		try {
			return URLDecoder.decode(str, Constants.CHARSET);
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * 배열에 index 항목이 있는지 여부
	 */
	public static boolean isExistsKey(int[] array, int index) {
		return array != null && index >= 0 && index < array.length;
	}

	/**
	 * 배열에 index 항목이 있는지 여부
	 */
	public static boolean isExistsKey(String[] array, int index) {
		return array != null && index >= 0 && index < array.length;
	}
}
