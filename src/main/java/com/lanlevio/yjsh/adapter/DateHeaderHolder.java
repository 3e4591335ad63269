/*
 * Caches the date text view of one DateGroupedAdapter header.
 */
package com.lanlevio.yjsh.adapter;

import android.widget.TextView;

class DateHeaderHolder {

	TextView dateView;
	final DateGroupedAdapter adapter;

	DateHeaderHolder(DateGroupedAdapter adapter) {
		this.adapter = adapter;
	}
}
