/*
 * Holds the SDK's shared state (host activity, listener, app info, init reply, current login) and
 * runs the session around it. init reads manifest metadata and calls the init-game API, then
 * either shows a maintenance dialog or starts a stack of login screens. Each server call made here
 * goes through requestApi, which waits for a ClientApiAsyncTask and keeps the parsed reply in
 * responseMap for getApiResult to read. init must come first, because requestApi, the
 * netkey-encrypted calls and the preference keys all read appInfoVO and initGameVO. A login is
 * kept both in loginVO and, encrypted, in shared preferences; setLoginComplete writes both and
 * deleteLoginVO clears both.
 */
package com.gardetor.pgmp2sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.gardetor.core.lib.DataMap;
import com.gardetor.core.lib.HttpURLObj;
import com.gardetor.core.lib.JSONObjectUtils;
import com.gardetor.core.lib.Utils;
import com.gardetor.pgmp2sdk.Activity.AutoLoginActivity;
import com.gardetor.pgmp2sdk.Activity.FirstAgreeActivity;
import com.gardetor.pgmp2sdk.Activity.GuestLoginActivity;
import com.gardetor.pgmp2sdk.AsyncTask.ClientApiAsyncTask;
import com.gardetor.pgmp2sdk.Interface.Pgmp2EventListener;
import com.gardetor.pgmp2sdk.MAppPermission.AppPermissionCheckActivity;
import com.gardetor.pgmp2sdk.MAppPermission.AppPermissionUtils;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.NetDataUtils;
import com.gardetor.pgmp2sdk.lib.SharedPreferencesUtils;
import com.gardetor.pgmp2sdk.model.AppInfoVO;
import com.gardetor.pgmp2sdk.model.InitGameVO;
import com.gardetor.pgmp2sdk.model.LoginVO;
import com.gardetor.pgmp2sdk.snsApi.GooglePlusSignInActivity;
import com.gardetor.pgmp2sdk.snsApi.NaverLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONObject;

/**
 * SDK 시작점. 게임은 init으로 SDK를 시작하고, 결과는 Pgmp2EventListener로 받는다.
 * 로그인 화면과 API 호출은 모두 이 하나의 인스턴스를 거친다.
 */
public class Pgmp2Sdk {

	private Pgmp2Sdk() {}

	/**
	 * Lazy holder: the nested class is initialised on the first getInstance call, and class
	 * initialisation makes that single instance safe to create across threads.
	 */
	private static class Singleton {
		private static final Pgmp2Sdk instance = new Pgmp2Sdk();
	}

	public static Pgmp2Sdk getInstance() {
		return Singleton.instance;
	}

	private Activity gameActivity = null;
	private Pgmp2EventListener curListener = null;
	private AppInfoVO appInfoVO = null;
	private InitGameVO initGameVO = null;
	private LoginVO loginVO = null;
	/**
	 * Replaced by every apiResponseToJSONObject call, so it holds only the latest reply and must
	 * be read before the next request.
	 */
	private DataMap responseMap = null;
	private int gameOrientation = 0;
	private String meta_data_google_games_app_id = null;
	/**
	 * Set true only after init-game answers with result 1, and cleared at the start of each init.
	 */
	private boolean clientApiExecute = false;

	public AppInfoVO getAppInfoVO() {
		return appInfoVO;
	}
	public InitGameVO getInitGameVO() {
		return initGameVO;
	}
	public LoginVO getLoginVO() {
		return loginVO;
	}
	public Pgmp2EventListener getCurListener() {
		return curListener;
	}
	public DataMap getResponseMap() {
		return responseMap;
	}
	public int getGameOrientation() {
		return gameOrientation;
	}
	public String getMeta_data_google_games_app_id() {
		return meta_data_google_games_app_id;
	}
	public boolean isClientApiExecute() {
		return clientApiExecute;
	}

	public DataMap getGameOptionMap() {
		return initGameVO == null ? null : JSONObjectUtils.castJSONObjectToDataMap(initGameVO.getGame_option_json());
	}

	public DataMap getCafeUrlMap() {
		return initGameVO == null ? null : JSONObjectUtils.castJSONObjectToDataMap(initGameVO.getCafe_url_json());
	}

	public boolean isUseNaverCafeSDK() {
		DataMap cafeUrlMap = getCafeUrlMap();
		// False before init, when the cafe URL map is null, or when that map lacks the Naver
		// client id key.
		return cafeUrlMap != null && cafeUrlMap.containsKey("android_naver_client_id");
	}

