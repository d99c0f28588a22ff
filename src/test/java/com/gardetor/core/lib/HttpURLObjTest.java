/*
 * Checks HttpURLObj against the API server set up by SdkTestBase. read returns the response body
 * or "" on any failure, and isConnected returns 1 on success, the HTTP status on an error answer,
 * -1 when the connection is refused and 0 for empty text.
 */
package com.gardetor.core.lib;

import static org.junit.Assert.assertEquals;

import com.gardetor.pgmp2sdk.SdkTestBase;

import org.junit.Test;

/** Job 17: HttpURLObj's read and isConnected against the stand-in server, and their failures. */
public class HttpURLObjTest extends SdkTestBase {

	private static final String API = "http://lb.example:9090/pgp/pgmp/api/init_game.jsp";
	private static final String MISSING = "http://lb.example:9090/nothing";
	/**
	 * Port 1 on loopback refuses connections.
	 */
	private static final String REFUSED = "http://127.0.0.1:1/";
	private final HttpURLObj http = new HttpURLObj();

	@Test
	public void readReturnsTheBodyAndIsConnectedOne() {
		// The answer is the server's refusal message, which still arrives as a readable body.
		DataMap answer = JSONObjectUtils.parsingJSONTextToDataMap(http.read(API, "PGP", 5000));
		assertEquals("앱 정보가 올바르지 않습니다.", answer.getString("api_result_msg"));
		assertEquals(1, http.isConnected(API));
	}

	@Test
	public void failuresReadEmptyAndConnectAsTheCodeOrMinusOne() {
		// A 404, a refused connection and a null URL all read as "".
		assertEquals("", http.read(MISSING, "PGP", 5000));
		assertEquals("", http.read(REFUSED, "PGP", 5000));
		assertEquals("", http.read(null, "PGP", 5000));
		assertEquals(404, http.isConnected(MISSING));
		assertEquals(-1, http.isConnected(REFUSED));
		assertEquals(0, http.isConnected(""));
	}
}
