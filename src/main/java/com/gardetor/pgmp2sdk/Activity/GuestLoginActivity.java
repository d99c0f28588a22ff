/*
 * Shows a dimmed full-screen guest login panel with four centred notice lines and one start
 * button, and registers the device as a guest when the button is clicked. onCreate copies the SDK
 * singleton's state into fields, then builds the view. registerGuest sends a request made from
 * those fields and, when the API result is 1, completes the login and closes the screen. Pressing
 * back before any login sets a close result and tells the current listener. The view is rebuilt
 * from the current display size whenever the orientation changes to portrait or landscape.
 */
package com.gardetor.pgmp2sdk.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.gardetor.core.lib.DataMap;
import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.AppImageCodeObj;
import com.gardetor.pgmp2sdk.AppUtils;
import com.gardetor.pgmp2sdk.AsyncTask.ClientApiAsyncTask;
import com.gardetor.pgmp2sdk.Interface.Pgmp2EventListener;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.SdkConst;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.NetDataUtils;
import com.gardetor.pgmp2sdk.model.AppInfoVO;
import com.gardetor.pgmp2sdk.model.InitGameVO;

import org.json.simple.JSONObject;

import java.util.HashMap;

/**
 * Silences the lint check that applies because a raw touch listener is attached to the start
 * button in makeLayout.
 */
@SuppressLint("ClickableViewAccessibility")
public class GuestLoginActivity extends Activity {
	/**
	 * These rows are created again on every makeLayout call, so they always refer to the views
	 * currently on screen.
	 */
	LinearLayout linear1,linear11,linear12,linear13,linear14,linear15;
	TextView text1,text2,text3,text4;


	ImageButton gameStartBtn;

	private String strColor = "#ffffff";
	private String strColor2 = "#000000";
	/**
	 * makeLayout sets these first, because addTextRow reads them to scale its padding.
	 */
	private int displayWidth = 0;
	private int displayHeight = 0;
	
	Drawable bgDrawable = null;

	/**
	 * Holds the scaled start-button bitmap under the key "game", which both makeLayout and the
	 * touch listener read.
	 */
	private HashMap<String,Bitmap> btnImageMap = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The SDK fields must be filled before makeLayout runs, and before any click that calls
		// registerGuest, which reads appInfoVO and initGameVO.
		pgmp2Sdk = Pgmp2Sdk.getInstance();
		curAct = this;
		curCtx = this;

		responseMap = pgmp2Sdk.getResponseMap();
		appInfoVO = pgmp2Sdk.getAppInfoVO();
		initGameVO = pgmp2Sdk.getInitGameVO();