	/**
	 * SDK 초기화: 앱 정보, init_game.jsp, 점검 안내, 그리고 로그인까지의 화면들.
	 * @param game : 게임 Activity
	 * @param listener : 게임의 이벤트 리스너
	 */
	@SuppressWarnings("unchecked")
	public void init(Activity game, Pgmp2EventListener listener) {
		gameActivity = game;
		curListener = listener;
		// A second init starts again with no login and the flag cleared.
		gameOrientation = game.getRequestedOrientation();
		loginVO = null;
		clientApiExecute = false;
		meta_data_google_games_app_id = AppUtils.getAndroidManifestMetaData(game, "com.google.android.gms.games.APP_ID");

		appInfoVO = new AppInfoVO();
		String appno = AppUtils.getAndroidManifestMetaData(game, "pgmp2sdk_appno");
		String market_type = AppUtils.getAndroidManifestMetaData(game, "pgmp2sdk_market_type");
		// A missing or non-numeric value falls back to 0, as does "99999999999", because isNumeric
		// accepts only values in int range.
		appInfoVO.setAppno(Utils.isNumeric(appno) ? Integer.parseInt(appno) : 0);
		appInfoVO.setAppkey(AppUtils.getAndroidManifestMetaData(game, "pgmp2sdk_appkey"));
		appInfoVO.setMarket_type(Utils.isNumeric(market_type) ? Integer.parseInt(market_type) : 0);
		try {
			// If the package lookup fails, game_ver stays unset and deviceJson sends whatever the
			// getter returns.
			appInfoVO.setGame_ver(game.getPackageManager().getPackageInfo(game.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		appInfoVO.setDevice_model(Build.MODEL);
		appInfoVO.setAndroid_id(Settings.Secure.getString(game.getContentResolver(), Settings.Secure.ANDROID_ID));

		// netkey is handed out by init_game itself, so its netdata goes with the app data key.
		initGameVO = new InitGameVO();
		// initGameVO is created before this call because requestApi reads its netkey.
		JSONObject responseJSON = requestApi(SdkConst.API_INIT_GAME, AppDataUtils.encryptJson(deviceJson()));
		// Any result other than 1, including 0 when no reply map came back, shows a toast and
		// stops: no screens start and no listener fires.
		if (getApiResult() != 1) {
			apiErrorResult(getApiResult(), responseMap == null ? "" : responseMap.getString(SdkConst.JSONKEY_API_RESULT_MSG));
			return;
		}
		clientApiExecute = true;

		// These values come from the responseMap left by the init-game call; getJSONObject turns a
		// missing or non-object value into null.
		initGameVO.setNetkey(responseMap.getString("netkey"));
		initGameVO.setGoogle_api_json(getJSONObject(responseJSON, "google_api_json"));
		initGameVO.setNaver_api_json(getJSONObject(responseJSON, "naver_api_json"));
		initGameVO.setFb_api_json(getJSONObject(responseJSON, "fb_api_json"));
		initGameVO.setKakao_app_json(getJSONObject(responseJSON, "kakao_app_json"));
		initGameVO.setApple_api_json(getJSONObject(responseJSON, "apple_api_json"));
		initGameVO.setCheck_result(responseMap.getInt("check_result"));
		initGameVO.setCheck_message(responseMap.getString("check_message"));
		initGameVO.setCheck_period(responseMap.getString("check_period"));
		initGameVO.setCafe_url_json(getJSONObject(responseJSON, "cafe_url_json"));
		initGameVO.setBlog_url_json(getJSONObject(responseJSON, "blog_url_json"));
		initGameVO.setPrivacy_rule_url(responseMap.getString("privacy_rule_url"));
		initGameVO.setTerms_rule_url(responseMap.getString("terms_rule_url"));
		initGameVO.setOperation_rule_url(responseMap.getString("operation_rule_url"));
		initGameVO.setGame_option_json(getJSONObject(responseJSON, "game_option_json"));
		initGameVO.setPgmp_option_json(getJSONObject(responseJSON, "pgmp_option_json"));

		// 정기점검 안내
		if (initGameVO.getCheck_result() == 1) {
			// The dialog cannot be cancelled, so its close button is the only way out; it fires
			// the check-close callback, and no login screens are started.
			AlertDialog.Builder builder = new AlertDialog.Builder(game, android.R.style.Theme_Material_Light_Dialog_Alert);
			builder.setTitle("정기점검");
			builder.setMessage(initGameVO.getCheck_message() + "\n" + initGameVO.getCheck_period());
			builder.setCancelable(false);
			builder.setPositiveButton("닫기", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (curListener != null) {
						curListener.Pgmp2UnityCheckActivityCloseListener();
					}
				}
			});
			builder.create().show();
			return;
		}

		// 로그인 화면, 그 위에 첫 동의 화면, 맨 위에 권한 화면
		List<Intent> intents = new ArrayList<Intent>();
		// The stored value is the encrypted reply written by setLoginComplete; when it decrypts to
		// null, the guest login screen is used instead.
		JSONObject storedLogin = AppDataUtils.decryptJson(SharedPreferencesUtils.getInstance().read(getPreferencesKey("LoginVO"), game));
		if (storedLogin != null) {
			DataMap storedLoginMap = JSONObjectUtils.castJSONObjectToDataMap(storedLogin);
			Intent autoLogin = new Intent(game, AutoLoginActivity.class);
			autoLogin.putExtra("guid", storedLoginMap.getLong("guid"));
			autoLogin.putExtra("loginkey", storedLoginMap.getString("loginkey"));
			intents.add(autoLogin);
		} else {
			intents.add(new Intent(game, GuestLoginActivity.class));
		}
		// The agreement screen is added only while the FirstAgree key is unset;
		// setSharedPreferencesFirstAgree stores "1" there.
		if (SharedPreferencesUtils.getInstance().read(getPreferencesKey("FirstAgree"), game) == null) {
			intents.add(new Intent(game, FirstAgreeActivity.class));
		}
		String[] doNotAllowPermissions = AppPermissionUtils.getInstance().checkDoNotAllowPermissions(game, game, AppConst.ON_REQUEST_PERMISSION_RESULT_PGMP_INIT);
		// A null array means no permission is missing; the request code travels in the intent so
		// the permission screen reports under the init code.
		if (doNotAllowPermissions != null) {
			Intent permission = new Intent(game, AppPermissionCheckActivity.class);
			permission.putExtra("onRequestPermissionCode", AppConst.ON_REQUEST_PERMISSION_RESULT_PGMP_INIT);
			permission.putExtra("doNotAllowPermissions", doNotAllowPermissions);
			intents.add(permission);
		}
		game.startActivities(intents.toArray(new Intent[intents.size()]));
	}

	public void naverLogin() {
		// The login screen receives the API name in the "apiName" extra through startApiActivity.
		startApiActivity(NaverLoginActivity.class, SdkConst.API_NAVER_LOGIN);
	}

	public void googleLogin() {
		startApiActivity(GooglePlusSignInActivity.class, SdkConst.API_GOOGLE_LOGIN);
	}

	/**
	 * 로그아웃: logout.jsp, 로그인 정보 삭제, 로그아웃 리스너. 구글 계정은 구글에서도 로그아웃한다.
	 */
	@SuppressWarnings("unchecked")
	public void logout() {
		// A copy is kept because deleteLoginVO clears loginVO, while the listener and the Google
		// check still need the session being ended.
		LoginVO logoutVO = loginVO;
		if (logoutVO == null) return;

		JSONObject netJsonObj = new JSONObject();
		netJsonObj.put("guid", logoutVO.getGuid());
		netJsonObj.put("loginkey", logoutVO.getLoginkey());
		// The reply is not checked: the local login is deleted and the listener is called whatever
		// the server answers.
		requestApi(SdkConst.API_LOGOUT, NetDataUtils.encryptJson(initGameVO.getNetkey(), netJsonObj));
		deleteLoginVO();

		if (curListener != null) {
			curListener.Pgmp2UnityLogoutListener(logoutVO.getUnique_code());
		}
		if (logoutVO.getIdsort() == SdkConst.IDSORT_GOOGLE) {
			// Google accounts also open the Google sign-in screen, passing the logout API name.
			startApiActivity(GooglePlusSignInActivity.class, SdkConst.API_LOGOUT);
		}
	}

	/**
	 * SDK 서버 API 호출: &lt;server&gt;/path?appdata=..&amp;netdata=..
	 */
	public String getResponseData(String path, String appdata, String netdata) {
		// Both values are URL-encoded, and Utils.urlEncode turns a null into an empty value.
		String url = getServerUrl() + "/" + path + "?appdata=" + Utils.urlEncode(appdata) + "&netdata=" + Utils.urlEncode(netdata);
		return new HttpURLObj().read(url, SdkConst.USER_AGENT, 5000);
	}

	/**
	 * SDK 서버 API 호출: &lt;server&gt;/path?qstr
	 */
	public String getServerResponseData(String path, String qstr) {
		// qstr is appended as given, so the caller must encode it.
		return new HttpURLObj().read(getServerUrl() + "/" + path + "?" + qstr, SdkConst.USER_AGENT, 5000);
	}

	/**
	 * API 응답(JSON)을 파싱해서 응답 Map으로 보관한다.
	 * @return 응답 JSON, 비어 있으면 null
	 */
	public JSONObject apiResponseToJSONObject(String responseData) {
		JSONObject responseJSON = JSONObjectUtils.parsingJSON(responseData);
		// responseMap is replaced even when parsing fails, and the JSON is returned only when the
		// cast produced a map, so a null return always matches a null responseMap.
		responseMap = JSONObjectUtils.castJSONObjectToDataMap(responseJSON);
		return responseMap == null ? null : responseJSON;
	}

	/**
	 * 로그인 완료: 로그인 정보를 보관(암호화 저장)하고 로그인 리스너를 부른다.
	 */
	public void setLoginComplete(JSONObject responseJSON) {
		DataMap loginMap = JSONObjectUtils.castJSONObjectToDataMap(responseJSON);
		LoginVO newLoginVO = new LoginVO();
		newLoginVO.setGuid(loginMap.getLong("guid"));
		newLoginVO.setLoginkey(loginMap.getString("loginkey"));
		newLoginVO.setIdsort(loginMap.getInt("idsort"));
		newLoginVO.setUnique_code(loginMap.getString("unique_code"));
		newLoginVO.setUser_nickname(loginMap.getString("user_nickname"));
		newLoginVO.setAccess_token(loginMap.getString("access_token"));
		newLoginVO.setAccess_time(loginMap.getString("access_time"));
		newLoginVO.setAdult_flag(loginMap.getString("adult_flag"));
		loginVO = newLoginVO;
		// The whole reply is encrypted and stored, not the LoginVO; init later reads guid and
		// loginkey from it for auto login.
		SharedPreferencesUtils.getInstance().write(getPreferencesKey("LoginVO"), AppDataUtils.encryptJson(responseJSON), gameActivity);

		if (curListener != null) {
			curListener.Pgmp2UnityLoginListener(loginVO.getUnique_code(), loginVO.getUser_nickname(), loginVO.getAccess_token(), loginVO.getAccess_time(), loginVO.getAdult_flag());
		}
	}

	public void deleteLoginVO() {
		loginVO = null;
		// A null value is written to clear the stored login that init reads to choose between auto
		// and guest login.
		SharedPreferencesUtils.getInstance().write(getPreferencesKey("LoginVO"), null, gameActivity);
	}

	/**
	 * API 오류 안내 (어느 SDK 화면 위에서도 보이도록 Toast)
	 */
	public void apiErrorResult(int api_result, String api_result_msg) {
		// A null or empty message gives the generic text with the code, e.g. result 0 shows
		// "...(0)".
		String message = (api_result_msg == null || api_result_msg.isEmpty()) ? "일시적인 오류가 발생했습니다. (" + api_result + ")" : api_result_msg;
		Toast.makeText(gameActivity, message, Toast.LENGTH_SHORT).show();
	}

	public void setSharedPreferencesFirstAgree() {
		SharedPreferencesUtils.getInstance().write(getPreferencesKey("FirstAgree"), "1", gameActivity);
	}

	public void deleteSharedPreferencesFirstAgree() {
		SharedPreferencesUtils.getInstance().write(getPreferencesKey("FirstAgree"), null, gameActivity);
	}

	public int upgradeGuestToNaver(JSONObject data_json) {
		// Naver upgrades send no email, so google_email goes as null.
		return upgradeGuest(SdkConst.API_UPGRADE_GUEST_TO_NAVER, data_json, null);
	}

	public int upgradeGuestToGoogle(JSONObject data_json, String google_email) {
		return upgradeGuest(SdkConst.API_UPGRADE_GUEST_TO_GOOGLE, data_json, google_email);
	}

	public void openGuestUpgradeSuccessActivity() {
		Toast.makeText(gameActivity, "게스트 계정이 정회원으로 전환되었습니다.", Toast.LENGTH_SHORT).show();
	}

	public void googlePlayGameAchievementsLog(String method, String achievementsID, int numSteps, String personId, String googleEmail, JSONObject extra_json) {
		// numSteps is widened to long so both logs share one body.
		googlePlayGameLog(SdkConst.API_GOOGLE_PLAY_GAME_ACHIEVEMENTS_LOG, method, "achievements_id", achievementsID, "num_steps", numSteps, personId, googleEmail, extra_json);
	}

	public void googlePlayGameLeaderBoardsLog(String method, String leaderBoardsID, long score, String personId, String googleEmail, JSONObject extra_json) {
		googlePlayGameLog(SdkConst.API_GOOGLE_PLAY_GAME_LEADER_BOARDS_LOG, method, "leaderboards_id", leaderBoardsID, "score", score, personId, googleEmail, extra_json);
	}

	@SuppressWarnings("unchecked")
	private void googlePlayGameLog(String apiName, String method, String idName, String id, String valueName, long value, String personId, String googleEmail, JSONObject extra_json) {
		JSONObject netJsonObj = new JSONObject();
		netJsonObj.put("method", method);
		netJsonObj.put(idName, id);
		netJsonObj.put(valueName, value);
		netJsonObj.put("person_id", personId);
		netJsonObj.put("google_email", googleEmail);
		netJsonObj.put("extra_json", extra_json);
		requestApi(apiName, NetDataUtils.encryptJson(initGameVO.getNetkey(), netJsonObj));
	}

	@SuppressWarnings("unchecked")
	private int upgradeGuest(String apiName, JSONObject data_json, String google_email) {
		JSONObject netJsonObj = deviceJson();
		// Without a current login, guid 0 and a null loginkey are sent.
		netJsonObj.put("guid", loginVO == null ? 0L : loginVO.getGuid());
		netJsonObj.put("loginkey", loginVO == null ? null : loginVO.getLoginkey());
		netJsonObj.put("data_json", data_json);
		netJsonObj.put("google_email", google_email);
		JSONObject responseJSON = requestApi(apiName, NetDataUtils.encryptJson(initGameVO.getNetkey(), netJsonObj));
		// The result is read straight away because the next request replaces responseMap; on 1 the
		// reply becomes the new login and the login listener fires.
		int api_result = getApiResult();
		if (api_result == 1) {
			setLoginComplete(responseJSON);
		}
		return api_result;
	}

	/**
	 * ClientApiAsyncTask로 API를 부른다. appdata는 AutoLoginActivity와 같이 만든다.
	 */
	@SuppressWarnings("unchecked")
	private JSONObject requestApi(String apiName, String netdata) {
		// appdata carries appno, appkey and netkey, encrypted with the app data key; the caller
		// supplies netdata already encrypted.
		JSONObject appJsonObj = new JSONObject();
		appJsonObj.put("appno", appInfoVO.getAppno());
		appJsonObj.put("appkey", appInfoVO.getAppkey());
		appJsonObj.put("netkey", initGameVO.getNetkey());

		String responseData = null;
		try {
			// execute().get() blocks the calling thread until the task finishes; any exception
			// leaves responseData null, which is then passed to the parser.
			responseData = new ClientApiAsyncTask(apiName, AppDataUtils.encryptJson(appJsonObj), netdata).execute().get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apiResponseToJSONObject(responseData);
	}

	@SuppressWarnings("unchecked")
	private JSONObject deviceJson() {
		JSONObject netJsonObj = new JSONObject();
		netJsonObj.put("android_id", appInfoVO.getAndroid_id());
		netJsonObj.put("market_type", appInfoVO.getMarket_type());
		netJsonObj.put("game_ver", appInfoVO.getGame_ver());
		netJsonObj.put("device_model", appInfoVO.getDevice_model());
		netJsonObj.put("config_notify", appInfoVO.getConfig_notify());
		netJsonObj.put("pushid", appInfoVO.getPushid());
		return netJsonObj;
	}

	private int getApiResult() {
		// 0 stands for no reply map; success is 1.
		return responseMap == null ? 0 : responseMap.getInt(SdkConst.JSONKEY_API_RESULT);
	}

	private static JSONObject getJSONObject(JSONObject json, String key) {
		Object value = json.get(key);
		return value instanceof JSONObject ? (JSONObject) value : null;
	}

	private String getPreferencesKey(String name) {
		// Keys are per app: appno 12 and "LoginVO" give "12_LoginVO".
		return appInfoVO.getAppno() + "_" + name;
	}

	private void startApiActivity(Class<?> activityClass, String apiName) {
		Intent intent = new Intent(gameActivity, activityClass);
		intent.putExtra("apiName", apiName);
		gameActivity.startActivity(intent);
	}

	private static String getServerUrl() {
		// Dev mode uses the first dev URL; contextPath is appended here, and getResponseData then
		// adds "/" and the path.
		return (AppConst.isDEV() ? SdkConst.devApiHttpUrlList[0] : SdkConst.realApiLBUrl) + SdkConst.contextPath;
	}
}
