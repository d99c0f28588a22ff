package com.gardetor.pgmp2sdk.lib;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.simple.JSONObject;

/**
 * SDK의 로컬 저장소(SharedPreferences) 유틸. 값은 호출하는 쪽에서 암호화해서 넘긴다.
 */
public class SharedPreferencesUtils {

	/** SharedPreferences 파일명 */
	private static final String PREFERENCES_NAME = "pgmp2sdk";

	private SharedPreferencesUtils() {}

	private static class Singleton {
		private static final SharedPreferencesUtils instance = new SharedPreferencesUtils();
	}

	public static SharedPreferencesUtils getInstance() {
		return Singleton.instance;
	}

	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 저장값 읽기
	 * @return 저장된 문자열, 없으면 null
	 */
	public String read(String key, Context context) {
		return getPreferences(context).getString(key, null);
	}

	/**
	 * 저장값 쓰기. null 값은 그 key를 지운다.
	 * @return 저장 성공 여부
	 */
	public boolean write(String key, String value, Context context) {
		return getPreferences(context).edit().putString(key, value).commit();
	}

	/**
	 * key에 암호화된 JSON 기록에서 names 항목들을 지우고 다시 저장한다.
	 * @return 기록이 있고 다시 저장되었으면 true
	 */
	public boolean remove(String key, String[] names, Context context) {
		JSONObject record = AppDataUtils.decryptJson(read(key, context));
		if (record == null || names == null) return false;
		for (String name : names) {
			record.remove(name);
		}
		return write(key, AppDataUtils.encryptJson(record), context);
	}
}
