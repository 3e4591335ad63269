/*
 * Cancel button handler that clears the date range through the fragment's reset.
 */
package com.lanlevio.yjsh.history;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

  final DateRangeFragment fragment;

  ResetClickListener(DateRangeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.reset();
  }

}
