/*
 * Returns dates of the current week, month, quarter and year as yyyy-MM-dd strings built from the
 * current Joda-Time DateTime.
 */
package com.lanlevio.yjsh.util;

import org.joda.time.DateTime;

public class DateRanges {

	public static String currentQuarterStart() {
		return quarterStartDate(currentMonth());
	}
	public static String currentQuarterEnd() {
		return quarterEndDate(currentMonth());
	}
	public static String quarterStartDate(int month) {
		DateTime dateTime = DateTime.now();
		// Maps a month to the first month of its quarter: month 8 gives (7 / 3) * 3 + 1 = 7, so
		// July.
		int firstMonth = (((month - 1) / 3 + 1) - 1) * 3 + 1;
		if (firstMonth < 1) {
			firstMonth = 1;
		}
		// The pattern writes the literal day 01, so the day moved by setCopy and withMaximumValue
		// never shows in the result.
		return dateTime.monthOfYear().setCopy(firstMonth).dayOfMonth().withMaximumValue().toString("yyyy-MM-01");
	}

	public static String quarterEndDate(int month) {
		DateTime dateTime = DateTime.now();
		int firstMonth = (((month - 1) / 3 + 1) - 1) * 3 + 1;
		if (firstMonth < 1) {
			firstMonth = 1;
		}
		// Two months past the quarter's first month, at that month's last day: month 8 gives the
		// 30th of September of this year.
		return dateTime.monthOfYear().setCopy(firstMonth).plusMonths(2).dayOfMonth().withMaximumValue()
				.toString("yyyy-MM-dd");
	}

	public static String weekStart() {
		// Joda weeks are ISO weeks, so these run Monday to Sunday.
		return DateTime.now().dayOfWeek().withMinimumValue().toString("yyyy-MM-dd");
	}
	public static String weekEnd() {
		return DateTime.now().dayOfWeek().withMaximumValue().toString("yyyy-MM-dd");
	}

	public static String monthStart() {
		return DateTime.now().dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
	}
	public static String monthEnd() {
		return DateTime.now().dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
	}

	public static String yearStart() {
		return DateTime.now().dayOfYear().withMinimumValue().toString("yyyy-MM-dd");
	}
	public static String yearEnd() {
		return DateTime.now().dayOfYear().withMaximumValue().toString("yyyy-MM-dd");
	}
	private static int currentMonth() {
		return DateTime.now().getMonthOfYear();
	}
}
