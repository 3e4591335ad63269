/*
 * Builds order numbers from the current time to the millisecond, a random number from 0 to 99
 * without zero padding, and a fixed suffix.
 */
package com.lanlevio.yjsh.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 订单号生成工具类
 */
public class OrderNoGenerator {
	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

	public static String generateOrderNo() {
		return dateFormat.format(new Date()) + new Random().nextInt(100)+"_YIPINHUI";
	}

}
