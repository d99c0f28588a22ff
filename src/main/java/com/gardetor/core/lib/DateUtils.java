package com.gardetor.core.lib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 일자 처리 클래스
 */
public class DateUtils {

	public static final String FMT_YEAR = "yyyy";
	public static final String FMT_MON = "MM";
	public static final String FMT_DAY = "dd";
	public static final String FMT_HOUR = "HH";
	public static final String FMT_MINUTE = "mm";
	public static final String FMT_SECOND = "ss";
	public static final String FMT_HM = "HH:mm";
	public static final String FMT_TIME = "HH:mm:ss";
	public static final String FMT_HM2 = "HHmm";
	public static final String FMT_TIME2 = "HHmmss";
	public static final String yyyyMM = "yyyyMM";
	public static final String yyyyMMdd = "yyyyMMdd";
	public static final String yyyyMMddHHmm = "yyyyMMddHHmm";
	public static final String yyyyMMddHHmmss = "yyyyMMddHHmmss";//년월일시분초.
	public static final String yyyy_MM = "yyyy-MM";
	public static final String yyyy_MM_dd = "yyyy-MM-dd";
	public static final String yyyy_MM_dd_HHmm = "yyyy-MM-dd HH:mm";
	public static final String yyyy_MM_dd_HHmmss = "yyyy-MM-dd HH:mm:ss";
	public static final String yyyy_MM2 = "yyyy.MM";
	public static final String yyyy_MM_dd2 = "yyyy.MM.dd";
	public static final String yyyy_MM_dd_HHmm2 = "yyyy.MM.dd HH:mm";
	public static final String yyyy_MM_dd_HHmmss2 = "yyyy.MM.dd HH:mm:ss";
	public static final int FIELD_YEAR = Calendar.YEAR;
	public static final int FIELD_MON = Calendar.MONTH;
	public static final int FIELD_DAY = Calendar.DAY_OF_YEAR;


	/**
	 * 현재시간 조회
	 *
	 * @return long : 현재시간
	 */
	public static long getCurrentTime() {
		Date date = Calendar.getInstance().getTime();
		return date.getTime();
	}
	/**
	 * 현재시간 조회
	 *
	 * @return long : 현재시간
	 */
	public static long getCurrentTimeInMillis() {
		Calendar m_oCalendar = Calendar.getInstance(TimeZone.getDefault());
		return m_oCalendar.getTimeInMillis();
	}
	/**
	 * 현재시간 조회
	 *
	 * @param datePattern : 시간패턴
	 * ex) yyyy-MM-dd, yyyyMMdd, yyyy-MM-dd HH:mm:ss, yyyyMMdd HHmmss
	 */
	public static String getDateFormat(String datePattern ) {
		SimpleDateFormat lm_oFormat = new SimpleDateFormat(datePattern);
		return lm_oFormat.format(getCurrentTime());
	}
	/**
	 * timestamp 시간 조회
	 *
	 * @param datePattern : 시간패턴
	 * ex) yyyy-MM-dd, yyyyMMdd, yyyy-MM-dd HH:mm:ss, yyyyMMdd HHmmss
	 */
	public static String getDateFormat(long timestamp, String datePattern ) {
		SimpleDateFormat lm_oFormat = new SimpleDateFormat(datePattern);
		return lm_oFormat.format(new Date(timestamp));
	}

	/**
	 * String to Long
	 *
	 * @param pm_sDate
	 *            : yyyy-mm-dd형제의 일자 정보
	 * @return long : currentTimeInMillis
	 */
	public static long stringToLong(String pm_sDate) {

		long lm_lTime;
		Date lm_oDate;

		lm_oDate = java.sql.Date.valueOf(pm_sDate);
		lm_lTime = lm_oDate.getTime();

		return lm_lTime;
	}

