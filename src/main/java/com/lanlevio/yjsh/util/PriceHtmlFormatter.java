/*
 * Turns a price and a count into white HTML text reading "￥ price / num 笔", with the price nested
 * in four big tags so it shows largest.
 */
package com.lanlevio.yjsh.util;

import android.text.Html;

public class PriceHtmlFormatter {

	public static CharSequence formatPriceHtml(String price, int num) {
		return Html
				.fromHtml("<big><font color=\"#ffffff\" >￥&nbsp;</font></big><big><big><big><big><font color=\"#ffffff\" >"
						+ price
						+ "</font></big></big></big></big><big><font color=\"#ffffff\">&nbsp;/&nbsp;"
						+ num + "&nbsp;笔</font></big>");
	}
}
