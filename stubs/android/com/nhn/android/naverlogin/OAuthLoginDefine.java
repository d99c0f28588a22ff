// Stand-in for the Naver login module's settings class: only the member the SDK sets.
package com.nhn.android.naverlogin;

public class OAuthLoginDefine {
	/** true: the developers' login server, false: the live one. */
	public static boolean DEVELOPER_VERSION = false;
}
