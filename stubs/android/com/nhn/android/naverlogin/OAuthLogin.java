// Stand-in for the Naver login module (OAuth login and the profile API). No Naver server is
// reached: the Naver account that signs in is the profile a caller sets with setProfile, and the
// profile API answers with that profile for the token this stand-in issued.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class OAuthLogin {

	private static final OAuthLogin instance = new OAuthLogin();

	/** The Naver account that signs in at the login window; null: the user cancels there. */
	private static volatile Map<String, String> profile = null;

	private volatile String clientId = null;
	private volatile String clientSecret = null;
	private volatile String accessToken = null;
	private volatile OAuthErrorCode lastErrorCode = OAuthErrorCode.NONE;

	public static OAuthLogin getInstance() {
		return instance;
	}

	public static void setProfile(Map<String, String> naverProfile) {
		profile = naverProfile;
	}

	/** The client id given to init. */
	public String getClientId() {
		return clientId;
	}

	/** The client secret given to init. */
	public String getClientSecret() {
		return clientSecret;
	}

	public void init(Context context, String clientId, String clientSecret, String clientName, String callbackIntentUrl) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	public void logout(Context context) {
		accessToken = null;
	}

	public boolean logoutAndDeleteToken(Context context) {
		accessToken = null;
		return true;
	}

	public String getAccessToken(Context context) {
		return accessToken;
	}

	/** Issues a fresh token for the signed-in account, if any. */
	public String refreshAccessToken(Context context) {
		if (accessToken != null) {
			accessToken = UUID.randomUUID().toString();
		}
		return accessToken;
	}

	public OAuthErrorCode getLastErrorCode(Context context) {
		return lastErrorCode;
	}

	/** The login window: signs the set profile in, or is cancelled when there is none. */
	public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
		if (profile == null) {
			lastErrorCode = OAuthErrorCode.CLIENT_USER_CANCEL;
			handler.run(false);
		} else {
			lastErrorCode = OAuthErrorCode.NONE;
			accessToken = UUID.randomUUID().toString();
			handler.run(true);
		}
	}

	/** The profile API: the signed-in profile as XML when the token is the one issued, else an auth error. */
	public String requestApi(Context context, String token, String url) {
		Map<String, String> current = profile;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><data><result>");
		if (token == null || !token.equals(accessToken) || current == null) {
			return xml.append("<resultcode>024</resultcode><message>Authentication failed</message></result></data>").toString();
		}
		xml.append("<resultcode>00</resultcode><message>success</message></result><response>");
		for (Map.Entry<String, String> field : current.entrySet()) {
			xml.append('<').append(field.getKey()).append("><![CDATA[").append(field.getValue())
				.append("]]></").append(field.getKey()).append('>');
		}
		return xml.append("</response></data>").toString();
	}
}
