/*
 * Round-trip and failure checks for AppDataUtils, which uses the app's own key, and NetDataUtils,
 * which takes a key argument and URL-encodes by default. The nickname holds +, &, = and %, so URL
 * encoding changes it and any mismatch between the encode flags shows up.
 */
package com.gardetor.pgmp2sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.simple.JSONObject;
import org.junit.Test;

/** Job 18: AppDataUtils (the app's own key) and NetDataUtils (a netkey, URL-encoded by default). */
public class DataEncryptionTest {

	private static final String NETKEY = "Ab3dEf7hIj1lMn5p";

	@SuppressWarnings("unchecked")
	private static JSONObject json() {
		JSONObject json = new JSONObject();
		json.put("guid", 1001L);
		json.put("nickname", "Guest a+b&c=%");
		return json;
	}

	@Test
	public void appDataAndNetDataRoundTrip() {
		assertEquals(json(), AppDataUtils.decryptJson(AppDataUtils.encryptJson(json())));
		assertEquals(json(), NetDataUtils.decryptJson(NETKEY, NetDataUtils.encryptJson(NETKEY, json())));
		// encrypt and decrypt work on the JSON text, so the round trip is compared with
		// toJSONString.
		assertEquals(json().toJSONString(), AppDataUtils.decrypt(AppDataUtils.encrypt(json())));
	}

	@Test
	public void theUrlEncodeFlagsMustPair() {
		// The flags must match. Encoded-then-plain fails, and so does plain-then-default
		// (encoded), both giving null.
		assertNull(NetDataUtils.decryptJson(NETKEY, NetDataUtils.encryptJson(NETKEY, json(), true), false));
		assertNull(NetDataUtils.decryptJson(NETKEY, NetDataUtils.encryptJson(NETKEY, json(), false)));
	}

	@Test
	public void wrongKeyOrEmptyInput() {
		assertNull(NetDataUtils.decryptJson("Zz3dEf7hIj1lMn5p", NetDataUtils.encryptJson(NETKEY, json())));
		// An empty object encrypts to an empty string here. AppDataUtils.encrypt returns null for
		// an empty object, and decrypt of null returns an empty string.
		assertEquals("", NetDataUtils.encryptJson(NETKEY, new JSONObject()));
		assertNull(NetDataUtils.decryptJson(NETKEY, ""));
		assertNull(AppDataUtils.decryptJson(null));
		assertNull(AppDataUtils.encrypt(new JSONObject()));
		assertEquals("", AppDataUtils.decrypt(null));
	}
}
