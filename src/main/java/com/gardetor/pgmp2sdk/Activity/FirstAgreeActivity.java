/*
 * Shows a landscape consent screen with two side-by-side panes, each with a header, a WebView
 * loading a URL from InitGameVO and an agree checkbox. onCreate first clears the stored
 * first-agree flag, so agreement must be given again every time this screen opens. Ticking either
 * box calls checkAgreeBoth, which stores the flag and finishes once both boxes are ticked.
 * Pressing back before that sets a close result, notifies the SDK's current listener and finishes.
 * A portrait or landscape configuration change rebuilds the whole layout through makeLayout, which
 * leaves both new boxes unticked and reloads both pages.
 */
package com.gardetor.pgmp2sdk.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.gardetor.core.lib.DataMap;
import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.AppImageCodeObj;
import com.gardetor.pgmp2sdk.AppUtils;
import com.gardetor.pgmp2sdk.Interface.Pgmp2EventListener;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.model.InitGameVO;

public class FirstAgreeActivity extends Activity {

	private Pgmp2Sdk pgmp2Sdk = null;
	private Activity curAct;
	private Context curCtx;
	private InitGameVO initGameVO;
	private AppImageCodeObj appImageCodeObj = new AppImageCodeObj();

	/**
	 * These views are created by makeLayout. onKeyDown and checkAgreeBoth read check1 and check2,
	 * so they rely on onCreate having built the layout.
	 */
	LinearLayout linear1;
	LinearLayout linear111;
	LinearLayout linear112;
	WebView webView1;
	WebView webView2;
	TextView text1;
	TextView text2;
	CheckBox check1;
	CheckBox check2;
	private int displayWidth = 0;
	private int displayHeight = 0;
	Drawable bgDrawable = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pgmp2Sdk = Pgmp2Sdk.getInstance();
		curAct = this;
		curCtx = this;
		initGameVO = pgmp2Sdk.getInitGameVO();

