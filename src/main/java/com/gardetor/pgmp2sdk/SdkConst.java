/*
 * Holds the SDK's fixed values for server calls and sign-in handling as public static final
 * fields, with no methods: a request user-agent string, JSON key names, a context path with
 * load-balancer, random and dev base URL lists, the API and webview directory names, and the
 * script name of each API. Further groups give the ID kinds, the webview response type strings,
 * the string forms of true and false, and the level-product API script names.
 */
package com.gardetor.pgmp2sdk;

/**
 * SDK 실행 옵션변수 및 메세지등을 정의함.
 * <br>
 */
public class SdkConst {
	/** request userAgent(❤주의 . SDK에 사용하는 UserAgent는 절대 바꾸지 말것.) **/
	public static final String USER_AGENT = "PGP";
	
	/** http-json 프로토콜 파라메터 **/
	public static final String 
		NAME_JSON_KEYTYPE = "keytype"
		, NAME_JSON_RETURN = "return"
		, JSONKEY_API_RESULT = "api_result"
		, JSONKEY_API_RESULT_MSG = "api_result_msg"
		, JSONKEY_WEBVIEW_KIND = "webview_kind"
	;
	
	/*****************************************/
	/** ServerUrls 변수**/
	/*****************************************/
	
	/** serverURL **/
	public static final String 
        contextPath = "/pgp"
        , realApiLBUrl = "http://lb.example:9090"
		
		, realApiRandomUrlList[] = {
				"http://lb1.example:9090"
				, "http://lb2.example:9090"
		}
		
		, devApiHttpUrlList[] = {
				"http://dev.example:9091"
				, "http://test.example:9091"
		}
	
		, DIRNAME_API = "pgmp/api"
		, DIRNAME_WEBVIEW = "pgmp/webview"
		, API_INIT_GAME = "init_game.jsp"
		, API_REGISTER_GUEST = "register_guest.jsp"
		, API_AUTO_LOGIN = "auto_login.jsp"
		, API_PANG_LOGIN = "pang_login.jsp"
		, API_NAVER_LOGIN = "naver_login.jsp"
		, API_UPGRADE_GUEST_TO_NAVER = "upgrade_guest_to_naver.jsp"
		, API_GOOGLE_LOGIN = "google_login.jsp"
		, API_UPGRADE_GUEST_TO_GOOGLE = "upgrade_guest_to_google.jsp"
		, API_APPLE_LOGIN = "apple_login.jsp"
		, API_UPGRADE_GUEST_TO_APPLE = "upgrade_guest_to_apple.jsp"
		, API_FACEBOOK_LOGIN = "facebook_login.jsp"
		, API_UPGRADE_GUEST_TO_FACEBOOK = "upgrade_guest_to_facebook.jsp"
		, API_LOGOUT = "logout.jsp"
		, API_RESIGN_GAME = "resign_game.jsp"
		, API_CHECK_TOKEN = "check_token.jsp"
		, API_PURCHASE = "purchase.jsp"
		, API_USE_ASSETS = "use_assets.jsp"
		, API_CANCEL_RESIGN_GAME = "cancel_resign_game.jsp"
		, API_DELETE_RESIGN_GAME_NEWLOGIN = "delete_resign_game_and_newlogin.jsp"
		, API_CANCEL_RESIGN_GAME_RELOGIN = "cancel_resign_game_and_relogin.jsp"

		// 구글플레이 게임 로그 API
		, API_GOOGLE_PLAY_GAME_ACHIEVEMENTS_LOG = "google_play_game_achievements.jsp"
		, API_GOOGLE_PLAY_GAME_LEADER_BOARDS_LOG = "google_play_game_leaderboards.jsp"
		;


	/************/
	/** ID종류 **/
	/************/
	public static final int IDSORT_GARDETOR = 1;
	/**
	 * Each ID kind is a distinct power of two, so each one sets its own single bit.
	 */
	public static final int IDSORT_KAKAO = 2;
	/**
	 * The value 4 skips 3, so KAKAO plus GARDETOR, 1 + 2 = 3, matches no single kind.
	 */
	public static final int IDSORT_FACEBOOK = 4;
	/**
	 * Because the bits are distinct, GOOGLE plus NAVER, 8 + 16 = 24, is the only mix of kinds that
	 * sums to 24.
	 */
	public static final int IDSORT_GOOGLE = 8;
	/**
	 * NAVER takes the bit after GOOGLE, 16 = 1 << 4.
	 */
	public static final int IDSORT_NAVER = 16;

	/**
	 * APPLE takes 32, bit 5, the next free bit, so a new kind would need 64 to keep every bit
	 * distinct.
	 */
	public static final int IDSORT_APPLE = 32;


	/**
	 * WebView 에서 실행되는 인터페이스형식.
	 */
	public static final String
	WEBVIEW_RESPONSE_LOGIN = "webview_response_login",
	WEBVIEW_RESPONSE_LOGOUT = "webview_response_logout",
	WEBVIEW_RESPONSE_NULL = "webview_response_null",
	WEBVIEW_RESPONSE_LEVEL_PRODUCT = "webview_response_level_product_json";
	
	/**
	 * 문자열 : true, false
	 */
	public static final String
		TRUE_FOR_STRING = "true",
		FALSE_FOR_STRING = "false";

	/**
	 * 레벨 상품 지급 API
	 */
	public static final String
		API_GIVE_LEVEL_PRODUCT = "give_level_product.jsp",
		API_GIVE_NEW_USER_LEVEL_PRODUCT = "give_new_user_level_product.jsp",
		API_GIVE_COMEBACK_USER_LEVEL_PRODUCT = "give_comeback_user_level_product.jsp";

}
