/*
 * Date helpers: whole days between a time string and now, and minute:second formatting.
 */
package com.dalvezo.client4594.uitl;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式转换
 */
public class UtilDateFormat {

	/**
	 * 给定时间("yyyy-MM-dd hh:mm:ss")与当前时间相差的天数，已过去的为负数
	 */
	public static long transformToDiffDays(String time) {
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(time);
			// Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours ago
			// gives -1; a parse failure also returns 0.
			return (date.getTime() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 毫秒转 mm:ss
	 */
	public static String transformToTimeStr(int ms) {
		// The division truncates, so 61999 ms becomes 61 s and shows as 01:01.
		return transformToTimeSECStr(ms / 1000);
	}

	/**
	 * 秒转 mm:ss
	 */
	public static String transformToTimeSECStr(int seconds) {
		// Minutes are not capped at 59; 3725 seconds gives 62:05.
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
