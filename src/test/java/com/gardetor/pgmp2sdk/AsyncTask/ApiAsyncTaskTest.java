/*
 * Checks ClientApiAsyncTask and ServerApiAsyncTask by running each task and blocking on its
 * result. signedApp first runs init for a netkey, then builds appdata and netdata, encrypted the
 * way the SDK sends them. A known API then answers with api_result 1, an unknown one with 0 and a
 * fixed message, and a missing URL with "".
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardetor.core.lib.DataMap;
import com.gardetor.core.lib.JSONObjectUtils;
import com.gardetor.core.lib.Utils;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.SdkTestBase;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.NetDataUtils;

import org.json.simple.JSONObject;
import org.junit.Test;

/** Job 17: the two API tasks, through Pgmp2Sdk.getResponseData and getServerResponseData. */
public class ApiAsyncTaskTest extends SdkTestBase {

	private static final String UNKNOWN = "알 수 없는 API입니다.";
	private String appdata;
	private String netdata;

	@SuppressWarnings("unchecked")
	private void signedApp() {
		startGame(true);
		String netkey = Pgmp2Sdk.getInstance().getInitGameVO().getNetkey();
		JSONObject app = new JSONObject();
		app.put("appno", 100);
		app.put("appkey", "a148faa8d76b100a");
		app.put("netkey", netkey);
		appdata = AppDataUtils.encryptJson(app);
		JSONObject net = new JSONObject();
		// The android_id contains +, / and =, so the query string must URL-encode the encrypted
		// values.
		net.put("android_id", "a+b/c=");
		netdata = NetDataUtils.encryptJson(netkey, net);
	}

	private static DataMap answer(String text) {
		return JSONObjectUtils.parsingJSONTextToDataMap(text);
	}

	@Test
	public void theClientTaskCallsAnApiAndGetsItsAnswer() throws Exception {
		signedApp();
		// get() blocks until the background task returns the raw answer text.
		DataMap guest = answer(new ClientApiAsyncTask("register_guest.jsp", appdata, netdata).execute().get());
		assertEquals(1, guest.getInt("api_result"));
		assertTrue(guest.getLong("guid") > 1000);

		DataMap unknown = answer(new ClientApiAsyncTask("nothing.jsp", appdata, netdata).execute().get());
		assertEquals(0, unknown.getInt("api_result"));
		assertEquals(UNKNOWN, unknown.getString("api_result_msg"));
	}

	@Test
	public void theServerTaskSendsItsQueryUnderServerOrReadsAFullUrl() throws Exception {
		signedApp();
		String qstr = "appdata=" + Utils.urlEncode(appdata) + "&netdata=" + Utils.urlEncode(netdata);
		// Given a name and a query, the task's request gets the unknown-API answer, not a
		// registration.
		DataMap named = answer(new ServerApiAsyncTask("register_guest.jsp", qstr).execute().get());
		assertEquals(0, named.getInt("api_result"));
		assertEquals(UNKNOWN, named.getString("api_result_msg"));

		String url = "http://lb.example:9090/pgp/pgmp/api/register_guest.jsp?" + qstr;
		// Given a full URL, the task reads that URL directly, and the registration succeeds.
		assertEquals(1, answer(new ServerApiAsyncTask(url).execute().get()).getInt("api_result"));
		// A URL with no page gives "".
		assertEquals("", new ServerApiAsyncTask("http://lb.example:9090/nothing").execute().get());
	}
}
