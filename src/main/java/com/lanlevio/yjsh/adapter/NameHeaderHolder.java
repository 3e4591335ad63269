/*
 * Caches the letter text view of one NameIndexAdapter header.
 */
package com.lanlevio.yjsh.adapter;

import android.widget.TextView;

class NameHeaderHolder {
	
	TextView letterView;
	final NameIndexAdapter adapter;
	
	NameHeaderHolder(NameIndexAdapter adapter) {
		this.adapter = adapter;
	}
}
