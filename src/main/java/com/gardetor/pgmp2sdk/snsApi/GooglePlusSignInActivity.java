/*
 * Opens a dimmed, nearly see-through screen that sets up a Google sign-in client and drives it
 * from the activity lifecycle. onCreate reads an optional apiName extra and matches the game's
 * orientation. It then asks GoogleServiceObj for a client and acts on the returned code: some
 * codes show a message and close, others close silently, and any other code connects the client.
 * Sign-in results come back through onActivityResult, which hands them to GoogleServiceObj and
 * closes the screen when it reports failure. onStop drops the connection, and the back key closes
 * the screen.
 */
package com.gardetor.pgmp2sdk.snsApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.snsApi.lib.GoogleServiceObj;

public class GooglePlusSignInActivity extends Activity {

	private GoogleServiceObj	googleServiceObj = null;
	private Pgmp2Sdk	pgmp2Sdk = null;
	
	private Activity curAct;
	private Context curCtx;
	
	private String apiName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		pgmp2Sdk = Pgmp2Sdk.getInstance();
		curAct = this;
		curCtx = this;
		
		Bundle extras = getIntent().getExtras();
		// apiName stays null when there are no extras or the key is absent, and it is handed on to
		// the client setup as null.
		if ((extras != null) && (extras.size() > 0)) {
			if (extras.containsKey("apiName")) {
				apiName = extras.getString("apiName");
			}
		}
		
		setRequestedOrientation(pgmp2Sdk.getGameOrientation());
		// This must run before setContentView below, because Android rejects window feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setFinishOnTouchOutside(false);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		// Dims whatever is behind this window by the SDK's set amount.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    layoutParams.dimAmount = AppConst.ACTIVITY_BACKGROUND_DIM_AMOUNT_SNS;
	    getWindow().setAttributes(layoutParams);

		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setBackgroundColor(Color.rgb(0x00, 0x00, 0x00));
		// With alpha 0.2 the black background barely shows, so the dimmed content behind it stays
		// visible.
		mainLayout.setAlpha(0.2f);
		LinearLayout.LayoutParams mainLayoutPparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(mainLayoutPparams);
		mainLayoutPparams = null;
		
		setContentView(mainLayout);

		googleServiceObj = new GoogleServiceObj(pgmp2Sdk, curAct, curCtx);
		if (googleServiceObj != null) {
			switch (googleServiceObj.newPGMPGoogleSignInApiClient(curAct, curCtx, apiName)) {
				case 100:
					Toast.makeText(curCtx, "Google Play Games APP_ID 값이 다릅니다.", Toast.LENGTH_SHORT).show();
					curAct.finish();

					break;
					
				case 200:
					Toast.makeText(curCtx, "Google Play Games 업적을 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					curAct.finish();

					break;
					
				case 300:
					Toast.makeText(curCtx, "Google Play Games 리더보드를 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					curAct.finish();

					break;
					
				case 901:
					curAct.finish();
					
					break;
					
				case 999:
					curAct.finish();
	
					break;
					
				default:
					if (googleServiceObj.getmGoogleApiClient() != null) {
						googleServiceObj.getmGoogleApiClient().connect();
					} else {
						curAct.finish();
					}
					
					break;
			}
		} else {
			curAct.finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		switch (keyCode) {
			// Returning true consumes the back key after closing, so it isn't passed on to the
			// default handling.
			case KeyEvent.KEYCODE_BACK:
				curAct.finish();
				return true;
			default :
				return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		if (googleServiceObj.getmGoogleApiClient() != null) {
			if ( googleServiceObj.getmGoogleApiClient().isConnected() ) {
				googleServiceObj.getmGoogleApiClient().disconnect();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		// 로그인 처리 결과가 실패하면 종료
		if (googleServiceObj != null) {
			// A false result closes the screen, and on true the screen stays open.
			if (!googleServiceObj.onActivityResultFunction(requestCode, responseCode, data, curAct, curCtx)) {
				curAct.finish();
			}
		}
	}
}
