/*
 * Shows a guest user a dimmed, dialog-like panel for upgrading to a full member account, built
 * entirely in code. onCreate reads the SDK's init-game settings. For each provider JSON config
 * whose use_app_login is 1, it records a key in showLoginBtnMap. makeLayout then always adds the
 * pang upgrade button, and adds the google and naver buttons only when their keys are present. The
 * pang button opens a web page through an ACTION_VIEW intent. The provider buttons launch sign-in
 * activities, passing the upgrade API name. The whole layout is rebuilt on orientation changes.
 */
package com.gardetor.pgmp2sdk.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.gardetor.core.lib.DataMap;
import com.gardetor.core.lib.JSONObjectUtils;
import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.AppImageCodeObj;
import com.gardetor.pgmp2sdk.AppUtils;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.SdkConst;
import com.gardetor.pgmp2sdk.model.InitGameVO;
import com.gardetor.pgmp2sdk.snsApi.GooglePlusSignInActivity;
import com.gardetor.pgmp2sdk.snsApi.NaverLoginActivity;

public class GuestUpgradeActivity extends Activity {

	/**
	 * Singleton fetched in onCreate. It supplies the init-game settings and the orientation to
	 * lock to.
	 */
	private Pgmp2Sdk pgmp2Sdk = null;
	/**
	 * Both curAct and curCtx point at this activity, so the anonymous click listeners can start
	 * activities without qualifying this.
	 */
	private Activity curAct;
	private Context curCtx;
	
	/**
	 * When this is null, showLoginBtnMap stays null and only the pang button is shown.
	 */
	private InitGameVO initGameVO= null;
	
	private AppImageCodeObj appImageCodeObj = new AppImageCodeObj();

	LinearLayout linear1;
	
	LinearLayout linear11;
	LinearLayout linear12;
	LinearLayout linear13;
	LinearLayout linear14;		
	LinearLayout linear15;	

	TextView text1;	
	ImageButton  pangUpgradeBtn;		 	    
 	ImageButton  googleUpgradeBtn;
 	ImageButton  naverUpgradeBtn;   
 	
	private String strColor = "#ffffff";
		
	/**
	 * Refreshed at the start of every makeLayout, so pixel sizes follow the current orientation.
	 */
	private int displayWidth = 0, displayHeight = 0;
	Drawable bgDrawable = null; 
	
	/* 표시할 로그인 버튼 갯수 */
	private int showLoginBtnCnt = 0;
	/**
	 * Holds the keys google, naver or kakao, each mapped to its use_app_login string. makeLayout
	 * only checks whether a key is present.
	 */
	private DataMap showLoginBtnMap = null;
	
	/**
	 * DataMap copies of each provider's JSON config. Each is null when its JSON is missing or
	 * empty.
	 */
	private DataMap googleApiMap = null;
	private DataMap naverApiMap = null;
	private DataMap kakaoApiMap = null;
    
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		pgmp2Sdk = Pgmp2Sdk.getInstance();
		curAct =  this ;
		curCtx =  this ;
		initGameVO = pgmp2Sdk.getInitGameVO();
		
		Bundle extras = getIntent().getExtras();
		if( extras != null && extras.size() > 0){
			
		}		
			
	    // Locks this panel to the same orientation the SDK reports for the game.
	    setRequestedOrientation(pgmp2Sdk.getGameOrientation());
		 
	    /*다른 영역 터치 시 종료 여부*/
		this.setFinishOnTouchOutside(true);
		/*
		 * SOFT_INPUT_ADJUST_PAN : 키보드가 나타날때 화면을 밀어 올린다 
		 */
	    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	
		
	    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    /*
		 * LayoutParams.FLAG_DIM_BEHIND : Window 이면의 컨텐츠를 어둡게 합니다(어둡게 하는 정도는 dimAmount 에서 0~1 까지의 값을 설정합니다.)
		 */
	    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    /*	 dimAmount means Window have Background Dim level :0.0f ~ 1.0f  */
	    lp.dimAmount = AppConst.ACTIVITY_BACKGROUND_DIM_AMOUNT;
	    // Dim flag and amount are applied through a newly built LayoutParams handed to
	    // setAttributes.
	    this.getWindow().setAttributes(lp);	
	    
	    if( initGameVO != null){
			
			/**************************************************
			* 표시할 로그인 버튼을 카운팅한다.
			* ************************************************/
			showLoginBtnMap = new DataMap();
			showLoginBtnCnt++; //기본 팡 업그레이드 버튼은 항상 카운팅
			
			// The size check means an empty JSON object is handled the same as a missing one.
			if( initGameVO.getGoogle_api_json() != null && initGameVO.getGoogle_api_json().size() >0 ){
				googleApiMap  = JSONObjectUtils.castJSONObjectToDataMap(initGameVO.getGoogle_api_json());
			}else{
				googleApiMap = null;
			}
						
			if( googleApiMap != null){
				// Only the exact value 1 enables a provider. For example, use_app_login 0 or 2
				// adds no key, so no button appears.
				if( googleApiMap.getInt("use_app_login") == 1){
					showLoginBtnCnt++;
					showLoginBtnMap.put("google", googleApiMap.getString("use_app_login"));
				}
			}
			
			if( initGameVO.getNaver_api_json() != null && initGameVO.getNaver_api_json().size() >0 ){
				naverApiMap = JSONObjectUtils.castJSONObjectToDataMap(initGameVO.getNaver_api_json());
			}else{
				naverApiMap = null;
			}			
			if( naverApiMap != null){
				if( naverApiMap.getInt("use_app_login") == 1){
					showLoginBtnCnt++;
					showLoginBtnMap.put("naver", naverApiMap.getString("use_app_login"));
				}
			}
			
			
			if( initGameVO.getKakao_app_json() != null && initGameVO.getKakao_app_json().size() >0 ){
				kakaoApiMap = JSONObjectUtils.castJSONObjectToDataMap(initGameVO.getKakao_app_json());
			}else{
				kakaoApiMap = null;
			}
						
			if( kakaoApiMap != null){
				if( kakaoApiMap.getInt("use_app_login") == 1){
					showLoginBtnCnt++;
					showLoginBtnMap.put("kakao", kakaoApiMap.getString("use_app_login"));
				}
			}
						
	    }
	      
