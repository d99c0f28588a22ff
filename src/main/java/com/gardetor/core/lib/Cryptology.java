package com.gardetor.core.lib;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 스트링 암호화 적용 클래스
 */
public class Cryptology {

	private static String errText = null;
	private static final String algorithm = "AES/ECB/PKCS5Padding";

	/**
	 * AES 복호화
	 *
	 * @param key
	 *            : aes key
	 * @param dataEnc
	 *            : Base64로 인코딩된 암호문
	 * @return String: 복호화된 문자열, 키나 암호문이 비어 있으면 dataEnc 그대로
	 */
	public static String aesDecrypt(String key, String dataEnc) {

		String rtnStr = null;

		if (key == null || key.isEmpty() || dataEnc == null
				|| dataEnc.isEmpty()) {
			rtnStr = dataEnc;
			return rtnStr;
		}

		try {

			byte[] bzEncrypt = Base64Utils.decode(dataEnc.trim());

			SecretKeySpec skeySpec = null;
			skeySpec = new SecretKeySpec(key.getBytes(), "AES");

			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] original = cipher.doFinal(bzEncrypt);
			rtnStr = new String(original);
			rtnStr = rtnStr.trim();

		} catch (Exception e) {
			rtnStr = null;
			e.printStackTrace();
		}

		return rtnStr;

	}

	/**
	 * AES 암호화
	 *
	 * @param key
	 *            : aes key
	 * @param dataNor
	 *            : 평문
	 * @return String: Base64로 인코딩된 암호문, 키나 평문이 비어 있으면 dataNor 그대로
	 */
	@SuppressLint("TrulyRandom")
	public static String aesEncrypt(String key, String dataNor) {

		String rtnStr = null;

		if (key == null || key.isEmpty() || dataNor == null || dataNor.isEmpty()) {
			rtnStr = dataNor;
			return rtnStr;
		}

		try {

			SecretKeySpec skeySpec = null;
			skeySpec = new SecretKeySpec(key.getBytes(), "AES");

			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

			byte[] original = dataNor.getBytes();
			byte[] encrypted = cipher.doFinal(original);
			rtnStr = Base64Utils.encode(encrypted);

		} catch (Exception e) {
			rtnStr = null;
			e.printStackTrace();
		}

		return rtnStr;

	}

	/**
	 * base64로 복호화
	 * */
	public static String base64Decode(String dataEnc) {

		String rtnStr = "";

		if (dataEnc == null|| dataEnc.trim().length() <= 0) {
			rtnStr = dataEnc;
			return rtnStr;
		}

		try {

			byte[] bzEncrypt = Base64Utils.decode(dataEnc);

			rtnStr = new String(bzEncrypt);
			rtnStr = rtnStr.trim();

		} catch (Exception e) {
			rtnStr = "";
			e.printStackTrace();
		}

		return rtnStr;

	}

	/**
	 * base64로 암호화
	 * */
	public static String base64Encode(String dataNor) {

		String rtnStr = null;

		if (dataNor == null || dataNor.trim().length() <= 0) {
			rtnStr = dataNor;
			return rtnStr;
		}

		try {

			byte[] bzEncrypt = dataNor.getBytes();
			rtnStr = Base64Utils.encode(bzEncrypt);

		} catch (Exception e) {
			rtnStr = null;
			e.printStackTrace();
		}

		return rtnStr;

	}


	/**
	 * 에러메시지 반환
	 *
	 * @return String : 에러메시지
	 */
	public static String getErrText() {
		return errText;
	}

}