	/**
	 * String to Long
	 *
	 * @param pm_sDate
	 *            : yyyyMMddHHmmss형제의 일자 정보
	 * @return long : currentTimeInMillis
	 */
	public static long charToLong(String pm_sDate) {

		String lm_sYear = pm_sDate.substring(0, 4);
		String lm_sMonth = pm_sDate.substring(4, 6);
		String lm_sDay = pm_sDate.substring(6, 8);

		String lm_sHour = pm_sDate.substring(8, 10);
		String lm_sMinute = pm_sDate.substring(10, 12);
		String lm_sSec = pm_sDate.substring(12, 14);
		Calendar lm_oCalendar = Calendar.getInstance();

		lm_oCalendar.set(Calendar.YEAR, Integer.parseInt(lm_sYear));
		lm_oCalendar.set(Calendar.MONTH, Integer.parseInt(lm_sMonth) - 1);
		lm_oCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(lm_sDay));

		lm_oCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(lm_sHour));
		lm_oCalendar.set(Calendar.MINUTE, Integer.parseInt(lm_sMinute));
		lm_oCalendar.set(Calendar.SECOND, Integer.parseInt(lm_sSec));
		lm_oCalendar.set(Calendar.MILLISECOND, 0);

		long lm_lDate = lm_oCalendar.getTime().getTime();

		return lm_lDate;
	}


	/**
	 * Oracle Date 또는 MySQL DateTime. 예측값YYYY-MM-DD HH:MM:dd.DDDDD
	 * @param  datetime, format
	 * @return
	 */
	public static String getDataBaseDateTimeFormat(String datetime, String format) {
		String rtnStr = datetime;
		if(datetime==null || datetime.isEmpty() || datetime.length() < 19 || format==null || format.isEmpty()) return rtnStr;

		if(format.equals(yyyy_MM_dd_HHmmss)) {
			rtnStr = datetime.substring(0, 19);//yyyy-MM-dd_HH:mm:ss
		} else if(format.equals(yyyy_MM_dd_HHmm)) {
			rtnStr = datetime.substring(0, 16);//yyyy-MM-dd_HH:mm
		} else if(format.equals(yyyy_MM_dd)) {
			rtnStr = datetime.substring(0, 10);//yyyy-MM-dd
		} else if(format.equals(yyyyMMdd)) {
			rtnStr = datetime.substring(0, 10).replace("-", "");//yyyyMMdd
		} else if(format.equals(FMT_HOUR)) {
			rtnStr = datetime.substring(11, 13);//HH
		} else if(format.equals(FMT_MINUTE)) {
			rtnStr = datetime.substring(14, 16);//mm
		} else if(format.equals(FMT_SECOND)) {
			rtnStr = datetime.substring(17, 19);//ss
		} else if(format.equals(yyyyMMddHHmmss)) {
			rtnStr =  datetime.substring(0, 10).replace("-", "");//yyyyMMdd
			rtnStr += datetime.substring(11, 13);//HH
			rtnStr += datetime.substring(14, 16);//mm
			rtnStr += datetime.substring(17, 19);//ss
		}

		return rtnStr;
	}
	/**
	 * Oracle Date. 예측값YYYY-MM-DD HH:MM:dd.DDDDD
	 * @param  datetime
	 * @return yyyyMMddHHmmss 숫자, 변환할 수 없으면 -1
	 */
	public static long getDataBaseYMDT(String datetime) {
		long value = -1;
		if(datetime==null || datetime.isEmpty() || datetime.length() < 19) return value;

		String s = null;
		s = getDataBaseDateTimeFormat(datetime, yyyyMMddHHmmss);
		if(s!=null && !s.isEmpty()) {
			try {
				value = Long.parseLong(s);//yyyyMMddHHmmss
			} catch (NumberFormatException e) {
				value = -1;
			}
		}
		s = null;

		return value;
	}

	/**
	 * 일자와 시, 분, 초를 yyyyMMddHHmmss 숫자로 변환
	 * @param  yymmdd, h, m, s
	 * @return
	 */
	public static long getYMDT(String yymmdd, int h, int m, int s) {
		long value = -1;
		if(yymmdd==null || yymmdd.isEmpty() || yymmdd.length() > 8) return value;
		if(!(-1 < h && h < 24)) return value;
		if(!(-1 < m && m < 60)) return value;
		if(!(-1 < s && s < 60)) return value;

		String _value = null;
		_value = "";
		_value += yymmdd;
		_value += h < 10 ? "0" + String.valueOf(h):String.valueOf(h);
		_value += m < 10 ? "0" + String.valueOf(m):String.valueOf(m);
		_value += s < 10 ? "0" + String.valueOf(s):String.valueOf(s);

		if(_value!=null && !_value.isEmpty() && _value.length()==14) {
			value = Long.parseLong(_value);//yyyyMMddHHmmss
		}
		_value = null;

		return value;
	}
	/**
	 * 분리Map반환. Key=yyyy, MM, dd, HH, mm, ss, yyyyMMdd
	 * @param  ymdhms
	 * @return
	 */
	public static DataMap splitYmdhmsMap(String ymdhms) {
		DataMap ymdhmsMap = null;
		if(ymdhms==null || ymdhms.isEmpty() || ymdhms.length() < 14 ) return ymdhmsMap;

		int datetimeLen = ymdhms.length();

		if(datetimeLen >= 14) {
			ymdhmsMap = new DataMap();
			ymdhmsMap.put(FMT_YEAR, ymdhms.substring(0, 4));
			ymdhmsMap.put(FMT_MON, ymdhms.substring(4, 6));
			ymdhmsMap.put(FMT_DAY, ymdhms.substring(6, 8));
			ymdhmsMap.put(FMT_HOUR, ymdhms.substring(8, 10));
			ymdhmsMap.put(FMT_MINUTE, ymdhms.substring(10, 12));
			ymdhmsMap.put(FMT_SECOND, ymdhms.substring(12, 14));
			ymdhmsMap.put(yyyyMMdd, ymdhmsMap.getString(FMT_YEAR)+ymdhmsMap.getString(FMT_MON)+ymdhmsMap.getString(FMT_DAY));
		}

		return ymdhmsMap;
	}
	/**
	 * YYYYMMDDHHMMSS일자 변환
	 * @param  ymdhms, format
	 * @return
	 */
	public static String getDateFormatByYmdhms(String ymdhms, String format) {
		String rtnStr = null;
		DataMap ymdhmsMap = splitYmdhmsMap(ymdhms);
		if(ymdhmsMap==null || ymdhmsMap.size()<=0) return rtnStr;

		int datetimeLen = ymdhms.length();

		if(datetimeLen >= 14) {
			if(yyyy_MM_dd_HHmmss.equals(format)) {
				rtnStr = ymdhmsMap.getString(FMT_YEAR)+"-"+ymdhmsMap.getString(FMT_MON)+"-"+ymdhmsMap.getString(FMT_DAY)
						+" "+ymdhmsMap.getString(FMT_HOUR)+":"+ymdhmsMap.getString(FMT_MINUTE)+":"+ymdhmsMap.getString(FMT_SECOND);
			} else if(yyyy_MM_dd_HHmm.equals(format)) {
				rtnStr = ymdhmsMap.getString(FMT_YEAR)+"-"+ymdhmsMap.getString(FMT_MON)+"-"+ymdhmsMap.getString(FMT_DAY)
						+" "+ymdhmsMap.getString(FMT_HOUR)+":"+ymdhmsMap.getString(FMT_MINUTE);
			} else if(yyyy_MM_dd.equals(format)) {
				rtnStr = ymdhmsMap.getString(FMT_YEAR)+"-"+ymdhmsMap.getString(FMT_MON)+"-"+ymdhmsMap.getString(FMT_DAY);
			}
		}
		return rtnStr;
	}

	/**
	 * 일자 차를 구함
	 *
	 * @param begin
	 *            java.lang.String 시작일자
	 * @param end
	 *            java.lang.String 종료일자
	 * @param datePattern
	 *            java.lang.String 일자 패턴
	 * @return long 일자차
	 * @exception Exception
	 */
	public static long getDayCalculate(String begin, String end, String datePattern) throws Exception {
		SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
		Date beginDate = formatter.parse(begin);
		Date endDate = formatter.parse(end);
		long diff = endDate.getTime() - beginDate.getTime();
		long diffDays = diff / (24 * 60 * 60 * 1000);

		return diffDays;
	}

	/**
	 * 월의 마지막 날을 구하는 함수
	 *
	 * @param year
	 *            int 년
	 * @param month
	 *            int 월
	 * @return int 월의 마지막 일
	 */
	public static int getLastDay(int year, int month) {
		Calendar calendar = Calendar.getInstance();

		calendar.set(year, month - 1, 1);

		return calendar.getActualMaximum(Calendar.DATE);
	}

	/**
	 * 기준일자로부터 지정한 일수만큼 증가 시킨 결과를 datePattern 형식으로 리턴한다.
	 * 예를 들어 기준일자가 20080701일 경우 3을 더하면 20080704로 결과가 나온다.
	 *
	 * @param str
	 *            java.lang.String 기준이 될 일자
	 * @param days
	 *            int 증가 시킬 일수
	 * @param datePattern
	 *            java.lang.String 일자형식
	 * @return java.lang.String 날자가 증가된 결과
	 * @exception java.text.ParseException
	 */
	public static String addDays(String str, int days, String datePattern) throws ParseException {

		SimpleDateFormat fmt = new SimpleDateFormat(datePattern);
		Date date = fmt.parse(str);
		date.setTime(date.getTime() + (long) days * 1000 * 60 * 60 * 24);

		return fmt.format(date);
	}

	/**
	 * 기준일자로부터 지정한 일수만큼 증가 시킨 결과를 datePattern 형식으로 리턴한다.
	 * 전달된 date 객체도 변경된다.
	 *
	 * @param date
	 *            java.util.Date 기준이 될 일자
	 * @param days
	 *            int 증가 시킬 일수
	 * @param datePattern
	 *            java.lang.String 일자형식
	 * @return java.lang.String 날자가 증가된 결과
	 * @exception java.text.ParseException
	 */
	public static String addDays(Date date, int days, String datePattern) throws ParseException {

		SimpleDateFormat fmt = new SimpleDateFormat(datePattern);

		date.setTime(date.getTime() + (long) days * 1000 * 60 * 60 * 24);

		return fmt.format(date);
	}

	/**
	 * 기준일시로부터 지정한 시간만큼 증가 시킨 결과를 format 형식으로 리턴한다.
	 *
	 * @param str
	 *            java.lang.String 기준이 될 일시
	 * @param hours
	 *            double 증가 시킬 시간
	 * @param format
	 *            java.lang.String 일자형식
	 * @return java.lang.String 시간이 증가된 결과
	 * @exception java.text.ParseException
	 */
	public static String addHours(String str, double hours, String format) throws ParseException {

		SimpleDateFormat fmt = new SimpleDateFormat(format);
		Date date = fmt.parse(str);

		date.setTime(date.getTime() + (long) (hours * 1000 * 60 * 60));

		return fmt.format(date);
	}

	/**
	 * 기준일시로부터 지정한 분만큼 증가 시킨 결과를 format 형식으로 리턴한다.
	 *
	 * @param str
	 *            java.lang.String 기준이 될 일시
	 * @param minutes
	 *            long 증가 시킬 분
	 * @param format
	 *            java.lang.String 일자형식
	 * @return java.lang.String 분이 증가된 결과
	 * @exception java.text.ParseException
	 */
	public static String addMinutes(String str, long minutes, String format) throws ParseException {

		SimpleDateFormat fmt = new SimpleDateFormat(format);
		Date date = fmt.parse(str);

		date.setTime(date.getTime() + (minutes * 1000 * 60));

		return fmt.format(date);
	}

	/**
	 * 년월일자 오프셋 처리
	 *
	 * @param dateStr
	 *            java.lang.String 기준일자
	 * @param val
	 *            int 값
	 * @return java.lang.String 처리된 yyyyMMdd
	 * @exception java.lang.Exception
	 */
	public static String addDay(String dateStr, int val) throws Exception {

		dateStr = DateUtils.trimDateStr(dateStr);

		return addDate(dateStr, val, Calendar.DAY_OF_YEAR, "yyyyMMdd", "yyyyMMdd");
	}

	/**
	 * 숫자 이외의 문자를 제거한다. (예: "2010.12.01" -> "20101201")
	 *
	 * @param src
	 * @return
	 * @throws Exception
	 */
	public static String trimDateStr(String src) throws Exception {

		char[] chars = new char[src.length()];
		src.getChars(0, src.length(), chars, 0);
		char[] digits = new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9', '0' };

		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];

			boolean ok = false;

			for (int j = 0; j < digits.length; j++) {
				if (c == digits[j]) {
					ok = true;

					break;
				}
			}

			if (ok) {
				buf.append(c);
			}
		}

		return buf.toString();
	}

	/**
	 * 년월일자 오프셋 처리
	 *
	 * @param dateStr
	 *            java.lang.String 기준일자
	 * @param val
	 *            int 값
	 * @param field
	 *            int 값
	 * @param thisFormat
	 *            java.lang.String 기준 포맷
	 * @param toFormat
	 *            java.lang.String 리턴 포맷
	 * @return java.lang.String dateStr이 toFormat 포맷으로 변환되고 오프셋 처리된 결과
	 * @exception java.lang.Exception
	 */
	public static String addDate(String dateStr, int val, int field, String thisFormat, String toFormat) throws Exception {

		SimpleDateFormat formatter = new SimpleDateFormat(thisFormat);

		Date date = formatter.parse(dateStr);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(field, val);

		date = calendar.getTime();
		formatter = new SimpleDateFormat(toFormat);

		return formatter.format(date);
	}

	/**
	 * 현재일자 조회
	 *
	 * @param toFormat
	 *            : 출력일자 포맷
	 * @return
	 */
	public static String getDateStr(String toFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(toFormat);
		formatter.setTimeZone(getCalendar().getTimeZone());

		return formatter.format(getTime());
	}

	/**
	 * 현재일자 조회
	 *
	 * @return
	 */
	public static Date getTime() {
		Date virtualday = getCalendar().getTime();

		return virtualday;
	}

	/**
	 * GMT+09:00 시간대의 현재일자 조회
	 *
	 * @return
	 */
	public static Calendar getCalendar() {
		Calendar calendar = Calendar.getInstance();
		TimeZone tz = TimeZone.getTimeZone("GMT+09:00");
		calendar.setTimeZone(tz);

		return calendar;
	}

	/**
	 * 기준일자에서 개월수 더하기, 빼기.
	 *
	 * @param dateStr
	 *            java.lang.String 기준일자
	 * @param val
	 *            int 값
	 * @return java.lang.String 처리된 yyyyMMdd
	 * @exception java.lang.Exception
	 */
	public static String cal(String dateStr, int val) throws Exception {
		String _date = "";
		String _monthSize = "";
		String _daySize = "";

		String _year = dateStr.substring(0, 4);
		String _month = dateStr.substring(4, 6);
		String _day = dateStr.substring(6, 8);

		Calendar cal = Calendar.getInstance();

		cal.set(Integer.parseInt(_year), Integer.parseInt(_month) - 1, Integer.parseInt(_day));
		cal.add(Calendar.MONTH, val); // 기준일로부터 개월수 연산함

		// 추가 연산된 날짜를 가져와서 처리합니다.
		_date += cal.get(Calendar.YEAR);

		_monthSize += (cal.get(Calendar.MONTH) + 1);
		_daySize += cal.get(Calendar.DAY_OF_MONTH);

		if (_monthSize.length() == 1)
			_date += "0" + _monthSize;
		else
			_date += _monthSize;

		if (_daySize.length() == 1)
			_date += "0" + _daySize;
		else
			_date += _daySize;

		return _date;
	}
}
