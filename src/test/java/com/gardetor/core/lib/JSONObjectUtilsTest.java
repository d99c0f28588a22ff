/*
 * Checks JSONObjectUtils when it turns JSON text into JSONObject, DataMap and lists of DataMaps,
 * including nested objects and JSON kept inside string values. Empty objects and arrays, broken
 * text and missing keys all give null instead of empty results.
 */
package com.gardetor.core.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.simple.JSONObject;
import org.junit.Test;

import java.util.List;

/** Job 19: JSON text to JSONObject, DataMap and lists of DataMaps. */
public class JSONObjectUtilsTest {

	/**
	 * opt is a nested object, while sub holds JSON as an escaped string, so the two need different
	 * helpers.
	 */
	private static final String ANSWER = "{\"api_result\":1,\"guid\":1001,\"name\":\"게스트\",\"opt\":{\"alarm\":1},\"sub\":\"{\\\"x\\\":2}\"}";

	@Test
	public void anAnswerBecomesADataMapWithItsNestedObjects() {
		DataMap map = JSONObjectUtils.parsingJSONTextToDataMap(ANSWER);
		assertEquals(1, map.getInt("api_result"));
		assertEquals(1001L, map.getLong("guid"));
		assertEquals("게스트", map.getString("name"));
		// A nested object stays a JSONObject inside the map and has to be cast before its typed
		// getters can be used.
		assertEquals(1, JSONObjectUtils.castJSONObjectToDataMap((JSONObject) map.get("opt")).getInt("alarm"));
		// The string under sub is parsed on demand, and its numbers come back as Long, hence 2L.
		assertEquals(2L, JSONObjectUtils.parsingJSON(map, "sub").get("x"));
		assertEquals(2, JSONObjectUtils.parsingJSONTextToDataMap(map, "sub").getInt("x"));
	}

	@Test
	public void listsKeepOnlyNonEmptyObjects() {
		// The empty middle object is dropped, so the list holds two maps and index 1 holds a=3.
		List<DataMap> list = JSONObjectUtils.castJSONArrayToListMap("[{\"a\":1},{},{\"a\":3}]");
		assertEquals(2, list.size());
		assertEquals(3, list.get(1).getInt("a"));
		// An empty array gives null, not an empty list.
		assertNull(JSONObjectUtils.castJSONArrayToListMap("[]"));
		assertEquals(2, JSONObjectUtils.parsingJSONArray(JSONObjectUtils.parsingJSONTextToDataMap("{\"l\":\"[1,2]\"}"), "l").size());
	}

	@Test
	public void emptyOrBrokenTextGivesNull() {
		assertNull(JSONObjectUtils.parsingJSON("{\"a\":"));
		assertNull(JSONObjectUtils.parsingJSON(""));
		assertNull(JSONObjectUtils.parsingJSONArray((String) null));
		// An empty object gives a null DataMap, both from text and from a JSONObject.
		assertNull(JSONObjectUtils.parsingJSONTextToDataMap("{}"));
		assertNull(JSONObjectUtils.castJSONObjectToDataMap(new JSONObject()));
		// A key that is missing gives null, both from an empty map and from a map with other keys.
		assertNull(JSONObjectUtils.parsingJSON(new DataMap(), "a"));
		assertNull(JSONObjectUtils.parsingJSON(JSONObjectUtils.parsingJSONTextToDataMap("{\"b\":1}"), "a"));
	}
}
