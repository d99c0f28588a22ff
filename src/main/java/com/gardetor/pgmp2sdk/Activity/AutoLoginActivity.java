/*
 * Runs an automatic login behind a blank, dimmed screen that the back key cannot close. onCreate
 * takes a guid and login key from the launching intent and builds two JSON payloads from the SDK
 * singleton's app info and init-game data. It encrypts them, posts them to auto_login.jsp through
 * ClientApiAsyncTask, acts on the reply, and then finishes itself. The singleton must already hold
 * AppInfoVO and InitGameVO, because a null there throws inside the try block.
 */
package com.gardetor.pgmp2sdk.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.gardetor.pgmp2sdk.AsyncTask.ClientApiAsyncTask;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.NetDataUtils;
import com.gardetor.pgmp2sdk.model.AppInfoVO;
import com.gardetor.pgmp2sdk.model.InitGameVO;

import org.json.simple.JSONObject;

public class AutoLoginActivity extends Activity {

	private Pgmp2Sdk pgmp2Sdk = null;
	private Activity curAct = null;
	private Context curCtx = null;
	private AppInfoVO  appInfoVO = null;
	private InitGameVO initGameVO = null;
	/**
	 * These defaults, 0 and null, are sent unchanged when the intent extras lack the keys.
	 */
	private long guid = 0;
	private String loginkey = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pgmp2Sdk = Pgmp2Sdk.getInstance();
		curAct = this;
		curCtx = this;
		appInfoVO = pgmp2Sdk.getAppInfoVO();
		initGameVO = pgmp2Sdk.getInitGameVO();

		Bundle bundle = getIntent().getExtras();
		if( bundle != null ){
			if( bundle.size() > 0 ){
				if( bundle.containsKey("guid") ){
					guid = bundle.getLong("guid");
				}
				if( bundle.containsKey("loginkey") ){
					loginkey = bundle.getString("loginkey");
				}
			}
		}

    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);


		setFinishOnTouchOutside(false);

		// A black full-screen layout at 40% alpha is the only content, with no controls.
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setBackgroundColor(Color.rgb(0, 0, 0));
		mainLayout.setAlpha((float) 0.4);
		LinearLayout.LayoutParams mainLayoutPparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(mainLayoutPparams);
		mainLayoutPparams = null;

		setContentView(mainLayout);

		JSONObject appJsonObj = null;
		JSONObject netJsonObj = null;
		String appdata = null;
		String netdata = null;
		ClientApiAsyncTask clientApi = null;
		String responseData = null;
		JSONObject responseJSON = null;
		int api_result = 0;

		try
		{
			// The app payload carries netkey, and the net payload below is encrypted with that
			// same netkey.
			appJsonObj = new JSONObject();
			appJsonObj.put("appno", appInfoVO.getAppno());
			appJsonObj.put("appkey", appInfoVO.getAppkey());
			appJsonObj.put("netkey", initGameVO.getNetkey());

			netJsonObj = new JSONObject();
			netJsonObj.put("guid", guid);
			netJsonObj.put("loginkey", loginkey);
			netJsonObj.put("android_id", appInfoVO.getAndroid_id());
			netJsonObj.put("market_type", appInfoVO.getMarket_type());
			netJsonObj.put("game_ver", appInfoVO.getGame_ver());
			netJsonObj.put("device_model", appInfoVO.getDevice_model());
			netJsonObj.put("config_notify", appInfoVO.getConfig_notify());
			netJsonObj.put("pushid", appInfoVO.getPushid());

			appdata = AppDataUtils.encryptJson(appJsonObj);
			netdata = NetDataUtils.encryptJson(initGameVO.getNetkey(), netJsonObj);

			clientApi = new ClientApiAsyncTask("auto_login.jsp", appdata, netdata);
			// get() waits for the task's result, so the response is handled only after the server
			// answers or an exception is thrown.
			responseData = clientApi.execute().get();
			// A null or empty parsed response skips both branches, and the activity then finishes
			// with login state untouched.
			responseJSON = pgmp2Sdk.apiResponseToJSONObject(responseData);
			if( responseJSON != null ){
				if( responseJSON.size() > 0 ){
					String key = null;

					key = "api_result";
					// A missing api_result stays 0 and counts as failure, and a non-numeric one
					// throws into the catch below. For example, "1" goes to setLoginComplete,
					// while "-3" deletes the login data and calls apiErrorResult(-3, message).
					api_result = 0;
					if (responseJSON.get(key) != null) {
						api_result = Integer.parseInt(responseJSON.get(key).toString());
					}

					if( api_result == 1 ) {
						pgmp2Sdk.setLoginComplete(responseJSON);
					}else{
						pgmp2Sdk.deleteLoginVO();

						key = "api_result_msg";
						// The message defaults to an empty string when the response has none.
						String api_result_message = "";
						if (responseJSON.get(key) != null) {
							api_result_message = responseJSON.get(key).toString();
						}
						pgmp2Sdk.apiErrorResult(api_result, api_result_message);
					}
				}
			}

		}catch (Exception e){
			// Failures in building, encrypting, sending or parsing are only printed, and the
			// activity still finishes.
			e.printStackTrace();
		}finally {
			appJsonObj = null;
			netJsonObj = null;
			appdata = null;
			netdata = null;
			clientApi = null;
			responseData = null;
			responseJSON = null;
		}

		// This is reached after success, API failure or exception alike.
		curAct.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
        switch (keyCode)
        {
	    	// Consuming back means the user cannot leave while the request is running.
	    	case KeyEvent.KEYCODE_BACK:
	    		{
	    			return true;
	    		}
        }
        return super.onKeyDown(keyCode, event);
	}
}
