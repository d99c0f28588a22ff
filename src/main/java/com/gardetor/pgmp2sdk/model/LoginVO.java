/*
 * Holds one SDK login as a plain bean whose field names follow the server's login answer, so
 * underscored names such as access_token pair with getters such as getAccess_token. Each field has
 * exactly one getter and one setter with no checks. guid is a long and idsort an int; the other
 * six fields are strings that stay null until set.
 */
package com.gardetor.pgmp2sdk.model;

/**
 * SDK 로그인 정보 저장 (서버 로그인 응답의 이름 그대로)
 */
public class LoginVO {

	/**
	 * guid and loginkey are the pair that auto login receives as intent extras in the login screen
	 * tests; a guest login there has idsort 0.
	 */
	private long guid;
	private String loginkey;
	private int idsort;
	private String unique_code;
	private String user_nickname;
	private String access_token;
	private String access_time;
	private String adult_flag;

	public long getGuid() {
		return guid;
	}
	public void setGuid(long guid) {
		this.guid = guid;
	}
	public String getLoginkey() {
		return loginkey;
	}
	public void setLoginkey(String loginkey) {
		this.loginkey = loginkey;
	}
	public int getIdsort() {
		return idsort;
	}
	public void setIdsort(int idsort) {
		this.idsort = idsort;
	}
	public String getUnique_code() {
		return unique_code;
	}
	public void setUnique_code(String unique_code) {
		this.unique_code = unique_code;
	}
	public String getUser_nickname() {
		return user_nickname;
	}
	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}
	public String getAccess_token() {
		return access_token;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public String getAccess_time() {
		return access_time;
	}
	public void setAccess_time(String access_time) {
		this.access_time = access_time;
	}
	public String getAdult_flag() {
		return adult_flag;
	}
	public void setAdult_flag(String adult_flag) {
		this.adult_flag = adult_flag;
	}
}