		// Must run after the map is filled, because makeLayout reads showLoginBtnMap to decide
		// which buttons to add.
		setContentView(makeLayout());		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Both orientations rebuild the full view tree, re-pointing the layout and button fields
		// at new views.
		if (newConfig.orientation== Configuration.ORIENTATION_PORTRAIT) {
			setContentView(makeLayout());	
		}else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(makeLayout());
		}
	} 
	
	/**
	 * Rows are appended to linear1 in call order: title, pang, then google, then naver. Their
	 * vertical order therefore follows the order of these blocks.
	 */
	private View makeLayout() {
		displayWidth = AppUtils.getDisplayWidth(this);
		displayHeight = AppUtils.getDisplayHeight(this);

		linear1 = new LinearLayout(this);
		linear1.setOrientation(LinearLayout.VERTICAL);
		linear1.setGravity(Gravity.CENTER);
		linear1.setBackgroundColor(Color.parseColor(strColor));
		// Scales a design value of 20 to the current display size, so padding grows and shrinks
		// with the screen.
		int padding = AppUtils.getPixelByWorkDevice(20, displayWidth, displayHeight);
		linear1.setPadding(padding, padding, padding, padding);

		linear11 = new LinearLayout(this);
		linear11.setGravity(Gravity.CENTER);
		text1 = new TextView(this);
		text1.setGravity(Gravity.CENTER);
		text1.setText("정회원 전환");
		text1.setTextSize(20);
		text1.setTextColor(Color.rgb(47, 49, 141));
		text1.setPadding(0, 0, 0, AppUtils.getPixelByWorkDevice(10, displayWidth, displayHeight));
		linear11.addView(text1);
		linear1.addView(linear11);

		linear12 = new LinearLayout(this);
		pangUpgradeBtn = addUpgradeButton(linear12, appImageCodeObj.pangBtnImage);
		pangUpgradeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dev builds use the first entry of devApiHttpUrlList, otherwise realApiLBUrl. The
				// context path, the webview directory and the pang login API are then joined with
				// slashes.
				String serverUrl = (AppConst.isDEV() ? SdkConst.devApiHttpUrlList[0] : SdkConst.realApiLBUrl) + SdkConst.contextPath;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverUrl + "/" + SdkConst.DIRNAME_WEBVIEW + "/" + SdkConst.API_PANG_LOGIN));
				// Started for result with the website request code rather than with plain
				// startActivity.
				curAct.startActivityForResult(intent, AppConst.ON_ACTIVITY_REQUEST_CODE_WEBSITE);
			}
		});

		// The null check covers the case where initGameVO was null and the map was never created.
		if (showLoginBtnMap != null && showLoginBtnMap.containsKey("google")) {
			linear13 = new LinearLayout(this);
			googleUpgradeBtn = addUpgradeButton(linear13, appImageCodeObj.googleBtnImage);
			googleUpgradeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startUpgradeActivity(GooglePlusSignInActivity.class, SdkConst.API_UPGRADE_GUEST_TO_GOOGLE);
				}
			});
		}

		if (showLoginBtnMap != null && showLoginBtnMap.containsKey("naver")) {
			linear14 = new LinearLayout(this);
			naverUpgradeBtn = addUpgradeButton(linear14, appImageCodeObj.naverBtnImage);
			naverUpgradeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startUpgradeActivity(NaverLoginActivity.class, SdkConst.API_UPGRADE_GUEST_TO_NAVER);
				}
			});
		}

		return linear1;
	}

	/**
	 * Makes a 240 by 60 design-unit image button with 5 units of top and bottom margin, centers it
	 * in the given row, and appends the row to linear1. linear1 must already exist, so call this
	 * only inside makeLayout after it is created.
	 */
	private ImageButton addUpgradeButton(LinearLayout row, String imageCode) {
		int btnWidth = AppUtils.getPixelByWorkDevice(240, displayWidth, displayHeight);
		int btnHeight = AppUtils.getPixelByWorkDevice(60, displayWidth, displayHeight);
		ImageButton button = new ImageButton(this);
		// The image is rendered at the scaled button size, and the background is cleared so only
		// the image shows.
		button.setImageDrawable(AppUtils.getDrawableImage(imageCode, btnWidth, btnHeight));
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setPadding(0, 0, 0, 0);
		LayoutParams params = new LayoutParams(btnWidth, btnHeight);
		params.setMargins(0, AppUtils.getPixelByWorkDevice(5, displayWidth, displayHeight), 0, AppUtils.getPixelByWorkDevice(5, displayWidth, displayHeight));
		button.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		row.addView(button);
		linear1.addView(row);
		return button;
	}

	private void startUpgradeActivity(Class<?> activityClass, String apiName) {
		Intent intent = new Intent(curCtx, activityClass);
		// Tells the launched sign-in activity which upgrade API to use, under the apiName extra.
		intent.putExtra("apiName", apiName);
		curAct.startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();	
		
		// Drops references to the image helper and background drawable before asking for a
		// collection.
		appImageCodeObj = null;
		bgDrawable = null;		
		System.gc();		
	}
	
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		/* 프레임워크 스타일 리소스 적용 */
		theme.applyStyle(android.R.style.Theme_Panel, true);
	}
		
}
