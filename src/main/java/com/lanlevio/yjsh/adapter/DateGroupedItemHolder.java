/*
 * Caches the four text views of one DateGroupedAdapter row so getView can skip looking them up
 * again.
 */
package com.lanlevio.yjsh.adapter;

import android.widget.TextView;

class DateGroupedItemHolder {
	TextView amountView;
	TextView stateView;
	TextView timeView;
	TextView payTypeView;
	final DateGroupedAdapter adapter;

	DateGroupedItemHolder(DateGroupedAdapter adapter) {
		this.adapter = adapter;
	}
}
