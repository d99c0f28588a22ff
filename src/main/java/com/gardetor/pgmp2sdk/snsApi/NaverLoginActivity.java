package com.gardetor.pgmp2sdk.snsApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginDefine;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.gardetor.core.lib.DataMap;
import com.gardetor.pgmp2sdk.AppConst;
import com.gardetor.pgmp2sdk.AsyncTask.ClientApiAsyncTask;
import com.gardetor.pgmp2sdk.Interface.Pgmp2EventListener;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.gardetor.pgmp2sdk.lib.AppDataUtils;
import com.gardetor.pgmp2sdk.lib.DialogBoxUtils;
import com.gardetor.pgmp2sdk.lib.NetDataUtils;
import com.gardetor.pgmp2sdk.model.AppInfoVO;
import com.gardetor.pgmp2sdk.model.InitGameVO;
import com.gardetor.pgmp2sdk.model.LoginVO;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.json.simple.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <pre>
 * 네이버 로그인 프로세스
 * - OAuth 2.0 로그인과 API 호출을 처리하는 Activity
 * </pre>
 */

public class NaverLoginActivity extends Activity {

    // 기본 변수 선언
    private Pgmp2Sdk pgmp2Sdk = null;                       // SDK 메인 클래스
    private Activity curAct = null;                         // 현재 activity
    private Context curCtx = null;                          // 현재 context
    private AppInfoVO appInfoVO = null;                      // 앱정보 VO
    private InitGameVO initGameVO = null;                   // 초기값 VO
    private LoginVO loginVO = null;                         // 로그인정보 VO
    private DataMap cafeUrlMap = null;                      // 네이버 카페 로그인 정보 Map
    private String apiName = null;                          // API 명

    // 네아로 설정값
    private String OAUTH_CLIENT_NAME = "네이버 아이디로 로그인";      // App 이름
    /**
     * Filled from package_name in initData and passed as the last init argument.
     */
    private String OAUTH_callback_intent_url = null;

    // 네아로 Instance
    private OAuthLogin mOAuthLoginInstance;

    // 결과값
    private Map<String, HashMap<String, String>> naverProfileMap = null;

    // 계정 분리 Key
    private final String xmlUserResult = "result";
    /**
     * First-level names under the data element: "result" holds resultcode, "response" holds the
     * profile fields.
     */
    private final String xmlUserProfile = "response";

