/*
 * Caches the text view that shows the full shop name in one NameIndexAdapter row.
 */
package com.lanlevio.yjsh.adapter;

import android.widget.TextView;

class NameItemHolder {
	
	TextView letterView;
	final NameIndexAdapter adapter;
	
	NameItemHolder(NameIndexAdapter adapter) {
		this.adapter = adapter;
	}
}
