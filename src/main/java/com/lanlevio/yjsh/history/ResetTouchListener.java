/*
 * Resets the date range on touch and consumes the event. Since every event of a gesture calls
 * onTouch, one gesture may reset several times.
 */
package com.lanlevio.yjsh.history;

import android.view.MotionEvent;
import android.view.View;

class ResetTouchListener implements View.OnTouchListener {

  final DateRangeFragment fragment;

  ResetTouchListener(DateRangeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    fragment.reset();
    return true;
  }

}
