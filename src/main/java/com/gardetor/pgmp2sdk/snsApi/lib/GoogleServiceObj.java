/*
 * Signs a player into Google+ and, when the Google configuration in the SDK's InitGameVO allows
 * it, Google Play Games, then runs one pending action. That action is a login or guest-upgrade
 * call to the SDK's server, an achievement unlock or increment, a score submission, or opening the
 * achievement or leaderboard screen. Each public entry point either runs the action at once on a
 * connected client, or stores it in the obj* fields, builds a client through
 * createGoogleApiClientObject and connects it. onConnected then reads those fields and executes
 * the action, and for unlock, increment and score submission a Handler poll also re-invokes the
 * entry point once connected. Failures that have a resolution go through startResolutionForResult,
 * so the host activity must forward its results to onActivityResultFunction, which reconnects or
 * ends the flow. The configuration is reloaded from Pgmp2Sdk before each build and each action.
 */
package com.gardetor.pgmp2sdk.snsApi.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.gardetor.core.lib.DataMap;
import com.gardetor.core.lib.JSONObjectUtils;
import com.gardetor.core.lib.Utils;
import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.AsyncTask.ClientApiAsyncTask;
import com.gardetor.pgmp2sdk.Interface.Pgmp2EventListener;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.DialogBoxUtils;
import com.gardetor.pgmp2sdk.lib.NetDataUtils;
import com.gardetor.pgmp2sdk.lib.SharedPreferencesUtils;
import com.gardetor.pgmp2sdk.model.AppInfoVO;
import com.gardetor.pgmp2sdk.model.InitGameVO;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * The class implements both connection callbacks itself, so every client it builds reports back to
 * this object. One instance holds one client at a time in mGoogleApiClient, and a build that
 * returns code 1 or 2 replaces it.
 */
