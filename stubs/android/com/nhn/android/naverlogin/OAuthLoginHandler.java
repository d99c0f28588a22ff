// Stand-in for the Naver login module's result handler: the caller overrides run.
package com.nhn.android.naverlogin;

public abstract class OAuthLoginHandler {
	/** Called when the login window closes: true when a token was issued. */
	public abstract void run(boolean success);
}
