/*
 * Checks DataMap's typed getters and their defaults for missing or blank values, and its natural
 * order by the "sort" entry. Each test builds small maps with the varargs helper and compares the
 * results of the getters or of compareTo.
 */
package com.gardetor.core.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 19: DataMap's getters and their defaults, and its order by "sort". */
public class DataMapTest {

	@SuppressWarnings("unchecked")
	private static DataMap map(Object... keysAndValues) {
		DataMap map = new DataMap();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void gettersReadAnyValueAsTextAndDefaultWhenMissingOrBlank() {
		// Values are read through their text, so a Long 7 reads as int 7 and as "7", and
		// "9000000000", which exceeds int range, is read through getLong.
		DataMap map = map("n", 7L, "big", "9000000000", "flag", "true", "blank", " ");
		assertEquals(7, map.getInt("n"));
		assertEquals("7", map.getString("n"));
		assertEquals(9000000000L, map.getLong("big"));
		assertTrue(map.getBoolean("flag"));

		assertEquals("", map.getString("none"));
		assertEquals(0, map.getInt("none"));
		// A blank string counts as missing, so the numeric getters give 0 and getBoolean gives
		// false.
		assertEquals(0, map.getInt("blank"));
		assertEquals(0L, map.getLong("blank"));
		assertFalse(map.getBoolean("none"));
		assertFalse(map.getBoolean("blank"));
	}

	@Test
	public void sortComparesNumbersAsNumbersAndOtherwiseAsText() {
		// The String "10" and the Integer 9 are mixed here, and the expected order is numeric: -1,
		// 9, 10, 100. Text order would give "-1", "10", "100", "9".
		List<DataMap> numbers = new ArrayList<DataMap>(Arrays.asList(map("sort", "10"), map("sort", 9), map("sort", "-1"), map("sort", "100")));
		Collections.sort(numbers);
		assertEquals(Arrays.asList("-1", "9", "10", "100"), Arrays.asList(numbers.get(0).getString("sort"),
			numbers.get(1).getString("sort"), numbers.get(2).getString("sort"), numbers.get(3).getString("sort")));

		// Values that are not numbers compare as text, so "b10" comes before "b9".
		assertTrue(map("sort", "b10").compareTo(map("sort", "b9")) < 0);
		assertTrue(map("sort", "b").compareTo(map()) > 0);
		assertTrue(map("sort", "10").compareTo(map()) > 0);
		// These two values differ by 4000000000, which exceeds int range, yet the result must
		// still be positive.
		assertTrue(map("sort", "2000000000").compareTo(map("sort", "-2000000000")) > 0);
	}
}
