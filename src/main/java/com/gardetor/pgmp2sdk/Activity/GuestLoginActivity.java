package com.gardetor.pgmp2sdk.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardetor.core.lib.DataMap;
import com.gardetor.pgmp2sdk.AppImageCodeObj;
import com.gardetor.pgmp2sdk.Interface.Pgmp2EventListener;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.model.AppInfoVO;
import com.gardetor.pgmp2sdk.model.InitGameVO;

import java.util.HashMap;

@SuppressLint("ClickableViewAccessibility")
public class GuestLoginActivity extends Activity {
	LinearLayout linear1,linear11,linear12,linear13,linear14,linear15;
	TextView text1,text2,text3,text4;


	ImageButton gameStartBtn;

	private String strColor = "#ffffff";
	private String strColor2 = "#000000";
	private int displayWidth = 0;
	private int displayHeight = 0;
	
	Drawable bgDrawable = null;

	private HashMap<String,Bitmap> btnImageMap = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		pgmp2Sdk = Pgmp2Sdk.getInstance();
		curAct = this;
		curCtx = this;

		responseMap = pgmp2Sdk.getResponseMap();
		appInfoVO = pgmp2Sdk.getAppInfoVO();
		initGameVO = pgmp2Sdk.getInitGameVO();

		btnImageMap = new HashMap<>();

		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bundle.size();
		}

		// The orientation is set before the content view so the first layout is built for the
		// game's orientation.
		setRequestedOrientation(pgmp2Sdk.getGameOrientation());

		
		setFinishOnTouchOutside(false);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// A fresh LayoutParams replaces the window attributes, so only the dim flag and its amount
		// are kept.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND; // dim background flag
		lp.dimAmount = 0.7f; // 70% dimming, 0 is no dimming
		getWindow().setAttributes(lp);

		setContentView(makeLayout());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);


		// The layout is rebuilt on a switch to portrait or landscape; any other orientation value
		// keeps the current view.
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
			

			// Only when no login exists. The result is set here because super then finishes the
			// activity, and the result is delivered at finish.
			if( pgmp2Sdk.getLoginVO() == null){
				Intent myIntent = new Intent();
				setResult(666, myIntent);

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
		// Applied with force on every theme application, so it overrides matching attributes of
		// the base theme.
		theme.applyStyle(16973913, true);
	}

	private Pgmp2Sdk pgmp2Sdk = null;

	private Activity curAct;
	private Context curCtx;
	private DataMap responseMap = null;
	private AppInfoVO appInfoVO = null;
	private InitGameVO initGameVO = null;
	private AppImageCodeObj appImageCodeObj = new AppImageCodeObj();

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

			// Returning false lets the button still receive its click handling.
			return false;
		}
	};

}