@SuppressLint("HandlerLeak")
public class GoogleServiceObj implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/*****************************************************************************************************
	 * profile image download task
	 */
	private class LoadProfileImage extends AsyncTask<String, Void, Bitmap> {
		/**
		 * Target view whose bitmap is replaced when the download finishes; the task keeps this
		 * reference until then.
		 */
		ImageView downloadedImage;

		public LoadProfileImage(ImageView image) {
			this.downloadedImage = image;
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			// Only the first URL is used; any further arguments are ignored.
			String url = urls[0];
			Bitmap icon = null;
			// Any failure, from a malformed URL to a network error, is printed and leaves icon
			// null; decodeStream also returns null for data it cannot decode.
			try {
				InputStream in = new URL(url).openStream();
				icon = BitmapFactory.decodeStream(in);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return icon;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the UI thread; a null result from a failed download is passed straight
			// through, which clears the image.
			downloadedImage.setImageBitmap(result);
		}
	}

	// google plus object
	private GoogleApiClient mGoogleApiClient = null;
	public GoogleApiClient getmGoogleApiClient() {
		return mGoogleApiClient;
	}
	/**
	 * Stored by onConnectionFailed when the failure has a resolution; resolveSignInError reads it,
	 * so it must be set before googlePlusLogin runs.
	 */
	private ConnectionResult mConnectionResult = null;
	
	/**
	 * Set true on a RESULT_OK sign-in result or on connection, and false on logout, on a failed
	 * action or when a resolution cannot be launched.
	 */
	private boolean signedInUser = false;
	
	/**
	 * Filled by getProfileInformation from the connected client. The unlock limiter keys its
	 * stored counts on this person's ID, and every Games write branch skips its work while this is
	 * null.
	 */
	private Person googleCurrentPerson = null;
	public Person getGoogleCurrentPerson() {
		return googleCurrentPerson;
	}
	
	/**
	 * Account name read alongside the person; sent to the server on login and passed to the
	 * achievement and leaderboard logs.
	 */
	private String googleEmail = null;
	public String getGoogleEmail() {
		return googleEmail;
	}
	
	// google api request code -------------------------------------------------------
	public final int RC_RESOLVE = 5000;
	/**
	 * RC_SIGN_IN is the request code for sign-in resolution screens and RC_UNUSED for the Games
	 * achievement and leaderboard screens; onActivityResultFunction tells the two apart by these
	 * values.
	 */
	public final int RC_UNUSED = 5001;
	public final int RC_SIGN_IN = 9001;
	/**
	 * These are not request codes but action types stored in objPlayGamesType;
	 * createGoogleApiClientObject, executePlayGamesAction, onActivityResultFunction and
	 * onConnected all branch on them.
	 */
	public final int GOOGLE_PLUS_SIGN_IN = 38001;
	public final int GOOGLE_PLAY_GAMES_ACHIEVEMENTS_UNLOCK = 38051;
	public final int GOOGLE_PLAY_GAMES_ACHIEVEMENTS_INCREMENT = 38052;
	public final int GOOGLE_PLAY_GAMES_ACHIEVEMENTS_VIEW = 38059;
	public final int GOOGLE_PLAY_GAMES_LEADER_BOARDS_SUBMIT_SCORE = 38061;
	public final int GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW = 38069;
	
	/**
	 * Method names passed to the SDK's achievement and leaderboard logging calls so the server log
	 * records which operation ran.
	 */
	public final String GOOGLE_PLAY_GAMES_ACHIEVEMENTS_METHOD_UNLOCK = "unlock";
	public final String GOOGLE_PLAY_GAMES_ACHIEVEMENTS_METHOD_INCREMENT = "increment";
	public final String GOOGLE_PLAY_GAMES_LEADER_BOARDS_METHOD_SUBMIT_SCORE = "submitscore";
	
	// pgmp2sdk object ---------------------------------------------------------------
	private Pgmp2Sdk pgmp2Sdk = null;
	/**
	 * Refreshed by loadPgmp2SdkVO. googleApiMap holds the flags read in this class: use_app_login,
	 * use_play_games, check_games_app_id, games_app_id, use_achievements, use_leaderboards and
	 * achievements_max_unlock.
	 */
	private AppInfoVO appInfoVO = null;
	private InitGameVO initGameVO = null;
	private DataMap googleApiMap = null;
	
	// main activity object ----------------------------------------------------------
	private Activity curAct = null;
	/**
	 * Activity and context captured at construction. The connection callbacks use these, not the
	 * ones passed to the public methods, to show dialogs, set results and finish.
	 */
	private Context curCtx = null;
	
	/**
	 * The pending action. createGoogleApiClientObject and the connected paths of the public
	 * methods write these fields, and executePlayGamesAction and onConnected read them, so only
	 * one action is pending at a time and a new request overwrites the previous one.
	 */
	private String objApiName = null;
	private int objPlayGamesType = 0;
	private List<String> objAchievementsIDArr = null;
	private List<Integer> objAchievementsNumStepsArr = null;
	private String objLeaderBoardsID = null;
	private long objLeaderBoardsScore = 0L;
	
	/**
	 * Each Handler polls the client after a new client is built and re-invokes its own entry point
	 * once connected. Its counter counts re-posts; it does not count milliseconds.
	 */
	private Handler mHandlerAchievementsUnlock = null;
	private int mHandlerAchievementsUnlockCount = 0;
	
	private Handler mHandlerAchievementsIncrement = null;
	private int mHandlerAchievementsIncrementCount = 0;
	
	private Handler mHandlerLeaderBoardsSubmitScore = null;
	private int mHandlerLeaderBoardsSubmitScoreCount = 0;
	
	/**
	 * Delay between poll checks, in milliseconds.
	 */
	private final int mHandlerDelayMillis = 500;
	
	
	/*****************************************************************************************************
	 * constructor method
	 * @param _pgmp2Sdk
	 * @param _activity
	 * @param applicationContext
	 */
	public GoogleServiceObj(Pgmp2Sdk _pgmp2Sdk, Activity _activity, Context applicationContext) {
		// A null _pgmp2Sdk leaves the configuration unloaded here; the first later call to
		// loadPgmp2SdkVO falls back to the Pgmp2Sdk singleton.
		this.curAct = _activity;
		this.curCtx = applicationContext;
		
		if (_pgmp2Sdk != null) {
			this.pgmp2Sdk = _pgmp2Sdk;
			loadPgmp2SdkVO();
		}
	}
	

	/*****************************************************************************************************
	 * google plus api object create method
	 * 
	 * @param _activity
	 */
	public int newPGMPGoogleSignInApiClient(Activity _activity, Context applicationContext, String _objApiName) {
		// Builds a sign-in client for the named server API. onConnected and onConnectionFailed
		// check for google_login.jsp, logout.jsp and upgrade_guest_to_google.jsp; no Games data is
		// stored.
		return this.createGoogleApiClientObject(_activity, applicationContext, _objApiName, GOOGLE_PLUS_SIGN_IN, null, null, null, 0L);
	}
	public int newGooglePlayGamesAchievementsApiClient(Activity _activity, Context applicationContext, int _objPlayGamesType, List<String> _objAchievementsIDArr, List<Integer> _objAchievementsNumStepsArr) {
		// Achievement actions carry an ID list and, for increment, a parallel step list; no API
		// name is stored.
		return this.createGoogleApiClientObject(_activity, applicationContext, null, _objPlayGamesType, _objAchievementsIDArr, _objAchievementsNumStepsArr, null, 0L);
	}
	public int newGooglePlayGamesLeaderBoardsApiClient(Activity _activity, Context applicationContext, int _objPlayGamesType, String _objLeaderBoardsID, long _objLeaderBoardsScore) {
		// Leaderboard actions carry one leaderboard ID and a score; viewing passes 0 for the
		// score.
		return this.createGoogleApiClientObject(_activity, applicationContext, null, _objPlayGamesType, null, null, _objLeaderBoardsID, _objLeaderBoardsScore);
	}
	private int createGoogleApiClientObject(Activity _activity, Context applicationContext, String _objApiName, int _objPlayGamesType, List<String> _objAchievementsIDArr, List<Integer> _objAchievementsNumStepsArr, String _objLeaderBoardsID, long _objLeaderBoardsScore) {
		// Reloads the configuration so the checks below see the current googleApiMap.
		loadPgmp2SdkVO();
		// The fields are written before any check, so even a refused request replaces the
		// previously pending action.
		this.objApiName = _objApiName;
		this.objPlayGamesType = _objPlayGamesType;
		this.objAchievementsIDArr = _objAchievementsIDArr;
		this.objAchievementsNumStepsArr = _objAchievementsNumStepsArr;
		this.objLeaderBoardsID = _objLeaderBoardsID;
		this.objLeaderBoardsScore = _objLeaderBoardsScore;
		
		// Result codes: 1 builds a Plus client and 2 a Plus and Games client. 100 means the
		// games_app_id check failed, 200 means achievements are off, 300 means leaderboards are
		// off, and 999 means there is no configuration or use_app_login is not 1. Only codes 1 and
		// 2 build a client.
		int swCreateGoogleAPI = 999;
		
		if (this.pgmp2Sdk != null) {
			// With no Google configuration, any earlier client is dropped and 999 is returned.
			if (this.googleApiMap == null || this.googleApiMap.size() <= 0 || this.pgmp2Sdk == null) {
				swCreateGoogleAPI = 999;
				mGoogleApiClient = null;
			}
			else {
				/***********************************************************************************
				 * App 접속정보가 있으면 구글 API 생성 
				 */
				if (this.googleApiMap.getInt("use_app_login") == 1) {
					/***********************************************************************************
					 * Google Plus or Games
					 */
					if (this.googleApiMap.getInt("use_play_games") == 1 && this.pgmp2Sdk.getMeta_data_google_games_app_id() != null && !this.pgmp2Sdk.getMeta_data_google_games_app_id().isEmpty()) {
						// Play Games is enabled and the SDK has a non-empty games app ID, so the
						// code starts at 2; the checks below may replace it.
						swCreateGoogleAPI = 2;
						
						/***********************************************************************************
						 * Google Play Games를 사용할 경우 APP_ID 유효값 체크
						 */
						if (this.googleApiMap.getInt("check_games_app_id") != 1 || this.pgmp2Sdk.getMeta_data_google_games_app_id().equals(this.googleApiMap.getString("games_app_id"))) {
							// The ID comparison is skipped unless check_games_app_id is 1. For
							// example, a GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW action with
							// use_leaderboards 0 gives 300, while GOOGLE_PLUS_SIGN_IN matches none
							// of these and keeps 2.
							if (_objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_UNLOCK && this.googleApiMap.getInt("use_achievements") != 1) {
								swCreateGoogleAPI = 200;
							}
							else if (_objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_INCREMENT && this.googleApiMap.getInt("use_achievements") != 1) {
								swCreateGoogleAPI = 200;
							}
							else if (_objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_VIEW && this.googleApiMap.getInt("use_achievements") != 1) {
								swCreateGoogleAPI = 200;
							}
							else if (_objPlayGamesType == this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_SUBMIT_SCORE && this.googleApiMap.getInt("use_leaderboards") != 1) {
								swCreateGoogleAPI = 300;
							}
							else if (_objPlayGamesType == this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW && this.googleApiMap.getInt("use_leaderboards") != 1) {
								swCreateGoogleAPI = 300;
							}
						}
						else {
							// check_games_app_id is 1 and the SDK's ID differs from the configured
							// games_app_id, so no client is built.
							swCreateGoogleAPI = 100;
						}
					}
					else {
						// Without Play Games, only sign-in can proceed. Any achievement type maps
						// to 200 and any leaderboard type to 300, even if those features are
						// flagged on, because no Games API would be added.
						swCreateGoogleAPI = 1;
						if (_objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_UNLOCK || _objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_INCREMENT || _objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_VIEW) {
							swCreateGoogleAPI = 200;
						}
						else if (_objPlayGamesType == this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_SUBMIT_SCORE || _objPlayGamesType == this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW) {
							swCreateGoogleAPI = 300;
						}
					}
				}
				else {
					swCreateGoogleAPI = 999;
				}
				
				// Codes other than 1 and 2 leave mGoogleApiClient as it was.
				switch(swCreateGoogleAPI) {
					// Google Plus
					case 1:
						// Plus API with the login scope only, enough for sign-in and profile
						// reads.
						mGoogleApiClient = new GoogleApiClient.Builder(_activity)  
							.addConnectionCallbacks(this)
							.addOnConnectionFailedListener(this)
							.addApi(Plus.API, Plus.PlusOptions.builder().build())
							.addScope(Plus.SCOPE_PLUS_LOGIN)
							.build();
					break;
		
					// Google Play Games
					case 2:
						// Adds the Games API and scope; setViewForPopups anchors Games pop-ups to
						// the activity's content view.
						mGoogleApiClient = new GoogleApiClient.Builder(_activity)  
							.addConnectionCallbacks(this)
							.addOnConnectionFailedListener(this)
							.addApi(Plus.API, Plus.PlusOptions.builder().build())
							.addScope(Plus.SCOPE_PLUS_LOGIN)
							.addApi(Games.API)
							.addScope(Games.SCOPE_GAMES)
							.setViewForPopups(_activity.findViewById(android.R.id.content))
							.build();
					break;
				}
			}
		}
		
		// Callers turn 100, 200, 300 and 999 into toasts and connect the client on the remaining
		// codes through their default branch.
		return swCreateGoogleAPI;
	}
	
	
	/*****************************************************************************************************
	 * google plus & play games function method
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param intent
	 * @param _activity
	 */
	public boolean onActivityResultFunction(int requestCode, int resultCode, Intent intent, Activity _activity, Context applicationContext) {
		// Returns false only when the sign-in flow should stop: a cancelled google_login.jsp
		// sign-in, or result code 10002 during a sign-in action. Every other path returns true.
		boolean sw = true;
		
		// 구글 로그아웃이 발생
		if (resultCode == AppConst.ON_ACTIVITY_RESULT_CODE_LOGOUT) {
			// The logout result code is checked before requestCode, so it applies whatever request
			// produced it.
			try {
				// Disconnect errors are swallowed; the finally block still clears the cached
				// person, email and signed-in flag.
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					mGoogleApiClient.disconnect();
				}
			}
			catch (Exception e1) {}
			finally {
				googleCurrentPerson = null;
				googleEmail = null;
				signedInUser = false;
			}
		}
		else {
			switch (requestCode) {
				// A Games screen has closed, so pending polls are cancelled; a result code of
				// 10001 also logs out of Plus.
				case RC_UNUSED:
					if (mHandlerAchievementsUnlock != null) {
						mHandlerAchievementsUnlock.removeMessages(0);
					}
					if (mHandlerAchievementsIncrement != null) {
						mHandlerAchievementsIncrement.removeMessages(0);
					}
					if (mHandlerLeaderBoardsSubmitScore != null) {
						mHandlerLeaderBoardsSubmitScore.removeMessages(0);
					}
					
					if (resultCode == 10001){
						googlePlusLogout();
					}
	            break;
	            		
				// A sign-in resolution has returned; pending polls are cancelled whatever the
				// outcome.
				case RC_SIGN_IN:
					if (mHandlerAchievementsUnlock != null) {
						mHandlerAchievementsUnlock.removeMessages(0);
					}
					if (mHandlerAchievementsIncrement != null) {
						mHandlerAchievementsIncrement.removeMessages(0);
					}
					if (mHandlerLeaderBoardsSubmitScore != null) {
						mHandlerLeaderBoardsSubmitScore.removeMessages(0);
					}
					
					if (resultCode == Activity.RESULT_CANCELED){
						// Only a cancelled login through google_login.jsp ends the flow. It sets
						// the close result on the activity and calls the listener's
						// Pgmp2UnityNoLoginCloseListener with "1". Any other cancelled request
						// just stops without reconnecting.
						if ((this.objPlayGamesType == this.GOOGLE_PLUS_SIGN_IN) && (this.objApiName != null && this.objApiName.equals("google_login.jsp"))) {
							Intent myIntent = new Intent();
		                	_activity.setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, myIntent);
		                	Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
					    	if (pgmp2EventListener != null) {
					    		pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");
					    	}
					    	pgmp2EventListener = null;
					    	
							sw = false;
						}
						break;
					}
					else if (resultCode == 10002){
						// Result 10002 shows a toast chosen by action type and skips the
						// reconnect; only for sign-in does it also return false.
						if (this.objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_VIEW) {
							Toast.makeText(applicationContext, "다른 구글 계정으로 업적 보기를 이용해 주세요.", Toast.LENGTH_SHORT).show();
						}
						else if (this.objPlayGamesType == this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW) {
							Toast.makeText(applicationContext, "다른 구글 계정으로 리더보드 보기를 이용해 주세요.", Toast.LENGTH_SHORT).show();
						}
						else if (this.objPlayGamesType == this.GOOGLE_PLUS_SIGN_IN) {
							Toast.makeText(applicationContext, "다른 구글 계정으로 로그인 바랍니다.", Toast.LENGTH_SHORT).show();
							sw = false;
						}
						break;
					}
					else if (resultCode == Activity.RESULT_OK) {
						// RESULT_OK and any result code not handled above fall through to the
						// reconnect below, which after a successful resolution can now reach
						// onConnected.
						signedInUser = true;
					}
					
					// The guard avoids a second connect while one is in progress or already done.
					if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
						mGoogleApiClient.connect();
					}
		        break;
			}
		}
		
		return sw;
	}
	
	
	/*****************************************************
	 * Google Play Games Action
	 * 
	 * @param _activity
	 * @param applicationContext
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	private boolean executePlayGamesAction(Activity _activity, Context applicationContext) {
		// Returns false when the activity or context is null, or when an exception is thrown.
		// Otherwise it returns true even if a guard skipped the action, for instance because the
		// person or the IDs were missing.
		boolean sw = false;
		
		if (_activity != null && applicationContext != null) {
			// Refreshes appInfoVO and googleApiMap, which the unlock key and unlock limit read.
			this.loadPgmp2SdkVO();
			
			SharedPreferencesUtils sharedPreferencesUtils = null;
			String sharedPreferencesName = null;
			String saveJSONText = null;
			JSONObject saveJSONObjData = null;
			String achievementsID = null;
			int achievementsNumSteps = 0;
			
			JSONObject extra_json = null;
			
			@SuppressWarnings("unused")
			PendingResult<Achievements.UpdateAchievementResult> achievementPendingResult = null;
			
			try {
				// Reads the person and email first; the write branches below need the person's ID
				// and skip their work while it is null.
				getProfileInformation();
				
				/*****************************************************************************************************
				 * Google Play Games 업적 언락 : 업적별 해금 제한 건수 적용 
				 * *************************************************************************************************** 
				 */
				if (this.objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_UNLOCK) {
					// Counts are kept per app number and per person under the preference key
					// gpg_achievements_unlock_<appno>_<personId>, as encrypted JSON mapping each
					// achievement ID to its count.
					if (this.appInfoVO != null && this.googleApiMap != null && applicationContext != null && this.googleCurrentPerson != null && this.objAchievementsIDArr != null && this.objAchievementsIDArr.size() > 0) {
						sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
						sharedPreferencesName = "gpg_achievements_unlock_" + this.appInfoVO.getAppno() + "_" + this.googleCurrentPerson.getId();
						saveJSONText = sharedPreferencesUtils.read(sharedPreferencesName, applicationContext);
						// A missing or empty record starts a fresh map.
						if (saveJSONText == null || saveJSONText.isEmpty()) {
							saveJSONObjData = new JSONObject(); 
						}
						else {
							saveJSONObjData = AppDataUtils.decryptJson(saveJSONText);
						}
						
						for (int i=0;i<this.objAchievementsIDArr.size();i++) {
							achievementsID = this.objAchievementsIDArr.get(i);
							achievementsNumSteps = 0;
							
							// An ID with no stored count starts at 1, and it is unlocked while its
							// count is at most achievements_max_unlock. With a limit of 2: the
							// first call sees 1, stores 2 and unlocks; the second sees 2, stores 3
							// and unlocks; the third sees 3 and skips. A limit of 0 never unlocks.
							int achievementsIDUnlockCount = 1;
							if (saveJSONObjData.get(achievementsID) != null) {
								// Stored values are parsed as integers; a non-numeric value throws
								// and takes the catch below, which drops the client.
								achievementsIDUnlockCount = Integer.parseInt(saveJSONObjData.get(achievementsID).toString());
							}
							
							if (AppConst.isDEV()) {
								Log.d("PGMP2SDK-GPGames", "UNLOCK=> achievementsID : " + achievementsID + ", pgmp_set : " + this.googleApiMap.getInt("achievements_max_unlock") + ", AppCount : " + achievementsIDUnlockCount);
							}
		
							if (achievementsIDUnlockCount <= googleApiMap.getInt("achievements_max_unlock")) {
								achievementsIDUnlockCount++;
								saveJSONObjData.put(achievementsID, achievementsIDUnlockCount);
								// The unlock and its log entry are sent only when the write of the
								// new count reports success.
								if (sharedPreferencesUtils.write(sharedPreferencesName, AppDataUtils.encryptJson(saveJSONObjData), applicationContext)) {
									achievementPendingResult = Games.Achievements.unlockImmediate(this.mGoogleApiClient, achievementsID);
									// The callback ignores the result, and the log call below runs
									// without waiting for the unlock's outcome.
									achievementPendingResult.setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
										@Override
										public void onResult(Achievements.UpdateAchievementResult result) {}
									});
									
									// 업적 해금 로그 기록
									this.pgmp2Sdk.googlePlayGameAchievementsLog(this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_METHOD_UNLOCK, achievementsID, achievementsNumSteps, (this.googleCurrentPerson != null ? this.googleCurrentPerson.getId() : ""), this.googleEmail, extra_json);
								}
							}
						}
					}
				}
				
				/*****************************************************************************************************
				 * Google Play Games 업적 추가
				 * *************************************************************************************************** 
				 */
				else if (this.objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_INCREMENT) {
					// Increments need the person, a non-empty ID list and a non-empty step list.
					if (this.googleApiMap != null && applicationContext != null && this.googleCurrentPerson != null && this.objAchievementsIDArr != null && this.objAchievementsIDArr.size() > 0 && this.objAchievementsNumStepsArr != null && this.objAchievementsNumStepsArr.size() > 0) {
						for(int i=0;i<this.objAchievementsIDArr.size();i++) {
							achievementsID = this.objAchievementsIDArr.get(i);
							// Steps are paired with IDs by index, and a missing or null entry
							// gives 0. For IDs [a, b] and steps [5], a gets 5 and b gets 0.
							achievementsNumSteps = (i < this.objAchievementsNumStepsArr.size() && this.objAchievementsNumStepsArr.get(i) != null) ? this.objAchievementsNumStepsArr.get(i) : 0;
							
							if (AppConst.isDEV()) {
								Log.d("PGMP2SDK-GPGames", "INCREMENT=> objAchievementsID : " + achievementsID + ", objAchievementsNumSteps : " + achievementsNumSteps);
							}
							
							// No result is kept; each increment is logged right after it is
							// issued, whatever its outcome.
							Games.Achievements.increment(mGoogleApiClient, achievementsID, achievementsNumSteps);
							
							// 업적 해금 로그 기록
							this.pgmp2Sdk.googlePlayGameAchievementsLog(this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_METHOD_INCREMENT, achievementsID, achievementsNumSteps, (this.googleCurrentPerson != null ? this.googleCurrentPerson.getId() : ""), this.googleEmail, extra_json);
						}
					}
				}
				
				/*****************************************************************************************************
				 * Google Play Games 업적 보기
				 * *************************************************************************************************** 
				 */
				else if (this.objPlayGamesType == this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_VIEW) {
					// The screen's result returns under RC_UNUSED, where onActivityResultFunction
					// cancels any polls.
					_activity.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), RC_UNUSED);
				}
				/*****************************************************************************************************
				 * Google Play Games 리더보드 스코어 등록 
				 * *************************************************************************************************** 
				 */
				else if (this.objPlayGamesType == this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_SUBMIT_SCORE) {
					// Needs the person and a non-empty leaderboard ID; the score is submitted
					// exactly as the caller stored it.
					if (this.googleApiMap != null && applicationContext != null && this.googleCurrentPerson != null && this.objLeaderBoardsID != null && !this.objLeaderBoardsID.isEmpty()) {
						
						if (AppConst.isDEV()) {
							Log.d("PGMP2SDK-GPGames", "LEADER_BOARDS=> leaderBoardsID : " + this.objLeaderBoardsID + ", leaderBoardsScore : " + this.objLeaderBoardsScore);
						}
						Games.Leaderboards.submitScore(mGoogleApiClient, this.objLeaderBoardsID, this.objLeaderBoardsScore);
						
						// 리더보드 스코어 등록 로그 기록
						this.pgmp2Sdk.googlePlayGameLeaderBoardsLog(this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_METHOD_SUBMIT_SCORE, this.objLeaderBoardsID, this.objLeaderBoardsScore, (this.googleCurrentPerson != null ? this.googleCurrentPerson.getId() : ""), this.googleEmail, extra_json);
					}
				}
				/*****************************************************************************************************
				 * Google Play Games 리더보드 보기 
				 * *************************************************************************************************** 
				 */
				else if (this.objPlayGamesType == this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW) {
					// A null or empty ID opens nothing, yet the method still reports success.
					if (this.objLeaderBoardsID != null && !this.objLeaderBoardsID.isEmpty()) {
						_activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, this.objLeaderBoardsID), RC_UNUSED);
					}
				}
				
				sw = true;
			}
			catch(Exception e) {
				// Any exception drops the client entirely, so a caller's retry takes the
				// not-connected branch and builds a new client.
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					mGoogleApiClient.disconnect();
				}
				mGoogleApiClient = null;
				signedInUser = false;
				sw = false;
			}
			finally {
				sharedPreferencesUtils = null;
				sharedPreferencesName = null;
				saveJSONText = null;
				saveJSONObjData = null;
				achievementsID = null;
				extra_json = null;
				achievementPendingResult = null;
			}
		}
		
		return sw;
	}
	
	
	/*****************************************************************************************************
	 * google resolve error action method
	 * 
	 * @param _activity
	 */
	private void resolveSignInError(Activity _activity) {
		// Requires mConnectionResult from an earlier onConnectionFailed. The resolution screen's
		// outcome returns to onActivityResultFunction under RC_SIGN_IN. If the screen cannot be
		// launched, a plain reconnect is tried instead, which can fail and reach
		// onConnectionFailed again.
		if (mConnectionResult.hasResolution()) {
			try {
				mConnectionResult.startResolutionForResult(_activity, RC_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {
				signedInUser = false;
				
				e.printStackTrace();
				
				if (mGoogleApiClient != null) {
					mGoogleApiClient.connect();
				}
			} // catch
		} // if
	}
	
	
	/*****************************************************************************************************
	 * google get profile information method
	 */
	private void getProfileInformation() {
		try {
			// Both calls need a connected client with the Plus API. A thrown error is printed and
			// leaves whatever values were cached before.
			googleCurrentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
			googleEmail = Plus.AccountApi.getAccountName(mGoogleApiClient);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/*****************************************************************************************************
	 * google login logout method
	 */
	public void signIn(Activity _activity) {
		// Sign-in only proceeds through a stored failure resolution, and does nothing while the
		// client is absent or connecting.
		googlePlusLogin(_activity);
	}
	public void logout() {
		// googleApiMap is only set by loadPgmp2SdkVO, which first ensures pgmp2Sdk, so pgmp2Sdk is
		// non-null once this map is. Setups that use Play Games also sign out of Games.
		if (this.googleApiMap != null && this.googleApiMap.getInt("use_play_games") == 1 && this.pgmp2Sdk.getMeta_data_google_games_app_id() != null && !this.pgmp2Sdk.getMeta_data_google_games_app_id().isEmpty()) {
			googlePlusAndPlayGameLogout();
		}
		else {
			googlePlusLogout();
		}		
	}
	private void googlePlusLogin(Activity _activity) {
		// A client that is still connecting is left alone; the resolution would be launched on top
		// of an attempt still in progress.
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting()) {
			resolveSignInError(_activity);
		}
	}
	private void googlePlusLogout() {
		// Nothing happens unless the client is connected. clearDefaultAccount drops the remembered
		// account so the next sign-in asks for one. The finally block disconnects and clears the
		// identity even if that call throws.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			try {
				if (mHandlerAchievementsUnlock != null) {
					mHandlerAchievementsUnlock.removeMessages(0);
				}
				if (mHandlerAchievementsIncrement != null) {
					mHandlerAchievementsIncrement.removeMessages(0);
				}
				if (mHandlerLeaderBoardsSubmitScore != null) {
					mHandlerLeaderBoardsSubmitScore.removeMessages(0);
				}
				
				Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			}
			catch (Exception e1) {}
			finally {
				mGoogleApiClient.disconnect();
				googleCurrentPerson = null;
				googleEmail = null;
				signedInUser = false;
			}
		}		
	}
	private void googlePlusAndPlayGameLogout() {
		// Same as googlePlusLogout, plus Games.signOut; both are issued before the disconnect in
		// the finally block.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			try {
				if (mHandlerAchievementsUnlock != null) {
					mHandlerAchievementsUnlock.removeMessages(0);
				}
				if (mHandlerAchievementsIncrement != null) {
					mHandlerAchievementsIncrement.removeMessages(0);
				}
				if (mHandlerLeaderBoardsSubmitScore != null) {
					mHandlerLeaderBoardsSubmitScore.removeMessages(0);
				}
				
				Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
				Games.signOut(mGoogleApiClient);
			}
			catch (Exception e1) {}
			finally {
				mGoogleApiClient.disconnect();
				googleCurrentPerson = null;
				googleEmail = null;
				signedInUser = false;
			}
		}
	}

	
	/*****************************************************************************************************
	 * pgmp2sdk object set method
	 */
	private void loadPgmp2SdkVO() {
		// Falls back to the Pgmp2Sdk singleton when the constructor got none; pgmp2Sdk is never
		// reset to null afterwards.
		if (this.pgmp2Sdk == null) {
			this.pgmp2Sdk = Pgmp2Sdk.getInstance();
		}
		// Re-read on every call, so later calls see configuration loaded after construction. An
		// absent or empty google_api_json leaves googleApiMap null, which
		// createGoogleApiClientObject reports as 999 and the use checks report as false.
		this.appInfoVO = this.pgmp2Sdk.getAppInfoVO();
		this.initGameVO = this.pgmp2Sdk.getInitGameVO();
		this.googleApiMap = 
			(this.initGameVO == null || this.initGameVO.getGoogle_api_json() == null || this.initGameVO.getGoogle_api_json().size() <= 0) ?
			null : JSONObjectUtils.castJSONObjectToDataMap(this.initGameVO.getGoogle_api_json());
	}

	
	/*****************************************************************************************************
	 * Google Play Games 업적 use 여부
	 * return boolean
	 */
	public boolean isUseGoogleAchievements() {
		// True only when use_play_games and use_achievements are both 1. It reads the last loaded
		// map and, unlike createGoogleApiClientObject, ignores the games app ID.
		boolean sw = false;
		if (this.googleApiMap != null && this.googleApiMap.size() > 0 && this.googleApiMap.getInt("use_play_games") == 1) {
			if (this.googleApiMap.getInt("use_achievements") == 1) {
				sw = true;
			}
		}
		return sw;
	}
	
	
	/*****************************************************************************************************
	 * Google Play Games 업적 언락 : 업적별 해금 제한 건수 적용
	 * 
	 * @param _activity
	 * @param applicationContext
	 * @param achievementsIDs
	 */
	public void googleAchievementsUnlockByArray(final Activity _activity, final Context applicationContext, final String[] achievementsIDs) {
		// Null or empty entries are dropped; if nothing remains, nothing is called and no toast
		// appears.
		String achievementsID = null;
		List<String> achievementsIDArr = null;
		if (achievementsIDs != null && achievementsIDs.length > 0) {
			achievementsIDArr = new ArrayList<String>();
			
    		for(int i=0;i<achievementsIDs.length;i++) {
    			achievementsID = (Utils.isExistsKey(achievementsIDs, i) ? achievementsIDs[i] : null);
    			if (achievementsID != null && !achievementsID.isEmpty()) {
    				achievementsIDArr.add(achievementsID);
    			}    			
    		}
		}		
		if (achievementsIDArr != null && achievementsIDArr.size() > 0) {
			googleAchievementsUnlock(_activity, applicationContext, achievementsIDArr);
		}
	}
	public void googleAchievementsUnlock(final Activity _activity, final Context applicationContext, final List<String> achievementsIDArr) {
		// A null activity, null context or empty list shows a toast instead.
		if (_activity != null && applicationContext != null && achievementsIDArr != null && achievementsIDArr.size() > 0) {
			/************************************************************************************************
			 * 구글 접속이 이미 되어 있는 경우
			 */
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
				this.objPlayGamesType = this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_UNLOCK;
				this.objAchievementsIDArr = achievementsIDArr;
				
				if (!executePlayGamesAction(_activity, applicationContext)) {
					googleAchievementsUnlock(_activity, applicationContext, achievementsIDArr);
				}
			}
			/************************************************************************************************
			 * 구글 접속이 되어 있지 않은 경우
			 */
			else {
				// Not connected: build a client with this action pending; codes 1 and 2 reach the
				// default branch and connect.
				switch (newGooglePlayGamesAchievementsApiClient(_activity, applicationContext, this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_UNLOCK, achievementsIDArr, null)) {
					case 100:
						Toast.makeText(applicationContext, "Google Play Games APP_ID 값이 다릅니다.", Toast.LENGTH_SHORT).show();
					break;
					case 200:
						Toast.makeText(applicationContext, "Google Play Games 업적을 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 300:
						Toast.makeText(applicationContext, "Google Play Games 리더보드를 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 901:
					break;
					case 999:
						Toast.makeText(applicationContext, "구글 업적 등록할 수 없습니다.", Toast.LENGTH_SHORT).show();
					break;
					default:
						if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
							mGoogleApiClient.connect();
						}
					break;
				}
				
				// The poll starts whatever code the switch produced and checks every 500 ms. Once
				// connected it re-invokes this method with the captured list, which then takes the
				// connected branch. onConnected also removes these messages and runs the stored
				// action itself.
				mHandlerAchievementsUnlockCount = 0;
				// This Handler binds to the calling thread's Looper, so the method must be called
				// on a thread that has one, normally the main thread.
				mHandlerAchievementsUnlock = new Handler(){
					public void handleMessage(Message msg) {
						if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
							mHandlerAchievementsUnlock.removeMessages(0);
							googleAchievementsUnlock(_activity, applicationContext, achievementsIDArr);
						}
						else {
							// The limit counts re-posts: more than 600,000 re-posts at 500 ms each
							// stops the poll after about 300,000 seconds.
							if (mHandlerAchievementsUnlockCount > (1000 * 60 * 10)) {
								mHandlerAchievementsUnlock.removeMessages(0);
							}
							else {
								mHandlerAchievementsUnlock.sendEmptyMessageDelayed(0, mHandlerDelayMillis);
								mHandlerAchievementsUnlockCount++;
							}
						}
					}
				};
				
				// The first check runs immediately rather than after a delay.
				mHandlerAchievementsUnlock.sendEmptyMessage(0);
			}
		}
		else {
			Toast.makeText(applicationContext, "구글 업적 등록할 수 없습니다.", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/*****************************************************************************************************
	 * Google Play Games 업적 추가/달성
	 * 
	 * @param _activity
	 * @param applicationContext
	 * @param achievementsIDs
	 * @param achievementsNumSteps
	 */
	public void googleAchievementsIncrementByArray(final Activity _activity, final Context applicationContext, final String[] achievementsIDs, final int[] achievementsNumSteps) {
		String achievementsID = null;
		int achievementsNumStep = 0;
		List<String> achievementsIDArr = null;
		List<Integer> achievementsNumStepsArr = null;
		// An ID is kept only with a positive step count. Both lists are appended together, so
		// index i still pairs an ID with its steps. For IDs [a, "", c] and steps [3, 4, 0], the
		// result is [a] with [3].
		if (achievementsIDs != null && achievementsIDs.length > 0 && achievementsNumSteps != null && achievementsNumSteps.length > 0) {
			achievementsIDArr = new ArrayList<String>();
			achievementsNumStepsArr = new ArrayList<Integer>();
			
    		for(int i=0;i<achievementsIDs.length;i++) {
    			achievementsID = (Utils.isExistsKey(achievementsIDs, i) ? achievementsIDs[i] : null);
    			achievementsNumStep = (Utils.isExistsKey(achievementsNumSteps, i) ? achievementsNumSteps[i] : 0);
    			if (achievementsID != null && !achievementsID.isEmpty() && achievementsNumStep > 0) {
    				achievementsIDArr.add(achievementsID);
    				achievementsNumStepsArr.add(achievementsNumStep);
    			}    			
    		}
		}		
		if (achievementsIDArr != null && achievementsIDArr.size() > 0 && achievementsNumStepsArr != null && achievementsNumStepsArr.size() > 0) {
			googleAchievementsIncrement(_activity, applicationContext, achievementsIDArr, achievementsNumStepsArr);
		}
	}
	public void googleAchievementsIncrement(final Activity _activity, final Context applicationContext, final List<String> achievementsIDArr, final List<Integer> achievementsNumStepsArr) {
		// A null activity, null context or an empty list shows a toast instead.
		if (_activity != null && applicationContext != null && achievementsIDArr != null && achievementsIDArr.size() > 0 && achievementsNumStepsArr != null && achievementsNumStepsArr.size() > 0) {
			/************************************************************************************************
			 * 구글 접속이 이미 되어 있는 경우
			 */
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
				// Same flow as googleAchievementsUnlock, with the step list stored alongside the
				// IDs.
				this.objPlayGamesType = this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_INCREMENT;
				this.objAchievementsIDArr = achievementsIDArr;
				this.objAchievementsNumStepsArr = achievementsNumStepsArr;
				
				if (!executePlayGamesAction(_activity, applicationContext)) {
					googleAchievementsIncrement(_activity, applicationContext, achievementsIDArr, achievementsNumStepsArr);
				}
			}
			/************************************************************************************************
			 * 구글 접속이 되어 있지 않은 경우
			 */
			else {
				// Not connected: both lists are stored as the pending action for onConnected.
				switch (newGooglePlayGamesAchievementsApiClient(_activity, applicationContext, this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_INCREMENT, achievementsIDArr, achievementsNumStepsArr)) {
					case 100:
						Toast.makeText(applicationContext, "Google Play Games APP_ID 값이 다릅니다.", Toast.LENGTH_SHORT).show();
					break;
					case 200:
						Toast.makeText(applicationContext, "Google Play Games 업적을 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 300:
						Toast.makeText(applicationContext, "Google Play Games 리더보드를 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 901:
					break;
					case 999:
						Toast.makeText(applicationContext, "구글 업적 등록할 수 없습니다.", Toast.LENGTH_SHORT).show();
					break;
					default:
						if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
							mGoogleApiClient.connect();
						}
					break;
				}
				
				// Same polling as the unlock path, with its own handler and counter; the poll
				// re-invokes with the captured lists, not the shared fields.
				mHandlerAchievementsIncrementCount = 0;
				mHandlerAchievementsIncrement = new Handler(){
					public void handleMessage(Message msg) {
						if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
							mHandlerAchievementsIncrement.removeMessages(0);
							googleAchievementsIncrement(_activity, applicationContext, achievementsIDArr, achievementsNumStepsArr);
						}
						else {
							if (mHandlerAchievementsIncrementCount > (1000 * 60 * 10)) {
								mHandlerAchievementsIncrement.removeMessages(0);
							}
							else {
								mHandlerAchievementsIncrement.sendEmptyMessageDelayed(0, mHandlerDelayMillis);
								mHandlerAchievementsIncrementCount++;
							}
						}
					}
				};
				
				mHandlerAchievementsIncrement.sendEmptyMessage(0);
			}
		}
		else {
			Toast.makeText(applicationContext, "구글 업적 달성할 수 없습니다.", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/*****************************************************************************************************
	 * Google Play Games 업적 보기
	 * 
	 * @param _activity
	 * @param applicationContext
	 */
	public void openGoogleAchievements(final Activity _activity, final Context applicationContext) {
		// No poll here: when not connected, the action type stored by the build is run by
		// onConnected once the client connects.
		if (_activity != null && applicationContext != null) {
			/************************************************************************************************
			 * 구글 접속이 이미 되어 있는 경우
			 */
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
				this.objPlayGamesType = this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_VIEW;

				// A failure drops the client, so the retry builds a new one.
				if (!executePlayGamesAction(_activity, applicationContext)) {
					openGoogleAchievements(_activity, applicationContext);
				}
			}
			/************************************************************************************************
			 * 구글 접속이 되어 있지 않은 경우
			 */
			else {
				// Viewing passes no IDs, so any pending ID list is replaced with null.
				switch (newGooglePlayGamesAchievementsApiClient(_activity, applicationContext, this.GOOGLE_PLAY_GAMES_ACHIEVEMENTS_VIEW, null, null)) {
					case 100:
						Toast.makeText(applicationContext, "Google Play Games APP_ID 값이 다릅니다.", Toast.LENGTH_SHORT).show();
					break;
					case 200:
						Toast.makeText(applicationContext, "Google Play Games 업적을 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 300:
						Toast.makeText(applicationContext, "Google Play Games 리더보드를 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 901:
					break;
					case 999:
						Toast.makeText(applicationContext, "구글 업적 등록할 수 없습니다.", Toast.LENGTH_SHORT).show();
					break;
					default:
						if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
							mGoogleApiClient.connect();
						}
					break;
				}
			}
		}
	}
	
	
	/*****************************************************************************************************
	 * Google Play Games 리더보드 use 여부
	 * return boolean
	 */
	public boolean isUseGoogleLeaderBoards() {
		// True only when use_play_games and use_leaderboards are both 1; like the achievement
		// check, it reads the last loaded map and ignores the games app ID.
		boolean sw = false;
		if (this.googleApiMap != null && this.googleApiMap.size() > 0 && this.googleApiMap.getInt("use_play_games") == 1) {
			if (this.googleApiMap.getInt("use_leaderboards") == 1) {
				sw = true;
			}
		}
		return sw;
	}
	
	
	/*****************************************************************************************************
	 * Google Play Games 리더보드 스코어 등록 
	 * 
	 * @param _activity
	 * @param applicationContext
	 * @param leaderBoardsID
	 * @param leaderBoardsScore
	 */
	public void googleLeaderBoardsSubmitScore(final Activity _activity, final Context applicationContext, final String leaderBoardsID, final long leaderBoardsScore) {
		// A null activity, null context or an empty leaderboard ID shows a toast instead.
		if (_activity != null && applicationContext != null && leaderBoardsID != null && !leaderBoardsID.isEmpty()) {
			/************************************************************************************************
			 * 구글 접속이 이미 되어 있는 경우
			 */
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
				// Connected: the ID and score become the pending action and are submitted at once;
				// a failure drops the client and the retry builds a new one.
				this.objPlayGamesType = this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_SUBMIT_SCORE;
				this.objLeaderBoardsID = leaderBoardsID;
				this.objLeaderBoardsScore = leaderBoardsScore;

				if (!executePlayGamesAction(_activity, applicationContext)) {
					googleLeaderBoardsSubmitScore(_activity, applicationContext, leaderBoardsID, leaderBoardsScore);
				}
			}
			/************************************************************************************************
			 * 구글 접속이 되어 있지 않은 경우
			 */
			else {
				// Not connected: the ID and score are stored for onConnected as the client is
				// built.
				switch (newGooglePlayGamesLeaderBoardsApiClient(_activity, applicationContext, this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_SUBMIT_SCORE, leaderBoardsID, leaderBoardsScore)) {
					case 100:
						Toast.makeText(applicationContext, "Google Play Games APP_ID 값이 다릅니다.", Toast.LENGTH_SHORT).show();
					break;
					case 200:
						Toast.makeText(applicationContext, "Google Play Games 업적을 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 300:
						Toast.makeText(applicationContext, "Google Play Games 리더보드를 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 901:
					break;
					case 999:
						Toast.makeText(applicationContext, "구글 업적 등록할 수 없습니다.", Toast.LENGTH_SHORT).show();
					break;
					default:
						if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
							mGoogleApiClient.connect();
						}
					break;
				}
				
				// Same polling as the achievement paths, re-invoking with the captured ID and
				// score.
				mHandlerLeaderBoardsSubmitScoreCount = 0;
				mHandlerLeaderBoardsSubmitScore = new Handler(){
					public void handleMessage(Message msg) {
						if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
							mHandlerLeaderBoardsSubmitScore.removeMessages(0);
							googleLeaderBoardsSubmitScore(_activity, applicationContext, leaderBoardsID, leaderBoardsScore);
						}
						else {
							if (mHandlerLeaderBoardsSubmitScoreCount > (1000 * 60 * 10)) {
								mHandlerLeaderBoardsSubmitScore.removeMessages(0);
							}
							else {
								mHandlerLeaderBoardsSubmitScore.sendEmptyMessageDelayed(0, mHandlerDelayMillis);
								mHandlerLeaderBoardsSubmitScoreCount++;
							}
						}
					}
				};
				
				mHandlerLeaderBoardsSubmitScore.sendEmptyMessage(0);
			}
		}
		else {
			Toast.makeText(applicationContext, "구글 리더보드 스코어를 등록할 수 없습니다.", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/*****************************************************************************************************
	 * Google Play Games 리더보드 보기
	 * 
	 * @param _activity
	 * @param applicationContext
	 * @param leaderBoardsID
	 */
	public void openGoogleLeaderBoards(final Activity _activity, final Context applicationContext, final String leaderBoardsID) {
		// The leaderboard ID is not checked here: a null or empty ID is stored, and
		// executePlayGamesAction then opens nothing.
		if (_activity != null && applicationContext != null) {
			/************************************************************************************************
			 * 구글 접속이 이미 되어 있는 경우
			 */
			if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
				// Connected: the screen opens at once; a failure drops the client and the retry
				// builds a new one.
				this.objPlayGamesType = this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW;
				this.objLeaderBoardsID = leaderBoardsID; 

				if (!executePlayGamesAction(_activity, applicationContext)) {
					openGoogleLeaderBoards(_activity, applicationContext, leaderBoardsID);
				}
			}
			/************************************************************************************************
			 * 구글 접속이 되어 있지 않은 경우
			 */
			else {
				// Score 0, since only the ID matters for viewing; like the achievement view, this
				// relies on onConnected rather than a poll.
				switch (newGooglePlayGamesLeaderBoardsApiClient(_activity, applicationContext, this.GOOGLE_PLAY_GAMES_LEADER_BOARDS_VIEW, leaderBoardsID, 0L)) {
					case 100:
						Toast.makeText(applicationContext, "Google Play Games APP_ID 값이 다릅니다.", Toast.LENGTH_SHORT).show();
					break;
					case 200:
						Toast.makeText(applicationContext, "Google Play Games 업적을 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 300:
						Toast.makeText(applicationContext, "Google Play Games 리더보드를 사용하지 않습니다.", Toast.LENGTH_SHORT).show();
					break;
					case 901:
					break;
					case 999:
						Toast.makeText(applicationContext, "구글 업적 등록할 수 없습니다.", Toast.LENGTH_SHORT).show();
					break;
					default:
						if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
							mGoogleApiClient.connect();
						}
					break;
				}
			}
		}
	}
	
	
	/*****************************************************************************************************
	 * google connect callback object
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Does nothing for an instance constructed without an activity or context.
		if (curAct != null && curCtx != null) {
			// Without a resolution the failure cannot be fixed by the user: an alert is shown
			// through DialogBoxUtils on the captured activity, and dev builds append the error
			// text.
			if (!result.hasResolution()) {
				String message = "Google 서비스에 알 수 없는 문제가 발생했습니다.";
				if (AppConst.isDEV()) {
					message += "(" + GooglePlayServicesUtil.getErrorString(result.getErrorCode()) + ")";
				}
				
				DialogBoxUtils.getInstance().showAlertDialogBoxAndFinish(curAct, curCtx, message);
			}
			else {
				// Kept for resolveSignInError, which launches this resolution.
				mConnectionResult = result;
				
				// For a logout.jsp sign-in, the activity finishes without prompting for an
				// account. Other action types with logout.jsp do nothing, and any other API name
				// launches the resolution screen.
				if (this.objApiName != null && !this.objApiName.isEmpty() && this.objApiName.equals("logout.jsp")) {
					if (this.objPlayGamesType == this.GOOGLE_PLUS_SIGN_IN) {
						curAct.finish();
					}
				}
				else {
					resolveSignInError(curAct);
				}
			}
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		if (curAct != null && curCtx != null) {
			// Connection cancels all polls first, so the pending action is handled from here.
			signedInUser = true;
			
			if (mHandlerAchievementsUnlock != null) {
				mHandlerAchievementsUnlock.removeMessages(0);
			}
			if (mHandlerAchievementsIncrement != null) {
				mHandlerAchievementsIncrement.removeMessages(0);
			}
			if (mHandlerLeaderBoardsSubmitScore != null) {
				mHandlerLeaderBoardsSubmitScore.removeMessages(0);
			}
			
			// Sign-in actions are handled here; any other action type runs through
			// executePlayGamesAction at the end, using the captured activity.
			if (this.objPlayGamesType == this.GOOGLE_PLUS_SIGN_IN) {
				// 현재 접속 사용자에 대한 로그아웃일 경우
				if (this.objApiName != null && !this.objApiName.isEmpty() && this.objApiName.equals("logout.jsp")) {
					// logout.jsp connects only in order to sign out the current account, then
					// finishes the activity.
					logout();
					curAct.finish();
				}
				else {
					// The profile is fetched before the server calls, which need the person JSON
					// and the email.
					getProfileInformation();
					
					if (this.objApiName != null && !this.objApiName.isEmpty()) {						
						// get google profile 						
						JSONObject data_json = (getGoogleCurrentPerson() == null ? null : JSONObjectUtils.parsingJSON(
							getGoogleCurrentPerson().toString()	
						));
						
						// The person's toString output is parsed as JSON. If that yields nothing,
						// both server calls are skipped but the activity still finishes.
						String appdata = null;
						String netdata = null;
						ClientApiAsyncTask clientApi = null;
						String responseData = null;
						JSONObject responseJSON = null;
						int api_result = 0;
						
						if (data_json != null && data_json.size() > 0) {
							// upgrade guest to google account
							if (this.objApiName.equals("upgrade_guest_to_google.jsp")) {
								// Result 1 opens the success screen. Otherwise the server's
								// api_result_msg, if present, is shown and the Google account is
								// logged out.
								api_result = pgmp2Sdk.upgradeGuestToGoogle(data_json, getGoogleEmail());
								if (api_result == 1) {
									pgmp2Sdk.openGuestUpgradeSuccessActivity();
								}
								else {
									// An exception here is printed and skips the logout call,
									// which comes after the dialog inside the try.
									try {
										if (pgmp2Sdk.getResponseMap() != null && !pgmp2Sdk.getResponseMap().getString("api_result_msg").isEmpty()) {
											DialogBoxUtils.getInstance().showAlertDialogBoxAndFinish(curAct, curCtx, "Google+ 정회원 전환", pgmp2Sdk.getResponseMap().getString("api_result_msg"));
										}
										logout();
									}
									catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
							// google login
							else if (this.objApiName.equals("google_login.jsp")) {
								JSONObject appJsonObj = null;
								JSONObject netJsonObj = null;
								
								try {
									// appdata carries the app number, app key and netkey,
									// encrypted by AppDataUtils; netdata carries the profile and
									// device fields, encrypted with the netkey by NetDataUtils.
									appJsonObj = new JSONObject();
									appJsonObj.put("appno", this.appInfoVO.getAppno());
									appJsonObj.put("appkey", this.appInfoVO.getAppkey());
									appJsonObj.put("netkey", this.initGameVO.getNetkey());
									
									netJsonObj = new JSONObject();
									netJsonObj.put("data_json", data_json);
									netJsonObj.put("google_email", this.getGoogleEmail());
									netJsonObj.put("android_id", appInfoVO.getAndroid_id());
									netJsonObj.put("config_notify", appInfoVO.getConfig_notify());
									netJsonObj.put("pushid", appInfoVO.getPushid());
									netJsonObj.put("market_type", appInfoVO.getMarket_type());
									netJsonObj.put("game_ver", appInfoVO.getGame_ver());
									netJsonObj.put("device_model", appInfoVO.getDevice_model());
									
									appdata = AppDataUtils.encrypt(appJsonObj);
									netdata = NetDataUtils.encryptJson(this.initGameVO.getNetkey(), netJsonObj);
									
									clientApi = null;
									clientApi = new ClientApiAsyncTask(this.objApiName, appdata, netdata);
									
									responseData = null;
									// get() blocks the calling thread, the one that delivered
									// onConnected, until the request task finishes.
									responseData = clientApi.execute().get();
									
									responseJSON = null;
									responseJSON = pgmp2Sdk.apiResponseToJSONObject(responseData);
									if (responseJSON != null && responseJSON.size() > 0) {
										String key = null;
										
										key = "api_result";
										// A missing or empty api_result counts as 0, which is a
										// failure. A value that is not a number throws, and the
										// catch below reports it as a failed login.
										api_result = (responseJSON.get(key) == null || responseJSON.get(key).toString().isEmpty() ? 0 : Integer.parseInt(responseJSON.get(key).toString()));
										
										if (api_result == 1){
											// Success hands the whole response to the SDK. Failure
											// clears the login data, reports the code and message,
											// sets the close result and calls the listener's close
											// callback with "1".
											pgmp2Sdk.setLoginComplete(responseJSON);										
										}
										else {
											pgmp2Sdk.deleteLoginVO();
											
											String api_result_message = (responseJSON.get("api_result_msg") == null ? "" : responseJSON.get("api_result_msg").toString());
											pgmp2Sdk.apiErrorResult(api_result, api_result_message);
											
											Intent myIntent = new Intent();
						                	curAct.setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, myIntent);
						                	Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
									    	if (pgmp2EventListener != null) {
									    		pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");
									    	}
									    	pgmp2EventListener = null;
										}
									}
								}
								catch (Exception e) {
									// Any exception, including a failed or interrupted request,
									// ends as a failed login with the same close result and
									// listener call.
									e.printStackTrace();
									curAct.setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, new Intent());
									Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
									if (pgmp2EventListener != null) {
										pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");
									}
								}
								finally {
									appJsonObj = null;
									netJsonObj = null;
									
									appdata = null;
									netdata = null;
									clientApi = null;
									
									responseData = null;
									responseJSON = null;
								}
							}
						}
						
						data_json = null;
						// Once a named API has been processed the activity finishes, whether the
						// server call succeeded, failed or was skipped; with no API name the
						// activity stays open.
						curAct.finish();
					}
				}
			}
			else {
				// Uses the activity captured at construction, since the connection callback
				// carries none.
				this.executePlayGamesAction(curAct, curCtx);
			}
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// A suspended connection reconnects at once; on success onConnected handles the stored
		// action again, as it does on any connection.
		if (mGoogleApiClient != null) {
			mGoogleApiClient.connect();
		}
	}
}