    /**
     * Activity 생성
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 기본 변수 Setting
        pgmp2Sdk = Pgmp2Sdk.getInstance();                                      // SDK 메인 클래스
        curAct = this;                                                          // 현재 activity
        curCtx = this;                                                          // 현재 context

        // DATA setting
        initGameVO = pgmp2Sdk.getInitGameVO();                                  // 초기값 VO
        appInfoVO = pgmp2Sdk.getAppInfoVO();                                    // 앱정보 VO
        loginVO = pgmp2Sdk.getLoginVO();                                        // 로그인정보 VO
        cafeUrlMap = pgmp2Sdk.getCafeUrlMap();                                  // 네이버 카페 로그인 정보 Map

        // Intent 가 있을경우 추출하여 처리
        Bundle bundle = this.getIntent().getExtras();
        // apiName stays null when the intent has no apiName extra.
        if (bundle != null) {
            if (bundle.size() > 0) {
                if (bundle.containsKey("apiName")) {
                    apiName = bundle.getString("apiName");
                }
            }
        }

        // 화면 설정
        this.setRequestedOrientation(pgmp2Sdk.getGameOrientation());    // 게임 화면 가로, 세로 선택
        this.setFinishOnTouchOutside(false);                                   // popup창이 외부터치를 통해서 닫히지 않도록 처리
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);         // 키보드가 올라와야 하는 activity에 처리해주지 않으 경우 키보드가 가려질 수 있다
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();        // 다이얼로그 뒷배경 dim 처리
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = AppConst.ACTIVITY_BACKGROUND_DIM_AMOUNT_SNS;
        this.getWindow().setAttributes(lpWindow);

        // 네이버 인증 개발버전 판별 true:개발버전,false:실서버(릴리즈)
        OAuthLoginDefine.DEVELOPER_VERSION = false;

        // 네아로 init
        initData();
    }

    /**
     * 가로-세로 변경시 또는 화면 회전시 호출됨.
     *
     * @param newConfig newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            int orientation = newConfig.orientation;
        }
    }

    /**
     * 초기화 함수
     * 네이버 로그인 간편로그인모듈,프로필모듈 초기화
     */
    private void initData() {
        mOAuthLoginInstance = OAuthLogin.getInstance();
        String OAUTH_CLIENT_ID = null;
        String OAUTH_CLIENT_SECRET = null;

        // Without naver_api_json the OAuth instance is never initialised and no login window
        // opens, so the activity stays open with nothing started.
        if (initGameVO == null || initGameVO.getNaver_api_json() == null || initGameVO.getNaver_api_json().size() <= 0) {
            return;
        }

        // 네이버 로그인 초기화시 필요한 패키지명
        OAUTH_callback_intent_url = initGameVO.getNaver_api_json().get("package_name").toString();            // 패키지명
        OAUTH_CLIENT_ID = initGameVO.getNaver_api_json().get("client_id").toString();                         // 네이버 로그인에 사용될 Key
        OAUTH_CLIENT_SECRET = initGameVO.getNaver_api_json().get("client_secret").toString();                 // 네이버 로그인에 사용될 Secret

        // 네이버 카페 로그인일 경우
        if (pgmp2Sdk.isUseNaverCafeSDK()) {
            // Cafe credentials replace the client id and secret, but the callback package name
            // still comes from naver_api_json.
            OAUTH_CLIENT_ID = cafeUrlMap.getString("android_naver_client_id");                 // 네이버 카페 로그인에 사용될 Key
            OAUTH_CLIENT_SECRET = cafeUrlMap.getString("android_naver_client_secret");        // 네이버 카페 로그인에 사용될 Secret
        }

        if(Build.VERSION.SDK_INT > 16){
            // 네이버 로그인 초기화
            mOAuthLoginInstance.init(
                    curCtx
                    , OAUTH_CLIENT_ID
                    , OAUTH_CLIENT_SECRET
                    , OAUTH_CLIENT_NAME
                    , OAUTH_callback_intent_url
            );
        } else{
            // 네이버 로그인 초기화
            mOAuthLoginInstance.init(
                    curCtx
                    , OAUTH_CLIENT_ID
                    , OAUTH_CLIENT_SECRET
                    , OAUTH_CLIENT_NAME
                    , OAUTH_callback_intent_url
            );
        }

        /**
         * 네이버 로그아웃
        */
        if (mOAuthLoginInstance != null) {
            // Runs before the access token check below, so any earlier Naver session is logged out
            // first.
            mOAuthLoginInstance.logout(curCtx);
        }

        /**
         * 1. 로그인 인증이 안된 경우
         *      1-1. 네아로 로그인창으로 처리
         * 2. 현재 액세스 토큰이 존재하면
        */
        if (mOAuthLoginInstance != null && mOAuthLoginInstance.getAccessToken(curCtx) != null) {
            new RequestApiTask().execute();
        } else {
            /**
             * 1. 네아로 로그인창으로 처리
            */
            mOAuthLoginInstance.startOauthLoginActivity(NaverLoginActivity.this, mOAuthLoginHandler);
        }
    }

    /**
     * 디바이스 키 설정
     *
     * @param keyCode keyCode
     * @param event event
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 로그인 정보가 없을 때 back key 처리
                if(loginVO == null) {
                    Intent myIntent = new Intent();
                    // Result code 666 plus Pgmp2UnityNoLoginCloseListener("1") is the same signal
                    // sent at every no-login exit; keep all of them in step.
                    setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, myIntent);

                    Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
                    if(pgmp2EventListener != null) {
                        pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");
                    }
                    pgmp2EventListener = null;
                }
                // Back is always consumed, so it never closes this activity. With a login present
                // it does nothing at all.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * ============================================= 네이버 로그인 구현부 =============================================
     */

