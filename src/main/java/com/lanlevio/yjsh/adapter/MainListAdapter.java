/*
 * Shows a list of string maps as platform one-line rows.
 */
package com.lanlevio.yjsh.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home list rows, one per map; a row shows the map's "title".
 */
public class MainListAdapter extends SimpleAdapter {

	public MainListAdapter(Context context, ArrayList<HashMap<String, String>> data) {
		// The from and to arrays pair by index, so only the title key fills text1, and any other
		// keys in a map are not shown.
		super(context, data, android.R.layout.simple_list_item_1, new String[]{"title"},
				new int[]{android.R.id.text1});
	}
}
