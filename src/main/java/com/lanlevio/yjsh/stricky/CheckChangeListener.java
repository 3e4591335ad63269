package com.lanlevio.yjsh.stricky;

import android.widget.CompoundButton;

import com.lanlevio.yjsh.R;

/**
 * This listener listens to all the settings checkboxes
 * on the activity and updates the list view accordingly
 * 这个监听器 监听activity上的checkbox状态改变
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ShSlhActivity activity;

	CheckChangeListener(ShSlhActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One listener serves all four check boxes, chosen by view id. An id without a case is
		// ignored.
		switch (buttonView.getId()) {
		case R.id.cb_are_sticky:
			activity.listView.setAreHeadersSticky(isChecked);
			break;
		case R.id.cb_are_faded:
			// Takes effect on the next offset change. An alpha already applied is not reset here.
			activity.fadeHeaders = isChecked;
			break;
		case R.id.cb_under_header:
			activity.listView.setDrawingListUnderStickyHeader(isChecked);
			break;
		case R.id.cb_fast_scroll_visible:
			// Both fast-scroll flags follow the box so that unchecking also hides the scroller.
			activity.listView.setFastScrollEnabled(isChecked);
			activity.listView.setFastScrollAlwaysVisible(isChecked);
			break;
		}
	}
}
