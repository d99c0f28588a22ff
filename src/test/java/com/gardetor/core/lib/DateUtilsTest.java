/*
 * Checks DateUtils on 14-character yyyyMMddHHmmss text: splitting it, formatting it by pattern
 * constants, reading database timestamps and adding months, days and minutes across month, year
 * and leap-day ends. It also checks that getDateStr follows GMT+9 whatever the default zone is.
 * Invalid lengths or fields give null or -1.
 */
package com.gardetor.core.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Job 20: DateUtils, with the 14-character yyyyMMddHHmmss and cal's computed day. */
public class DateUtilsTest {

	@Test
	public void aFourteenCharacterTimeSplitsAndFormatsAndCalKeepsTheComputedDay() throws Exception {
		// The 14 characters split into six fields plus the yyyyMMdd prefix.
		DataMap map = DateUtils.splitYmdhmsMap("20240131235958");
		assertEquals("2024", map.getString("yyyy"));
		assertEquals("01", map.getString("MM"));
		assertEquals("31", map.getString("dd"));
		assertEquals("23", map.getString("HH"));
		assertEquals("59", map.getString("mm"));
		assertEquals("58", map.getString("ss"));
		assertEquals("20240131", map.getString("yyyyMMdd"));
		assertEquals("2024-01-31 23:59:58", DateUtils.getDateFormatByYmdhms("20240131235958", DateUtils.yyyy_MM_dd_HHmmss));
		// Adding one month to January 31 lands on February 29, the last day of February in the
		// leap year 2024.
		assertEquals("20240229", DateUtils.cal("20240131", 1));
	}

	@Test
	public void formatsByLengthAndPattern() {
		// Thirteen characters are one short, so both calls give null.
		assertNull(DateUtils.splitYmdhmsMap("2024013123595"));
		assertNull(DateUtils.getDateFormatByYmdhms("2024013123595", DateUtils.yyyy_MM_dd));
		// Seventeen characters are accepted, and the characters after the minutes are ignored by
		// this pattern.
		assertEquals("2024-01-31 23:59", DateUtils.getDateFormatByYmdhms("20240131235958123", DateUtils.yyyy_MM_dd_HHmm));
		assertEquals("2024-01-31", DateUtils.getDateFormatByYmdhms("20240131235958", DateUtils.yyyy_MM_dd));
		// The unhyphenated yyyyMMdd pattern gives null here, while the hyphenated patterns format.
		assertNull(DateUtils.getDateFormatByYmdhms("20240131235958", DateUtils.yyyyMMdd));

		assertEquals("20240131235958", DateUtils.getDataBaseDateTimeFormat("2024-01-31 23:59:58.0", DateUtils.yyyyMMddHHmmss));
		assertEquals("23", DateUtils.getDataBaseDateTimeFormat("2024-01-31 23:59:58.0", DateUtils.FMT_HOUR));
		assertEquals(20240131235958L, DateUtils.getDataBaseYMDT("2024-01-31 23:59:58"));
		// A timestamp without a time part gives -1.
		assertEquals(-1L, DateUtils.getDataBaseYMDT("2024-01-31"));
		assertEquals(20240131090503L, DateUtils.getYMDT("20240131", 9, 5, 3));
		// A 9-character date and a minute of 60 are each rejected with -1.
		assertEquals(-1L, DateUtils.getYMDT("202401311", 9, 5, 3));
		assertEquals(-1L, DateUtils.getYMDT("20240131", 9, 60, 3));
	}

	@Test
	public void monthsAndDaysCarryAcrossMonthAndYearEnds() throws Exception {
		// November plus two months carries into January of the next year, and March minus three
		// carries back into the previous December.
		assertEquals("20250115", DateUtils.cal("20241115", 2));
		assertEquals("20231205", DateUtils.cal("20240305", -3));
		// addDay also accepts dotted dates, and 2024-12-31 plus one day rolls over to 20250101.
		assertEquals("20250101", DateUtils.addDay("2024.12.31", 1));
		assertEquals("20240229", DateUtils.addDay("20240228", 1));
		assertEquals("20240301", DateUtils.addDays("20240228", 2, DateUtils.yyyyMMdd));
		// 23:50 on January 31 plus 15 minutes carries into 00:05 on February 1.
		assertEquals("202402010005", DateUtils.addMinutes("202401312350", 15, DateUtils.yyyyMMddHHmm));
		assertEquals(29, DateUtils.getLastDay(2024, 2));
		// January 1 to January 31 counts as 30 days.
		assertEquals(30, DateUtils.getDayCalculate("20240101", "20240131", DateUtils.yyyyMMdd));
	}

	@Test
	public void hoursStopAt23TimesKeepNoMillisecondsAndDaysCarryIntoTheYear() throws Exception {
		// Hour 23 is the highest accepted value; 24 and 45 give -1.
		assertEquals(20241231230000L, DateUtils.getYMDT("20241231", 23, 0, 0));
		assertEquals(-1L, DateUtils.getYMDT("20241231", 24, 0, 0));
		assertEquals(-1L, DateUtils.getYMDT("20241231", 45, 0, 0));

		// The expected value is parsed in the default zone with whole seconds, so charToLong must
		// match it to the millisecond.
		long expected = new SimpleDateFormat(DateUtils.yyyyMMddHHmmss).parse("20241231235959").getTime();
		assertEquals(expected, DateUtils.charToLong("20241231235959"));

		assertEquals("20250101", DateUtils.addDate("20241231", 1, Calendar.DAY_OF_YEAR, "yyyyMMdd", "yyyyMMdd"));
		assertEquals("20231231", DateUtils.addDay("20240101", -1));
		// From June 1, 29 days reach June 30; July through January add 31+31+30+31+30+31+31 = 215,
		// giving 244 on January 31, and 6 more days give February 6.
		assertEquals("20250206", DateUtils.addDay("20240601", 250));
		// The span of 366 days crosses February 29, 2024, so the result is the same calendar date
		// one year later.
		assertEquals("20250115", DateUtils.addDay("20240115", 366));
	}

	@Test
	public void todayIsTheDateInGmtPlusNineWhateverTheDefaultZone() {
		// The default zone is changed and then restored in finally, so later tests still see the
		// original zone.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
		try {
			SimpleDateFormat seoul = new SimpleDateFormat("yyyyMMddHH");
			seoul.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
			// The hour is read before and after the call, so a change of hour between the two
			// formats still passes.
			String before = seoul.format(new Date());
			String today = DateUtils.getDateStr("yyyyMMddHH");
			assertTrue(today.equals(before) || today.equals(seoul.format(new Date())));
		} finally {
			TimeZone.setDefault(zone);
		}
	}
}
