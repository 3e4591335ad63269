/*
 * Fills the date fields with the current week, month, quarter or year range from DateRanges,
 * chosen by the clicked view's id.
 */
package com.lanlevio.yjsh.history;

import android.view.View;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.util.DateRanges;

class QuickRangeClickListener implements View.OnClickListener {
  final DateRangeFragment fragment;

  QuickRangeClickListener(DateRangeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Only fills the fields: nothing reaches the callback until submit passes validation. Unknown
    // ids are ignored.
    switch (v.getId()) {
    case R.id.tvWeekRange:
      fragment.fillDates(DateRanges.weekStart(), DateRanges.weekEnd());
      break;
    case R.id.tvMonthRange:
      fragment.fillDates(DateRanges.monthStart(), DateRanges.monthEnd());
      break;
    case R.id.tvQuarterRange:
      fragment.fillDates(DateRanges.currentQuarterStart(), DateRanges.currentQuarterEnd());
      break;
    case R.id.tvYearRange:
      fragment.fillDates(DateRanges.yearStart(), DateRanges.yearEnd());
      break;
    default:
      break;
    }
  }

}
