package com.lanlevio.yjsh.stricky;

import android.view.View;

import com.lanlevio.yjsh.R;

/**
 * Simple click listener that listens to the button clicks in this
 * activity and performs the desired action
 */
class ClickListener implements View.OnClickListener {

	final ShSlhActivity activity;

	ClickListener(ShSlhActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Buttons are dispatched by view id. An id with no matching case, such as btn_list_toggle,
		// does nothing.
		switch (v.getId()) {
		case R.id.btn_list_style:
			activity.adapter.reload();
			break;
		case R.id.btn_refresh:
			// refreshes the list. handy for trying out scenarios
			activity.adapter.notifyDataSetChanged();
			break;
		case R.id.btn_reset_position:
			activity.adapter.clear();
			break;
		}
	}

}