    /**
     * 로그인 인증 요청을 수행하며 OAuth 인증을 통해 네이버 아이디 로그인을 수행하는 함수
     * mOAuthLoginHandler : 네아로 로그인 프로세스에 대한 응답잫을 처리하는 Handler
    */
    private OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {
        /**
         * OAuth 인증을 요청하고, 네이버 아이디 로그인 프로세스가 끝난 결과를 받는 Handler
         * @param success : OAuth 인증 의사를 사용자가 승인했는 동의의 response / true(동의하여 계정연결), false(에러상태이거나 동의안함)
        */
        public void run(boolean success) {
            String errorCode = null;

            // 로그인 성공할 경우
            if(success) {
                // 액세스 토큰이 있으면 프로필 조회
                String accessToken = mOAuthLoginInstance.getAccessToken(curCtx);
                // If login succeeds but the token is null or empty, nothing further runs and the
                // activity stays open.
                if (accessToken != null && !accessToken.isEmpty()) {
                    new RequestApiTask().execute();
                }
            // 로그인 실패할 경우
            } else {
                // Any error code other than user_cancel shows the network dialog, and this handler
                // does not finish the activity itself.
                errorCode = mOAuthLoginInstance.getLastErrorCode(curCtx).getCode();

                if(errorCode != null) {
                    // 사용자가 로그인창에서 취소 버튼을 누른 경우
                    if(errorCode.equals("user_cancel")) {
                        // naver_login.jsp 전송시에만
                        if(apiName.equals("naver_login.jsp")) {
                            Intent myIntent = new Intent();
                            setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, myIntent);

                            Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
                            if(pgmp2EventListener != null) {
                                pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");
                            }
                            pgmp2EventListener = null;
                        }

                        // 네아로 종료 처리
                        curAct.finish();

                        // 사용자가 로그인창에서 취소 버튼을 누른 경우 제외하고 전부 경고창 호출
                    } else {
                        // 네트워크 에러 경고창 호출
                        DialogBoxUtils.getInstance().networkWarningDialogBox(curAct, curCtx, true);
                    }
                }
            }
        }
    };

    /**
     * OAuth 인증이 완료 되었을 경우 access token을 성공적으로 발급 받아 정상적인 API 호출이 가능한 상태인지 확인하고, AsyncTask를 이용하여 프로필 API를 호출하는 함수
    */
    private class RequestApiTask extends AsyncTask<Void, Void, String> {
        /**
         * 프로필 조회 전 선작업 설정 함수
        */
        @Override
        protected void onPreExecute() {
        }

        /**
         * 프로필 조회
        */
        @Override
        protected String doInBackground(Void... params) {
            // The XML endpoint is needed because AsyncTaskNaverProfile parses the reply as XML,
            // not JSON.
            String url = "https://openapi.naver.com/v1/nid/getUserProfile.xml";
            // Reads the token on the background thread, right before the profile request.
            String at = mOAuthLoginInstance.getAccessToken(curCtx);
            return mOAuthLoginInstance.requestApi(curCtx, at, url);
        }

        /**
         * 프로필 조회 결과 처리
        */
        protected void onPostExecute(String content) {
            // Runs on the UI thread, so the parsing and dialogs in AsyncTaskNaverProfile can touch
            // views.
            AsyncTaskNaverProfile(content);
        }
    }

    /**
     * 네이버 사용자 프로필 정보를 json형태로 변경하여 Relunch시 전달될 response에 추가하는 함수
     * @param AsyncTaskResponse : 네이버 사용자 프로필 정보
     */
    private void AsyncTaskNaverProfile(String AsyncTaskResponse) {
        InputSource is = null;
        DocumentBuilderFactory dbFactory = null;
        DocumentBuilder dBuilder = null;
        Document xml = null;
        Node tmpNode = null;
        Node tmpNode2 = null;
        NodeList cols = null;
        NodeList childList1 = null;
        NodeList childList2 = null;
        HashMap<String, String> tmpMap = null;

        // Only parser and XPath exceptions are caught here, and a reply that is not XML shows the
        // login failure dialog; the server call below has its own catch.
        try {
            is = new InputSource(new StringReader(AsyncTaskResponse));
            dbFactory = DocumentBuilderFactory.newInstance();
            // Coalescing folds CDATA sections into the nearby text, so getTextContent gives one
            // string per profile field even when the server wraps values in CDATA.
            dbFactory.setCoalescing(true);
            // DTD 선언을 허용하지 않음 (지원하지 않는 파서는 무시)
            try {
                // Refuses any DOCTYPE in the profile XML. Parsers without this feature throw
                // ParserConfigurationException, which is ignored here, so parsing then goes on
                // without the restriction.
                dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            dBuilder = dbFactory.newDocumentBuilder();

            // data 태그 기준으로 동적으로 파싱
            xml = dBuilder.parse(is);
            // Merges adjacent text nodes so each field reads as one text node.
            xml.getDocumentElement().normalize();

            XPathFactory xpathFactory = XPathFactory.newInstance();
            XPath xpath = xpathFactory.newXPath();
            String expression = "//data";
            // Matches data elements at any depth, but only the first match is read below.
            cols = (NodeList) xpath.evaluate(expression, xml, XPathConstants.NODESET);

            if(cols.getLength() > 0) {
                // 첫번째 data 태그의 자식 태그별로 하위 태그명-값 Map 생성
                naverProfileMap = new HashMap<String, HashMap<String, String>>();

                tmpNode = cols.item(0);

                if(tmpNode != null) {
                    if(tmpNode.getNodeType() == Node.ELEMENT_NODE) {
                        childList1 = tmpNode.getChildNodes();
                        if(childList1 != null && childList1.getLength() > 0) {
                            // Builds a two-level map from the first data element, e.g.
                            // <data><result><resultcode>00</resultcode></result><response><email>a</email></response></data>
                            // gives {result={resultcode=00}, response={email=a}}. Whitespace text
                            // between elements is stored under "#text", and a repeated element
                            // name overwrites the earlier one.
                            for (int i = 0; i < childList1.getLength(); i++) {
                                // 2차 HashMap 초기화
                                tmpMap = null;

                                tmpNode2 = childList1.item(i);
                                if(tmpNode2 != null) {
                                    if(tmpNode2.getNodeType() == Node.ELEMENT_NODE) {
                                        tmpMap = new HashMap<String, String>();
                                        childList2 = tmpNode2.getChildNodes();
                                        if(childList2 != null && childList2.getLength() > 0) {
                                            for (int j = 0; j < childList2.getLength(); j++) {
                                                tmpMap.put(childList2.item(j).getNodeName(), childList2.item(j).getTextContent());
                                            }
                                        }
                                    }
                                }
                                // Runs for every child node, not only elements, so text children
                                // also get an entry (with a null map).
                                naverProfileMap.put(childList1.item(i).getNodeName(), tmpMap);
                            }
                        }
                    }
                }
            }

            // 결과값 처리
            if(naverProfileMap != null && naverProfileMap.size() > 0) {
                JSONObject data_json = null;

                tmpMap = naverProfileMap.get(xmlUserResult);
                // resultcode 가 00이면 정상
                if(tmpMap != null) {
                    if (tmpMap.get("resultcode") != null) {
                        // Only resultcode "00" fills data_json. Any other code, or a missing
                        // result or response element, leaves it null and ends in the login failure
                        // dialog below.
                        if (tmpMap.get("resultcode").equals("00")) {
                            // 프로필 Data 를 data_json에 담는다.
                            tmpMap = naverProfileMap.get(xmlUserProfile);
                            if(tmpMap != null && tmpMap.size() > 0) {
                                data_json = new JSONObject();
                                // Copies every key from the response map, including any "#text"
                                // entries from whitespace.
                                Iterator keys = tmpMap.keySet().iterator();
                                while (keys.hasNext()) {
                                    String key = (String)keys.next();
                                    data_json.put(key, tmpMap.get(key));
                                }
                            }
                        }
                    }
                }

                // 프로필 데이터가 있고 Client API 실행 상태일 경우
                if(data_json != null && data_json.size() > 0 && pgmp2Sdk.isClientApiExecute()) {
                    // upgrade_guest_to_naver.jsp 일경우
                    if (apiName.equals("upgrade_guest_to_naver.jsp")) {
                        // A result of 1 is treated as success; anything else falls to the message
                        // dialog.
                        int api_result = pgmp2Sdk.upgradeGuestToNaver(data_json);

                        if (api_result == 1) {
                            pgmp2Sdk.openGuestUpgradeSuccessActivity();
                            curAct.finish();

                        } else {
                            // The dialog is shown only when a response map exists and its message
                            // is non-empty. Otherwise the activity stays open.
                            if (pgmp2Sdk.getResponseMap() != null && !pgmp2Sdk.getResponseMap().getString("api_result_msg").isEmpty()) {
                                DialogBoxUtils.getInstance().showAlertDialogBoxAndFinish(curAct, curCtx, "네이버 정회원 전환", pgmp2Sdk.getResponseMap().getString("api_result_msg"));
                            }
                        }

                        // naver_login.jsp 일경우
                    } else if (apiName.equals("naver_login.jsp")) {
                        int api_result = 0;
                        String key = null;
                        JSONObject appJsonObj = null;
                        JSONObject netJsonObj = null;
                        String appdata = null;
                        String netdata = null;
                        JSONObject responseJSON = null;
                        ClientApiAsyncTask clientApi = null;
                        String responseData = null;

                        try {
                            // ----------------------------
                            // P2.1) 네이버 로그인 API 검증
                            // ----------------------------

                            // data setting
                            appJsonObj = new JSONObject();
                            appJsonObj.put("appno", appInfoVO.getAppno());                             // 앱번호
                            appJsonObj.put("appkey", appInfoVO.getAppkey());                           // 앱키
                            appJsonObj.put("netkey", initGameVO.getNetkey());                         // 네트워크키

                            netJsonObj = new JSONObject();
                            netJsonObj.put("data_json", data_json);
                            netJsonObj.put("android_id", appInfoVO.getAndroid_id());                   // 단말기 고유ID
                            netJsonObj.put("config_notify", appInfoVO.getConfig_notify());             // 푸시 ON/OFF
                            netJsonObj.put("pushid", appInfoVO.getPushid());                           // 푸시 토큰
                            netJsonObj.put("market_type", appInfoVO.getMarket_type());                 // 마켓타입
                            netJsonObj.put("game_ver", appInfoVO.getGame_ver());                       // 게임버젼
                            netJsonObj.put("device_model", appInfoVO.getDevice_model());               // 디바이스 모델명

                            // data encrypt
                            appdata = AppDataUtils.encrypt(appJsonObj);
                            // netdata is encrypted with the same netkey that also travels inside
                            // appdata.
                            netdata = NetDataUtils.encryptJson(initGameVO.getNetkey(), netJsonObj);

                            // ClientApiAsyncTask start
                            clientApi = new ClientApiAsyncTask(apiName, appdata, netdata);
                            // get() blocks the calling thread until ClientApiAsyncTask finishes.
                            // This code runs from onPostExecute, so the UI thread waits for the
                            // server response.
                            responseData = clientApi.execute().get();

                            responseJSON = pgmp2Sdk.apiResponseToJSONObject(responseData);
                            if (responseJSON != null && responseJSON.size() > 0) {
                                api_result = 0;

                                // 1.결과값 처리
                                key = "api_result";

                                // A missing or empty api_result leaves api_result at 0, which
                                // takes the failure branch.
                                if (responseJSON.get(key) != null && !responseJSON.get(key).toString().isEmpty()) {
                                    // A non-numeric api_result throws NumberFormatException. It is
                                    // caught below, and the screen then closes as a failed login.
                                    api_result = Integer.parseInt(responseJSON.get(key).toString());
                                }

                                // ----------------------------
                                // P2.2) 정상 로그인시 LoginVO setting
                                // ----------------------------
                                // 2.1)정상 로그인
                                if (api_result == 1) {
                                    // Login state is set from the server response before the
                                    // activity closes.
                                    pgmp2Sdk.setLoginComplete(responseJSON);
                                    curAct.finish();

                                    // 2.2)로그인 실패시
                                } else {
                                    // On a failed login the stored login info is cleared before
                                    // the error is reported.
                                    pgmp2Sdk.deleteLoginVO();

                                    // 로그인 실패시 결과값 처리
                                    key = "api_result_msg";
                                    // A missing message is passed on as an empty string.
                                    String api_result_message = (responseJSON.get(key) == null) ? "" : responseJSON.get(key).toString();

                                    // 오류 메시지 처리
                                    pgmp2Sdk.apiErrorResult(api_result, api_result_message);

                                    // 게임화면 띄워주기위한 처리
                                    Intent myIntent = new Intent();
                                    // Same no-login close signal as the back key and cancel paths,
                                    // sent before finishing.
                                    setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, myIntent);
                                    Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
                                    if(pgmp2EventListener != null) {
                                        pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");
                                    }
                                    pgmp2EventListener = null;

                                    curAct.finish();
                                }

                                // ----------------------------
                                // P2.2) end
                                // ----------------------------
                            }

                            // ----------------------------
                            // P2.1) end
                            // ----------------------------
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Object clean-up
                            appJsonObj = null;
                            netJsonObj = null;
                            appdata = null;
                            netdata = null;
                            clientApi = null;
                            responseData = null;
                            responseJSON = null;
                        }

                        // 예외나 빈 응답으로 검증이 끝나지 않았으면 로그인 실패로 닫는다
                        if (!curAct.isFinishing()) {
                            pgmp2Sdk.apiErrorResult(api_result, "");
                            setResult(AppConst.ON_ACTIVITY_RESULT_CODE_ACTIVITY_CLOSE, new Intent());
                            Pgmp2EventListener pgmp2EventListener = pgmp2Sdk.getCurListener();
                            if(pgmp2EventListener != null) {
                                pgmp2EventListener.Pgmp2UnityNoLoginCloseListener("1");
                            }
                            curAct.finish();
                        }

                        // 그외 작업일경우
                    } else {
                        // Any other apiName with valid profile data just closes with no server
                        // call.
                        curAct.finish();
                    }
                } else {
                    // 경고창 호출
                    DialogBoxUtils.getInstance().showAlertDialogBoxAndFinish(curAct, curCtx, "로그인 실패", "Naver 회원 로그인이 실패했습니다. 잠시 후 다시 시도해주십시오.");
                }
            }

        } catch (SAXException se) {
            se.printStackTrace();
            DialogBoxUtils.getInstance().showAlertDialogBoxAndFinish(curAct, curCtx, "로그인 실패", "Naver 회원 로그인이 실패했습니다. 잠시 후 다시 시도해주십시오.");
        } catch (IOException ie) {
            ie.printStackTrace();
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        } catch (XPathExpressionException xee) {
            xee.printStackTrace();
        }
    }

    /**
     * 토큰 삭제를 처리하는 함수
    */
    private class DeleteTokenTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread; updateView is then called on the UI thread.
            mOAuthLoginInstance.logoutAndDeleteToken(curCtx);
            return null;
        }

        protected void onPostExecute(Void v) {
            updateView();
        }
    }

    /**
     * async 작업시 deprecated warring 표시 하지 않기 위해서 Annotation 처리 함
    */
    @SuppressWarnings("deprecation")
    private void updateView() {
    }

    /**
     * OAuth 방식에 적용된 토큰의 만료를 막기 위한 토큰 갱신을 진행하는 함수
    */
    private class RefreshTokenTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            return mOAuthLoginInstance.refreshAccessToken(curCtx);
        }

        protected void onPostExecute(String res) {
            updateView();
        }
    }

    /**
     * ============================================= 네이버 로그인 구현부 end =============================================
     */
}
