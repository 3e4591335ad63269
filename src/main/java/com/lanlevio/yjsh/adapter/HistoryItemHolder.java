/*
 * Holds the four text views of one HistoryItemAdapter row, stored as that row's tag for reuse.
 */
package com.lanlevio.yjsh.adapter;

import android.widget.TextView;

class HistoryItemHolder {
	
	public TextView amountView;
	public TextView stateView;
	public TextView timeView;
	public TextView payTypeView;

	final HistoryItemAdapter adapter;

	HistoryItemHolder(HistoryItemAdapter adapter) {
		this.adapter = adapter;
	}
}
