/*
 * Thin wrappers over the java.util.Base64 standard encoder and decoder, converting bytes to Base64
 * text and back.
 */
package com.gardetor.core.lib;

import java.util.Base64;

/**
 * Base64 인코딩/디코딩 (java.util.Base64 표준 알파벳)
 */
public class Base64Utils {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String data) {
		return Base64.getDecoder().decode(data);
	}
}
