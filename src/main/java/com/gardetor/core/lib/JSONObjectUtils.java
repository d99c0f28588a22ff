package com.gardetor.core.lib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * 1.JSON문자열을 JSONObject으로 파싱
 * 
 * <br>
 * 2.JSON문자열을 DataMap으로 파싱
 * 
 * <br>
 */
public class JSONObjectUtils {
	
	/**
	 * DataMap의 key을 대상으로 json문자열을 파싱함.
	 * @param paramMap : json문자열이 있는 DataMap
	 * @param key : json문자열을 넣은 key명
	 * @return JSONObject
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject parsingJSON(DataMap paramMap, String key) {
		JSONObject jsonObj = null;
		if(paramMap != null && paramMap.size() > 0) {
			if(paramMap.get(key) != null) jsonObj = parsingJSON(paramMap.getString(key));
		}
		return jsonObj;
	}
	
	/**
	 * json문자열을 JSONObject형태포맷으로 파싱함.
	 * @param jsonText : json문자열
	 * @return JSONObject
	 */
	public static JSONObject parsingJSON(String jsonText) {
		JSONObject jsonObj = null;
		if(jsonText != null && !jsonText.isEmpty()) {
			try {
				JSONParser jsonParser = new JSONParser();
	        	jsonObj = (JSONObject) jsonParser.parse(jsonText);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
        return jsonObj;
	}
	
	/**
	 * DataMap의 key을 대상으로 json문자열을 파싱함.
	 * @param paramMap : json문자열이 있는 DataMap
	 * @param key : json문자열을 넣은 key명
	 * @return JSONArray
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray parsingJSONArray(DataMap paramMap, String key) {
		JSONArray jsonObj = null;
		if(paramMap != null && paramMap.size() > 0) {
			if(paramMap.get(key) != null) jsonObj = parsingJSONArray(paramMap.getString(key));
		}
		return jsonObj;
	}
	
	/**
	 * json문자열을 JSONArray형태포맷으로 파싱함.
	 * @param jsonText : json문자열
	 * @return JSONArray
	 */
	public static JSONArray parsingJSONArray(String jsonText) {
		JSONArray jsonObj = null;
		if(jsonText != null && !jsonText.isEmpty()) {
			try {
				JSONParser jsonParser = new JSONParser();
				jsonObj = (JSONArray) jsonParser.parse(jsonText);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
        return jsonObj;
	}
	
	
	/**
	 * json(Array)-문자열을 List&lt;DataMap&gt;형태로 변환함.
	 * @param jsonText : json문자열
	 * @return List&lt;DataMap&gt;
	 */
	public static List<DataMap> castJSONArrayToListMap(String jsonText) {
		List<DataMap> listMap = null;
		if(jsonText != null && !jsonText.isEmpty()) {
			DataMap dMap = null;
			JSONArray jsonArr = parsingJSONArray(jsonText);
			if(jsonArr != null && jsonArr.size() > 0) {
				listMap = new ArrayList<DataMap>();
				for(int i=0;i<jsonArr.size();i++) {
					dMap = castJSONObjectToDataMap((JSONObject)jsonArr.get(i));
					if(dMap != null && dMap.size() > 0) {
						listMap.add(dMap);
					}
				}
			}
		}
		return listMap;
	}
	
	/**
	 * JSONObject을 map형태(java.util.Map구현체)의 DataMap으로 변환함.
	 * @param jsonObj : JSONObject
	 * @return DataMap
	 */
	@SuppressWarnings("unchecked")
	public static DataMap castJSONObjectToDataMap(JSONObject jsonObj) {
		DataMap dMap = null;
		if(jsonObj != null && jsonObj.size() > 0) {
			dMap = new DataMap();
	        for(Iterator<String> iter = jsonObj.keySet().iterator(); iter.hasNext();) {
	        	String key = iter.next();
	        	dMap.put(key, jsonObj.get(key));
	        }
		}
        return dMap;
	}
	
	/**
	 * DataMap의 key을 대상으로 json문자열을 파싱해서 DataMap으로 변환함.
	 * @param paramMap : json문자열이 있는 DataMap
	 * @param key : json문자열을 넣은 key명
	 * @return DataMap
	 */
	public static DataMap parsingJSONTextToDataMap(DataMap paramMap, String key) {
		DataMap dMap = null;
		if(paramMap != null && paramMap.size() > 0) {
			if(paramMap.get(key) != null) dMap = parsingJSONTextToDataMap(paramMap.getString(key));
		}
		return dMap;
	}
	
	/**
	 * json(Object)-문자열을 map형태(java.util.Map구현체)의 DataMap으로 변환함.
	 * @param jsonText : json문자열
	 * @return DataMap
	 */
	public static DataMap parsingJSONTextToDataMap(String jsonText) {
		DataMap dMap = null;
		if(jsonText != null && !jsonText.isEmpty()) {
			JSONObject jsonObj = parsingJSON(jsonText);
			if(jsonObj != null && jsonObj.size() > 0) {
				dMap = castJSONObjectToDataMap(jsonObj);
			}
		}
		return dMap;
	}
}
