/*
 * Reports page start on resume and page end on pause to PageTracker, naming the page by the
 * subclass's simple class name, and adds a typed view lookup and an empty result hook for
 * subclasses.
 */
package com.lanlevio.yjsh.history;

import android.content.Intent;

import com.stats.page.PageTracker;
import com.lanlevio.yjframecom.yiji.frame.app.BaseFragment;

public class BaseTrackedFragment extends BaseFragment {

  @SuppressWarnings("unchecked")
  @Override
  public <T> T findView(int id) {
    // The cast is unchecked, so a wrong target type fails only where the result is assigned;
    // getView is null until the view exists.
    return (T) getView().findViewById(id);
  }

  public void handleResult(int requestCode, int resultCode, Intent data) {
  }

  @Override
  public void onResume() {
    super.onResume();
    PageTracker.onPageStart(this.getClass().getSimpleName());
  }

  @Override
  public void onPause() {
    PageTracker.onPageEnd(this.getClass().getSimpleName());
    super.onPause();
  }
}
