/*
 * Holds app and device values as a mutable bean: each of the eight private fields has a plain
 * getter and setter with no checks, so the int fields read 0 and the String fields read null until
 * a setter runs.
 */
package com.gardetor.pgmp2sdk.model;

/**
 * SDK App 정보 저장
 */

public class AppInfoVO {

	/**
	 * Setters overwrite the stored value as given, so a later call replaces an earlier one, and
	 * null is accepted for every String field.
	 */
	private int appno;
	private String appkey;
	private int market_type;
	private String game_ver;
	private String device_model;
	private int config_notify;
	private String pushid;
	private String android_id;
	
	public int getAppno() {
		return appno;
	}
	public void setAppno(int appno) {
		this.appno = appno;
	}
	public String getAppkey() {
		return appkey;
	}
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	public int getMarket_type() {
		return market_type;
	}
	public void setMarket_type(int market_type) {
		this.market_type = market_type;
	}
	public String getGame_ver() {
		return game_ver;
	}
	public void setGame_ver(String game_ver) {
		this.game_ver = game_ver;
	}
	public String getDevice_model() {
		return device_model;
	}
	public void setDevice_model(String device_model) {
		this.device_model = device_model;
	}
	public int getConfig_notify() {
		return config_notify;
	}
	public void setConfig_notify(int config_notify) {
		this.config_notify = config_notify;
	}
	public String getPushid() {
		return pushid;
	}
	public void setPushid(String pushid) {
		this.pushid = pushid;
	}
	public String getAndroid_id() {
		return android_id;
	}
	public void setAndroid_id(String android_id) {
		this.android_id = android_id;
	}
}