		// Because the flag is cleared before the UI appears, leaving without agreeing leaves no
		// stored agreement.
		pgmp2Sdk.deleteSharedPreferencesFirstAgree();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.size() > 0) {

			}
		}

		// Sensor landscape lets the screen turn between both landscape directions, and below API 9
		// it falls back to fixed landscape.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD)
		{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}else{
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Touching outside the window does not dismiss it, so it closes only through the back key
		// or completed agreement.
		setFinishOnTouchOutside(false);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The window dims whatever is behind it by ACTIVITY_BACKGROUND_DIM_AMOUNT.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = AppConst.ACTIVITY_BACKGROUND_DIM_AMOUNT;
		getWindow().setAttributes(layoutParams);

		setContentView(makeLayout());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Both orientations rebuild the layout. Fresh views lose any ticked box, and other
		// orientation values keep the current view.
		if ( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ){
			setContentView(makeLayout());
		}else if( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ){
			setContentView(makeLayout());
		}
	}

	@Override
	protected void onDestroy() {
		// References are dropped before the superclass teardown.
		appImageCodeObj = null;
		bgDrawable = null;
		System.gc();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				// With both boxes ticked nothing extra happens here, and the event passes to the
				// default handler below.
				if( check1.isChecked() && check2.isChecked() ){

				}else{
					// The result code tells the launching activity that the screen closed without
					// agreement, and the listener receives "1".
					Intent myIntent = new Intent();
					setResult(AppConst.ON_ACTIVITY_RESULT_CODE_FIRST_ACTIVITY_CLOSE, myIntent);
					Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
					if( pgmp2EventListener != null ){
						pgmp2EventListener.Pgmp2UnityNoAgreeNoLoginCloseListener("1");
					}
					pgmp2EventListener = null;
					curAct.finish();
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private View makeLayout() {
		// The root height is the display height plus the status bar height. Above API 20 it also
		// adds whatever getPixelByWorkDevice returns for 5. For example, a display height of 1000
		// and a status bar of 60 give 1060 before that extra.
		displayWidth = AppUtils.getDisplayWidth(this);
		displayHeight = AppUtils.getDisplayHeight(this);
		displayHeight += AppUtils.getStatusBarHeight(curCtx);

		if (Build.VERSION.SDK_INT > 20) {
			displayHeight += AppUtils.getPixelByWorkDevice(5, displayWidth, displayHeight);
		}

		WebSettings webSettings1;
		WebSettings webSettings2;
		LayoutParams params = null;

		// The root row is sized to the computed display dimensions and centred.
		linear1 = new LinearLayout(this);
		linear1.setOrientation(LinearLayout.HORIZONTAL);
		linear1.setPadding(0, 0, 0, 0);
		linear1.setBackgroundColor(Color.rgb(20, 35, 38));
		params = new LayoutParams(displayWidth, displayHeight);
		params.gravity = Gravity.CENTER;
		linear1.setLayoutParams(params);

		linear111 = new LinearLayout(this);
		linear111.setOrientation(LinearLayout.VERTICAL);
		linear111.setPadding(0, 0, 0, 0);
		// Both columns have weight 0.5 and the same match-parent width, so they split the row
		// width equally.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.5f);
		params.setMargins(0, 0, 0, 0);
		linear111.setLayoutParams(params);

		// Each header is 60 scaled units tall with a 20-unit top padding and a 10-unit gap below
		// it.
		text1 = new TextView(this);
		text1.setGravity(Gravity.CENTER_HORIZONTAL);
		text1.setText("이용약관");
		text1.setTextSize(15);
		text1.setTextColor(Color.rgb(255, 255, 255));
		text1.setPadding(0, AppUtils.getPixelByWorkDevice(20, displayWidth, displayHeight), 0, 0);
		text1.setBackgroundColor(Color.rgb(47, 49, 141));
		params = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getPixelByWorkDevice(60, displayWidth, displayHeight));
		params.setMargins(0, 0, 0, AppUtils.getPixelByWorkDevice(10, displayWidth, displayHeight));
		text1.setLayoutParams(params);
		linear111.addView(text1);

		webView1 = new WebView(this);
		webView1.setPadding(0, 0, 0, 0);
		// The WebView is 310 units tall, with a 10-unit outer margin and a 5-unit inner margin.
		// The second pane mirrors these margins, so the gap between the two panes totals 10 units.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getPixelByWorkDevice(310, displayWidth, displayHeight));
		params.setMargins(AppUtils.getPixelByWorkDevice(10, displayWidth, displayHeight),0, AppUtils.getPixelByWorkDevice(5, displayWidth, displayHeight), AppUtils.getPixelByWorkDevice(10, displayWidth, displayHeight));
		webView1.setLayoutParams(params);
		linear111.addView(webView1);

		check1 = new CheckBox(this);
		check1.setText("동의하기");
		check1.setTextSize(15);
		check1.setBackgroundColor(Color.rgb(107, 184, 69));
		params = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getPixelByWorkDevice(60, displayWidth, displayHeight));
		check1.setLayoutParams(params);
		linear111.addView(check1);

		// The second column repeats the first column's structure with the privacy-policy header.
		linear112 = new LinearLayout(this);
		linear112.setOrientation(LinearLayout.VERTICAL);
		linear112.setPadding(0, 0, 0, 0);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.5f);
		linear112.setLayoutParams(params);

		text2 = new TextView(this);
		text2.setGravity(Gravity.CENTER_HORIZONTAL);
		text2.setText("개인정보 처리방침");
		text2.setTextSize(15);
		text2.setTextColor(Color.rgb(255, 255, 255));
		text2.setPadding(0, AppUtils.getPixelByWorkDevice(20, displayWidth, displayHeight), 0, 0);
		text2.setBackgroundColor(Color.rgb(47, 49, 141));
		params = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getPixelByWorkDevice(60, displayWidth, displayHeight));
		params.setMargins(0, 0, 0, AppUtils.getPixelByWorkDevice(10, displayWidth, displayHeight));
		text2.setLayoutParams(params);
		linear112.addView(text2);

		webView2 = new WebView(this);
		webView2.setPadding(0, 0, 0, 0);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getPixelByWorkDevice(310, displayWidth, displayHeight));
		params.setMargins(AppUtils.getPixelByWorkDevice(5, displayWidth, displayHeight),0, AppUtils.getPixelByWorkDevice(10, displayWidth, displayHeight), AppUtils.getPixelByWorkDevice(10, displayWidth, displayHeight));
		webView2.setLayoutParams(params);
		linear112.addView(webView2);

		check2 = new CheckBox(this);
		check2.setText("동의하기");
		check2.setTextSize(15);
		check2.setBackgroundColor(Color.rgb(107, 184, 69));
		params = new LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.getPixelByWorkDevice(60, displayWidth, displayHeight));
		check2.setLayoutParams(params);
		linear112.addView(check2);

		linear1.addView(linear111);
		linear1.addView(linear112);

		// When initGameVO is null both WebViews stay blank, but the checkboxes still work and can
		// complete agreement.
		if( initGameVO != null )
		{
			if( webView1 != null )
			{
				webView1.loadUrl( initGameVO.getTerms_rule_url() );
				webSettings1 = webView1.getSettings();
				webSettings1.setJavaScriptEnabled(true);
				// A plain WebViewClient keeps link navigation inside the WebView instead of
				// passing it to another app.
				webView1.setWebViewClient(new WebViewClient());
			}

			if( webView2 != null )
			{
				webView2.loadUrl( initGameVO.getPrivacy_rule_url() );
				webSettings2 = webView2.getSettings();
				webSettings2.setJavaScriptEnabled(true);
				webView2.setWebViewClient(new WebViewClient());
			}
		}

		// Only ticking reacts, and unticking does nothing. Agreement completes on whichever box is
		// ticked second.
		check1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if( isChecked ){
					checkAgreeBoth();
				}
			}
		});

		check2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if( isChecked ){
					checkAgreeBoth();
				}
			}
		});

		return linear1;

	}

	/**
	 * For example, ticking check1 while check2 is unticked does nothing. Ticking check2 afterwards
	 * finds both ticked and proceeds.
	 */
	private void checkAgreeBoth(){
		if( check1 != null && check1.isChecked() ){
			if( check2 != null && check2.isChecked() ){
				DataMap gameOptionMap = pgmp2Sdk.getGameOptionMap();
				// The toast appears only when the option map is non-empty, alarm_first_agree
				// equals 1 and alarm_first_msg is non-empty.
				if( gameOptionMap!=null && gameOptionMap.size()>0 ){
					if( gameOptionMap.getInt("alarm_first_agree") == 1 ){
						if( !gameOptionMap.getString("alarm_first_msg").isEmpty() ){
							Toast.makeText(curCtx, gameOptionMap.getString("alarm_first_msg"), Toast.LENGTH_SHORT).show();
						}
					}
				}
				// The flag is stored whether or not a toast appeared. Unlike the back path, no
				// result code is set before finishing.
				pgmp2Sdk.setSharedPreferencesFirstAgree();
				curAct.finish();
			}
		}
	}
}
