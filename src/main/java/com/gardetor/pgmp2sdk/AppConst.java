package com.gardetor.pgmp2sdk;

/**
 * 1.App실행 옵션변수 및 메세지등을 정의함.
 * <br>
 */
public class AppConst {
	
	// 디버깅모드
	private static boolean DEV = false;
	
	public static boolean isDEV() {
		return DEV;
	}
	
	protected static void setDEV(boolean isDEV) {
		DEV = isDEV;
	}
	
	/********************/
	/** 로깅 변수 **/
	/*******************/
	
	/** 프로젝트 구분태그 **/
	public static final String TAG = "PGMP2SDK-GPGames";
	
	/** SDK 버전 **/
	public static final String VERSION = "pgmp2sdkGPGames_v2.9.1.3";

	
	/** Activity에서 상태바를 사용안함 **/
	public static final boolean isNotUseStatusBarInActivity = true;
	
	/********************/
	/** ActivityResultCode 변수 **/
	/*******************/
	// 주의. 다른걸 호출하는 부분과 중복없도록 한다.
	public static final int ON_ACTIVITY_REQUEST_CODE_BLANK = 501;				// 빈값 
	public static final int ON_ACTIVITY_REQUEST_CODE_CHECK_GAME = 512; 			// 게임 체크
	public static final int ON_ACTIVITY_REQUEST_CODE_ACTIVITY = 507;			// startActivityForResult
	public static final int ON_ACTIVITY_REQUEST_CODE_WEBSITE = 551;				// 웹사이트 페이지 열기
	public static final int ON_ACTIVITY_REQUEST_CODE_MAPP_PERMISSION = 571; 	// 마쉬멜로 - Android 6.0 퍼미션 설정창
	
	public static final int ON_ACTIVITY_RESULT_CODE_LOGIN = 601; 				// 로그인
	public static final int ON_ACTIVITY_RESULT_CODE_LOGOUT = 603; 				// 로그아웃
	public static final int ON_ACTIVITY_RESULT_CODE_APP_CLOSE = 651; 			// 메인앱 종료
	public static final int ON_ACTIVITY_RESULT_CODE_CLOSE = 652; 				// 닫기
	public static final int ON_ACTIVITY_RESULT_CODE_NO_RETURN = 699; 			// startActivityForResult - 결과값 없음.
	public static final int ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE = 666; 		// Activity 닫기
	public static final int ON_ACTIVITY_RESULT_CODE_FIRST_ACTIVITY_CLOSE = 630; // 첫번째 Activity 닫기
	
	
	/*******************/
	/** 파일업로드 콜백 변수  **/
	/*******************/
	public final static int INPUT_FILE_REQUEST_CODE = 1;
		
	
	
	/********************************************/
	/** ActivityCompat#requestPermissions(...)  */
	/** - Android에서 지원되는 기능 권한 **/
	/*******************************************/
	
	// PGMP초기화
	public static final int ON_REQUEST_PERMISSION_RESULT_PGMP_INIT = 7101;
	// WEBVIEW - QNA설정
	public static final int ON_REQUEST_PERMISSION_RESULT_WEBVIEW_QNA = 7103;
	// 네이버 카페 SDK
	public static final int ON_REQUEST_PERMISSION_RESULT_NAVER_CAFE_SDK = 7104;
	// 구글플레이 게임
	public static final int ON_REQUEST_PERMISSION_RESULT_GOOGLE_PLAY_GAMES = 7105;
	
	/*************************/
	// Dialog 배경 dim 정도
	public static final float ACTIVITY_BACKGROUND_DIM_AMOUNT = 0.7f;
	public static final float ACTIVITY_BACKGROUND_DIM_AMOUNT_SNS = 0.2f;
	
}
