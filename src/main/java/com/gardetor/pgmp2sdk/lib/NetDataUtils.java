package com.gardetor.pgmp2sdk.lib;

import com.gardetor.core.lib.Cryptology;
import com.gardetor.core.lib.JSONObjectUtils;
import com.gardetor.core.lib.Utils;

import org.json.simple.JSONObject;

/**
 * 네트워크 데이터 유틸
 */
public class NetDataUtils {
	
	/** 
	 * JSON파싱<br> 
	 * 암호화된 문자열을 aeskey로 복호화(URL 디코딩 포함)한 뒤 JSON으로 파싱한다. 
	 * @param aeskey
	 * @param encryptedText
	 * @return
	 */
	public static JSONObject decryptJson(String aeskey, String encryptedText) {
		// Defaults to URL-decoding, matching encryptJson's default URL-encoding, so the two
		// defaults round-trip; mixing the flags on the two sides yields text that does not parse.
		return decryptJson(aeskey, encryptedText, true);
	}
	
	
	
	/** 
	 * JSON파싱<br> 
	 * 암호화된 문자열을 aeskey로 복호화한 뒤 JSON으로 파싱한다. 
	 * @param aeskey
	 * @param encryptedText
	 * @param isUrlDecode 복호화 후 urldecode 여부
	 * @return
	 */
	public static JSONObject decryptJson(String aeskey, String encryptedText, boolean isUrlDecode) {
		JSONObject jsonObj = null;
		String jsonText = null;
		
		try {
			// Returns null rather than throwing when decryption fails, the decoded text is null or
			// empty, or parsing fails; errors are only printed.
			jsonText = Cryptology.aesDecrypt(aeskey, encryptedText);
			
			if (isUrlDecode) jsonText = Utils.urlDecode(jsonText);
			
			if (jsonText != null && jsonText.isEmpty() == false) {
				jsonText = jsonText.trim();
				
				try {
					jsonObj = JSONObjectUtils.parsingJSON(jsonText);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			jsonText = null;
		}
		
		return jsonObj;
	}
	
	
	
	/**
	 * JSON json을 aeskey로 암호화
	 * @param aeskey
	 * @param jsonObj
	 * @return
	 */
	public static String encryptJson(String aeskey, JSONObject jsonObj) {
		return encryptJson(aeskey, jsonObj, true);
	}
	
	
	/**
	 * JSON json을 aeskey로 암호화
	 * @param aeskey
	 * @param jsonObj
	 * @param isUrlEncode 파라메타 적용시  urlencode 여부
	 * @return
	 */
	public static String encryptJson(String aeskey, JSONObject jsonObj, boolean isUrlEncode) {
		String encryptedText = "";
		
		// A null or empty object returns "" without calling the cipher; "" is also returned if
		// encryption throws.
		if (jsonObj == null || jsonObj.size() <= 0) {
			return encryptedText;
		}
		
		try {
			
			String jsonText = jsonObj.toJSONString();
			
			if ( isUrlEncode && jsonText != null && jsonText.isEmpty() == false ) {
				jsonText = Utils.urlEncode(jsonText);
			}
			
			encryptedText = Cryptology.aesEncrypt(aeskey, jsonText);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return encryptedText;
	}

}