		// This map must exist before setContentView(makeLayout()), because makeLayout puts the
		// button bitmap into it.
		btnImageMap = new HashMap<>();

		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bundle.size();
		}

		setRequestedOrientation(pgmp2Sdk.getGameOrientation());

		
		setFinishOnTouchOutside(false);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// A new LayoutParams replaces the window attributes as a whole, keeping only the dim flag
		// and the amount from AppConst.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND; // dim background flag
		lp.dimAmount = AppConst.ACTIVITY_BACKGROUND_DIM_AMOUNT; // 70% dimming, 0 is no dimming
		getWindow().setAttributes(lp);

		setContentView(makeLayout());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);


		// The whole view tree is rebuilt using the new display width and height. Other orientation
		// values leave the current layout in place.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(makeLayout());
		} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(makeLayout());
		}
	}


	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			

			// This runs only while no login exists. The key event still reaches super afterwards,
			// so the default back handling still takes place.
			if( pgmp2Sdk.getLoginVO() == null){
				Intent myIntent = new Intent();
				// The result code tells the launching activity that the screen closed without a
				// login.
				setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, myIntent);

				Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
				if ( pgmp2EventListener != null )
					pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");

				pgmp2EventListener = null;
			}
			
		break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onDestroy() {
		appImageCodeObj = null;

		bgDrawable = null;
		System.gc();

		super.onDestroy();
	}
	
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		// Theme_Panel is laid over the theme each time one is applied, so the panel style wins
		// over the activity's declared theme.
		theme.applyStyle(android.R.style.Theme_Panel, true);
	}

	/**
	 * The root is sized in pixels to the full display. Rows are added in call order, so the title
	 * and three notices appear above the button row.
	 */
	private View makeLayout() {
		displayWidth = AppUtils.getDisplayWidth(this);
		displayHeight = AppUtils.getDisplayHeight(this);
		LayoutParams params = null;

		linear1 = new LinearLayout(this);
		linear1.setOrientation(LinearLayout.VERTICAL);
		linear1.setGravity(Gravity.CENTER);
		linear1.setBackgroundColor(Color.parseColor(strColor2));
		params = new LayoutParams(displayWidth, displayHeight);
		params.gravity = Gravity.CENTER;
		linear1.setLayoutParams(params);

		linear11 = new LinearLayout(this);
		text1 = new TextView(this);
		addTextRow(linear11, text1, "게스트 로그인", 20);

		linear12 = new LinearLayout(this);
		text2 = new TextView(this);
		addTextRow(linear12, text2, "게스트 계정은 이 기기에서만 이용할 수 있습니다.", 14);

		linear13 = new LinearLayout(this);
		text3 = new TextView(this);
		addTextRow(linear13, text3, "게임을 지우거나 기기를 바꾸면 게스트 정보가 사라집니다.", 14);

		linear14 = new LinearLayout(this);
		text4 = new TextView(this);
		addTextRow(linear14, text4, "게임 안에서 정회원으로 전환할 수 있습니다.", 14);

		linear15 = new LinearLayout(this);
		linear15.setGravity(Gravity.CENTER);
		// Sizes are given in work-device units and converted by AppUtils against the current
		// display. For example, 240 by 60 becomes the button's pixel size.
		linear15.setPadding(0, AppUtils.getPixelByWorkDevice(20, displayWidth, displayHeight), 0, 0);
		int btnWidth = AppUtils.getPixelByWorkDevice(240, displayWidth, displayHeight);
		int btnHeight = AppUtils.getPixelByWorkDevice(60, displayWidth, displayHeight);
		// The bitmap is rendered again at button size on every rebuild and replaces the previous
		// map entry.
		btnImageMap.put("game", AppUtils.ConvertToImage(appImageCodeObj.gameBtnImage, btnWidth, btnHeight));
		gameStartBtn = new ImageButton(this);
		gameStartBtn.setImageBitmap(btnImageMap.get("game"));
		gameStartBtn.setBackgroundColor(Color.TRANSPARENT);
		gameStartBtn.setPadding(0, 0, 0, 0);
		gameStartBtn.setLayoutParams(new LayoutParams(btnWidth, btnHeight));
		gameStartBtn.setOnTouchListener(gameStartTouchEvent);
		gameStartBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				registerGuest();
			}
		});
		linear15.addView(gameStartBtn);
		linear1.addView(linear15);

		return linear1;
	}

	/**
	 * Appends the row to linear1, which must already be created. Calling order therefore sets the
	 * top-to-bottom order on screen.
	 */
	private void addTextRow(LinearLayout row, TextView text, String message, float textSize) {
		row.setGravity(Gravity.CENTER);
		text.setGravity(Gravity.CENTER);
		text.setText(message);
		text.setTextSize(textSize);
		text.setTextColor(Color.parseColor(strColor));
		text.setPadding(0, AppUtils.getPixelByWorkDevice(5, displayWidth, displayHeight), 0, AppUtils.getPixelByWorkDevice(5, displayWidth, displayHeight));
		row.addView(text);
		linear1.addView(row);
	}

	/**
	 * 게스트 등록(register_guest.jsp): 성공하면 로그인을 마치고 화면을 닫는다.
	 */
	@SuppressWarnings("unchecked")
	private void registerGuest() {
		// The app payload carries the netkey in plain form, while the device payload is encrypted
		// with that same netkey.
		JSONObject appJsonObj = new JSONObject();
		appJsonObj.put("appno", appInfoVO.getAppno());
		appJsonObj.put("appkey", appInfoVO.getAppkey());
		appJsonObj.put("netkey", initGameVO.getNetkey());

		JSONObject netJsonObj = new JSONObject();
		netJsonObj.put("android_id", appInfoVO.getAndroid_id());
		netJsonObj.put("market_type", appInfoVO.getMarket_type());
		netJsonObj.put("game_ver", appInfoVO.getGame_ver());
		netJsonObj.put("device_model", appInfoVO.getDevice_model());
		netJsonObj.put("config_notify", appInfoVO.getConfig_notify());
		netJsonObj.put("pushid", appInfoVO.getPushid());

		try {
			ClientApiAsyncTask clientApi = new ClientApiAsyncTask(SdkConst.API_REGISTER_GUEST, AppDataUtils.encryptJson(appJsonObj), NetDataUtils.encryptJson(initGameVO.getNetkey(), netJsonObj));
			// get() makes this method wait for the task's response before going on. After the
			// call, responseMap is read again from the SDK instead of the copy taken in onCreate
			// being kept.
			JSONObject responseJSON = pgmp2Sdk.apiResponseToJSONObject(clientApi.execute().get());
			responseMap = pgmp2Sdk.getResponseMap();
			// Success needs both a parsed response and a result of 1. Otherwise the error handler
			// receives 0 and an empty message when the map is null.
			if (responseJSON != null && responseMap.getInt(SdkConst.JSONKEY_API_RESULT) == 1) {
				pgmp2Sdk.setLoginComplete(responseJSON);
				curAct.finish();
			} else {
				pgmp2Sdk.apiErrorResult(responseMap == null ? 0 : responseMap.getInt(SdkConst.JSONKEY_API_RESULT), responseMap == null ? "" : responseMap.getString(SdkConst.JSONKEY_API_RESULT_MSG));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Pgmp2Sdk pgmp2Sdk = null;

	private Activity curAct;
	private Context curCtx;
	private DataMap responseMap = null;
	private AppInfoVO appInfoVO = null;
	private InitGameVO initGameVO = null;
	/**
	 * This object is created when the activity is constructed, so its button image is ready for
	 * the first makeLayout. onDestroy releases it.
	 */
	private AppImageCodeObj appImageCodeObj = new AppImageCodeObj();

	/**
	 * Down, up and cancel all show the same "game" bitmap. Returning false lets the click listener
	 * still receive the tap.
	 */
	public View.OnTouchListener gameStartTouchEvent = new View.OnTouchListener() {


		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					gameStartBtn.setImageBitmap(btnImageMap.get("game"));
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					gameStartBtn.setImageBitmap(btnImageMap.get("game"));
					break;

			}

			return false;
		}
	};

}
