package com.gardetor.core.lib;

import java.util.HashMap;

/**
 * 데이터 맵 HashMap을 상속
 */

public class DataMap extends HashMap implements Comparable<Object> {

	private static final long serialVersionUID = 1036355938050927689L;
	public static final String sort = "sort";

	/*
	 * "sort" 값으로 비교, 둘 다 숫자이면 숫자로 비교
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object obj) {

		String cmpObj = getString(sort);
		String orgObj = ((DataMap) obj).getString(sort);

		if (Utils.isNumeric(cmpObj) && Utils.isNumeric(orgObj)) {
			return Integer.compare(Integer.parseInt(cmpObj), Integer.parseInt(orgObj));
		} else {
			return cmpObj.compareTo(orgObj);
		}
	}

	/**
	 * String객체 반환
	 *
	 * @param key
	 *            : 맵키값
	 * @return String
	 */
	public String getString(Object key) {
		if (get(key) == null) {
			return "";
		}

		return String.valueOf(get(key));
	}

	/**
	 * int객체 반환
	 *
	 * @param key
	 *            : 맵키값
	 * @return int
	 */
	public int getInt(Object key) {
		if (get(key) == null) {
			return 0;
		} else if (getString(key).trim().isEmpty()) {
			return 0;
		}

		return Integer.parseInt(getString(key));
	}

	/**
	 * long객체 반환
	 *
	 * @param key
	 *            : 맵키값
	 * @return long
	 */
	public long getLong(Object key) {
		if (get(key) == null) {
			return 0;
		} else if (getString(key).trim().isEmpty()) {
			return 0;
		}

		return Long.parseLong(getString(key));
	}

	/**
	 * boolean객체 반환
	 *
	 * @param key
	 *            : 맵키값
	 * @return boolean
	 */
	public boolean getBoolean(Object key) {
		if (get(key) == null) {
			return false;
		} else if (getString(key).trim().isEmpty()) {
			return false;
		}

		return Boolean.parseBoolean(getString(key));
	}
}
