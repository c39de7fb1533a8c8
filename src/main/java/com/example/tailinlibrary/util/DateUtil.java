/*
 * Formats and parses dates for callers that count time in whole seconds or use the "yyyy年MM月dd日"
 * pattern. Every method builds a new SimpleDateFormat and stores it in one of two shared static
 * fields, so no formatter settings carry over between calls.
 */
package com.example.tailinlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 * Reassigned by the parsing and Date-formatting methods on each call; used only within that
	 * call.
	 */
	private static SimpleDateFormat sdf;
	private static SimpleDateFormat sf;
	
	/**
	 * 当前日期
	 * 
	 * @return 当前日期的String形式
	 */
	public static String getCurrentDate() {
		Date d = new Date();
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		return sf.format(d);
	}

	public static String getCurrentYear() {
		Date d = new Date();
		sf = new SimpleDateFormat("yyyy");
		return sf.format(d);
	}

	public static String getCurrentMonth() {
		Date d = new Date();
		sf = new SimpleDateFormat("MM");
		return sf.format(d);
	}

	public static String getCurrentDay() {
		Date d = new Date();
		sf = new SimpleDateFormat("dd");
		return sf.format(d);
	}


	/**
	 * 获取当前时间
	 * 
	 * @return 当前时间的秒数
	 */
	public static long getCurrentTime() {
		// Integer division drops the milliseconds, so 1500 ms becomes 1 second.
		return new Date().getTime()/1000;
	}

		/**
	 * 时间转换为"yyyy年MM月dd日"
	 *
	 * @param time 秒数
	 * @return 该时间的String形式
	 */
	public static String getDateToString(long time) {
		// Takes seconds and multiplies by 1000, so 86400 becomes 86,400,000 ms; the result uses
		// the device's default time zone.
		Date d = new Date(time*1000);
		sf = new SimpleDateFormat("yyyy年MM月dd日");
		return sf.format(d);
	}
	public static String getYearFromTime(long times){
		Date d = new Date(times*1000);
		sf = new SimpleDateFormat("yyyy");
		return sf.format(d);
	}

	public static String getMonthFromTime(long times){
		Date d = new Date(times*1000);
		sf = new SimpleDateFormat("MM");
		return sf.format(d);
	}

	public static String getDayFromTime(long times){
		Date d = new Date(times*1000);
		sf = new SimpleDateFormat("dd");
		return sf.format(d);
	}



		/**
		 * 将"yyyy年MM月dd日"格式的时间转换为毫秒数，解析失败时返回当前时间
		 *
		 * @return 毫秒数
		 */
	public static long getLongToDate(String time) {
		sdf = new SimpleDateFormat("yyyy年MM月dd日");
		// Starts as now, so if parsing fails the current time is returned instead.
		Date date = new Date();
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Returns milliseconds, unlike the second-based inputs above; divide by 1000 before
		// passing this value to getDateToString.
		return date.getTime();
	}

	/**
	 * 时间转换为"yyyy年MM月dd日"
	 */
	public static String getStringFromDate(Date date){
		sdf = new SimpleDateFormat("yyyy年MM月dd日");
		return sdf.format(date);
	}
}
