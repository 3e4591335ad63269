/*
 * Compares decimal strings by numeric value through BigDecimal, so "2.50" equals "2.5"; unparsable
 * input throws NumberFormatException.
 */
package com.lanlevio.yjsh.util;

import java.math.BigDecimal;

/**
 * 用于数值比较
 */
public class DecimalUtils {

	public static int compareDecimal(String lhs, String rhs) {
		return new BigDecimal(lhs).compareTo(new BigDecimal(rhs));
	}

	public static boolean isGreaterOrEqual(String lhs, String rhs) {
		return compareDecimal(lhs, rhs) >= 0;
	}
}
