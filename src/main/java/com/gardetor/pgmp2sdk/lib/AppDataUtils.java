/*
 * Encrypts and decrypts locally stored data with one class-level AES key: the JSON methods
 * delegate to NetDataUtils, and the string methods call Cryptology directly on the object's JSON
 * text.
 */
package com.gardetor.pgmp2sdk.lib;

import com.gardetor.core.lib.Cryptology;

import org.json.simple.JSONObject;

public class AppDataUtils {

	/**
	 * AES秘钥
	 */
	private static final String aeskey = "Pgmp2SdkAppData!";

	/**
	 * 对本地存储数据进行解密
	 * @param val JSON数据秘文
	 * @return 对本地存储数据进行解密
	 */
	public static JSONObject decryptJson(String val) {
		return NetDataUtils.decryptJson(aeskey, val, false);
	}

	/**
	 * 对本地存储数据进行加密
	 * @param paramObj JSON数据
	 * @return 加密后的JSON数据秘文
	 */
	public static String encryptJson(JSONObject paramObj) {
		return NetDataUtils.encryptJson(aeskey, paramObj, false);
	}
	public static String encrypt(JSONObject paramObj) {
		String target = null;
		// A null or empty object returns null instead of ciphertext.
		if (paramObj != null && paramObj.size() > 0) {
			target = Cryptology.aesEncrypt(aeskey, paramObj.toJSONString());
		}
		return target;
	}


	public static String decrypt(String target) {
		// Null or empty input returns an empty string, not null.
		String result = "";
		if (target != null && !target.isEmpty()) {
			result = Cryptology.aesDecrypt(aeskey, target);
		}
		return result;
	}
}
