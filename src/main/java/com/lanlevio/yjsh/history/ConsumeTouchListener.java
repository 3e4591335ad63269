package com.lanlevio.yjsh.history;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attached to the shortcut row. Consuming touches there keeps them from reaching the root's
 * ResetTouchListener.
 */
class ConsumeTouchListener implements View.OnTouchListener {
        final DateRangeFragment fragment;
        ConsumeTouchListener(DateRangeFragment fragment) {
          this.fragment = fragment;
        }

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// swallow the touch so it does not reach the views below
		return true;
	}

}
