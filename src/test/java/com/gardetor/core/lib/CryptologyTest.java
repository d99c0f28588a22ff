/*
 * Checks Cryptology's AES and Base64 helpers. Text round-trips through both with a 16-character
 * key, while a wrong key, a key of another length or input that is not Base64 gives null.
 */
package com.gardetor.core.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Job 18: AES and Base64 in Cryptology. */
public class CryptologyTest {

	private static final String KEY = "0123456789abcdef";
	private static final String TEXT = "{\"nickname\":\"Guest 1+1\"}";

	@Test
	public void aesRoundTripsWithA16CharacterKey() {
		String encrypted = Cryptology.aesEncrypt(KEY, TEXT);
		assertNotEquals(TEXT, encrypted);
		assertEquals(TEXT, Cryptology.aesDecrypt(KEY, encrypted));
		assertEquals(TEXT, Cryptology.base64Decode(Cryptology.base64Encode(TEXT)));
	}

	@Test
	public void wrongKeysAndBadTextGiveNullAndEmptyInputComesBack() {
		String encrypted = Cryptology.aesEncrypt(KEY, TEXT);
		assertNull(Cryptology.aesDecrypt("fedcba9876543210", encrypted));
		// This key is 17 characters long, and encrypting with it gives null rather than
		// ciphertext.
		assertNull(Cryptology.aesEncrypt("YOUR_AES_KEY_HERE", TEXT));
		assertNull(Cryptology.aesDecrypt(KEY, "not base64!"));
		// Empty text comes back as empty text, and an empty key returns the text unchanged rather
		// than null.
		assertEquals("", Cryptology.aesEncrypt(KEY, ""));
		assertEquals(TEXT, Cryptology.aesEncrypt("", TEXT));
	}
}
