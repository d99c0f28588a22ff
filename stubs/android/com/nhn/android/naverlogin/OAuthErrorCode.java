// Stand-in for the Naver login module's error code type: the codes the stand-in gives.
package com.nhn.android.naverlogin;

public enum OAuthErrorCode {
	NONE("none"),
	CLIENT_USER_CANCEL("user_cancel");

	private final String code;

	OAuthErrorCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
