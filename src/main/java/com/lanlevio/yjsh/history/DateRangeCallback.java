/*
 * Receives the outcome of the date range picker: both date strings when a valid range is
 * submitted, or a reset.
 */
package com.lanlevio.yjsh.history;

public interface DateRangeCallback {
  public void  onDatesSelected(String startDate,  String endDate);
  public void onReset();
}
