// Example game: does the host's part and no more. It starts the SDK with init and prints each
// callback the SDK gives it.
package com.gardetor.example;

import android.app.Activity;
import android.os.Bundle;

import com.gardetor.pgmp2sdk.Interface.Pgmp2EventListener;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;

import java.util.ArrayList;
import java.util.List;

public class ExampleGameActivity extends Activity implements Pgmp2EventListener {

	/** Each callback, as printed. */
	public final List<String> callbacks = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is passed both as the host and as the listener, so every SDK callback
		// arrives in the methods below.
		Pgmp2Sdk.getInstance().init(this, this);
	}

	/**
	 * Records the text in callbacks, where a test can read it after the run, and writes it to
	 * standard output with a "[game]" prefix.
	 */
	private void print(String callback) {
		callbacks.add(callback);
		System.out.println("[game] " + callback);
	}

	@Override
	public void Pgmp2UnityLoginListener(String uniqueCode, String userNickname, String accessToken, String accessTime, String adultFlag) {
		// Fields are joined with single spaces in argument order; a null field prints as "null".
		print("login " + uniqueCode + " " + userNickname + " " + accessToken + " " + accessTime + " " + adultFlag);
	}

	@Override
	public void Pgmp2UnityLogoutListener(String uniqueCode) {
		print("logout " + uniqueCode);
	}

	@Override
	public void Pgmp2UnityNoLoginCloseListener(String callWay) {
		print("noLoginClose " + callWay);
	}

	@Override
	public void Pgmp2UnityNoAgreeNoLoginCloseListener(String callWay) {
		print("noAgreeNoLoginClose " + callWay);
	}

	@Override
	public void Pgmp2UnityCheckActivityCloseListener() {
		print("checkActivityClose");
	}
}
