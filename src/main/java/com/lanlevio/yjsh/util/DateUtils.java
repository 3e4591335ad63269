/*
 * Calendar dates go through Joda-Time's LocalDate to a java.util.Date at local midnight;
 * comparison is strict.
 */
package com.lanlevio.yjsh.util;

import org.joda.time.LocalDate;

import java.util.Date;

public class DateUtils {

	/**
	 * Parses a yyyy-MM-dd date; text of another shape throws IllegalArgumentException.
	 */
	public static Date parse(String date) {
		return LocalDate.parse(date).toDate();
	}

	/**
	 * Equal instants give false.
	 */
	public static boolean isAfter(Date date, Date other) {
		return date.after(other);
	}
}
