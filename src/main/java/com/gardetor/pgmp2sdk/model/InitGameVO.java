/*
 * Carries init results as a mutable bean of six strings, one int and nine JSONObject maps, each
 * with a getter that returns the stored value and a setter that replaces it with no checks. The
 * class fills in nothing itself, so every field stays null, or 0 for check_result, until a caller
 * sets it. The JSONObject fields hold the very map passed in, and no copy is made here.
 */
package com.gardetor.pgmp2sdk.model;

import org.json.simple.JSONObject;

/**
 * SDK Init 정보 저장 
 */
public class InitGameVO {

	/**
	 * String values here and below are stored unchanged, because the setters do no trimming or
	 * empty checks.
	 */
	private String		netkey;
	private JSONObject	google_api_json;			// 구글 API 키 모음
	private JSONObject	naver_api_json;				// 네이버 API 키 모음
	private JSONObject	fb_api_json;				// 페이스북 API 키 모음
	private JSONObject	kakao_app_json;				// 카카오톡 API 키 모음
	private JSONObject	apple_api_json;				// 애플 API 키 모음	
	/**
	 * Being an int, this reads 0 on an object that was never set, and callers can't tell that
	 * apart from a real 0 result.
	 */
	private int			check_result;				// 정기점검 여부
	private String		check_message;				// 정기점검 메시지
	private String		check_period;				// 정기점검 기간
	private JSONObject	cafe_url_json;				// 카페페이지 URL 모음
	private JSONObject	blog_url_json;				// 블로그페이지 URL 모음
	private String		privacy_rule_url;			// 개인정보처리방침 정책 URL
	private String		terms_rule_url;				// 이용약관 정책 URL
	private String		operation_rule_url;			// 운영정책 정책 URL
	private JSONObject	game_option_json;			// 게임 옵션값들
	private JSONObject	pgmp_option_json;			// SDK 설정 옵션값들

	
	public String getNetkey() {
		return netkey;
	}
	public void setNetkey(String netkey) {
		this.netkey = netkey;
	}
	/**
	 * Returns the stored JSONObject reference itself, and json-simple's JSONObject is a HashMap,
	 * so a caller that puts or removes keys changes what every later getter call sees.
	 */
	public JSONObject getGoogle_api_json() {
		return google_api_json;
	}
	/**
	 * Keeps the passed map as is, null included, so the caller still shares it after the call.
	 */
	public void setGoogle_api_json(JSONObject google_api_json) {
		this.google_api_json = google_api_json;
	}
	public JSONObject getNaver_api_json() {
		return naver_api_json;
	}
	public void setNaver_api_json(JSONObject naver_api_json) {
		this.naver_api_json = naver_api_json;
	}
	public JSONObject getFb_api_json() {
		return fb_api_json;
	}
	public void setFb_api_json(JSONObject fb_api_json) {
		this.fb_api_json = fb_api_json;
	}
	public JSONObject getKakao_app_json() {
		return kakao_app_json;
	}
	public void setKakao_app_json(JSONObject kakao_app_json) {
		this.kakao_app_json = kakao_app_json;
	}
	public JSONObject getApple_api_json() {
		return apple_api_json;
	}
	public void setApple_api_json(JSONObject apple_api_json) {
		this.apple_api_json = apple_api_json;
	}
	public int getCheck_result() {
		return check_result;
	}
	public void setCheck_result(int check_result) {
		this.check_result = check_result;
	}
	public String getCheck_message() {
		return check_message;
	}
	public void setCheck_message(String check_message) {
		this.check_message = check_message;
	}
	public String getCheck_period() {
		return check_period;
	}
	public void setCheck_period(String check_period) {
		this.check_period = check_period;
	}
	public JSONObject getCafe_url_json() {
		return cafe_url_json;
	}
	public void setCafe_url_json(JSONObject cafe_url_json) {
		this.cafe_url_json = cafe_url_json;
	}
	public JSONObject getBlog_url_json() {
		return blog_url_json;
	}
	public void setBlog_url_json(JSONObject blog_url_json) {
		this.blog_url_json = blog_url_json;
	}
	public String getPrivacy_rule_url() {
		return privacy_rule_url;
	}
	public void setPrivacy_rule_url(String privacy_rule_url) {
		this.privacy_rule_url = privacy_rule_url;
	}
	public String getTerms_rule_url() {
		return terms_rule_url;
	}
	public void setTerms_rule_url(String terms_rule_url) {
		this.terms_rule_url = terms_rule_url;
	}
	public String getOperation_rule_url() {
		return operation_rule_url;
	}
	public void setOperation_rule_url(String operation_rule_url) {
		this.operation_rule_url = operation_rule_url;
	}
	public JSONObject getGame_option_json() {
		return game_option_json;
	}
	public void setGame_option_json(JSONObject game_option_json) {
		this.game_option_json = game_option_json;
	}
	/**
	 * The same sharing holds here as for the other JSON getters: the map returned is the one last
	 * passed to the setter.
	 */
	public JSONObject getPgmp_option_json() {
		return pgmp_option_json;
	}
	public void setPgmp_option_json(JSONObject pgmp_option_json) {
		this.pgmp_option_json = pgmp_option_json;
	}
	
}
