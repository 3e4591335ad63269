/*
 * Click listener that opens the filter fragment on ShHistoryMainAct by calling
 * showFilterFragment() on each click.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class MainFilterClickListener implements View.OnClickListener{
    MainFilterClickListener(ShHistoryMainAct activity) {
        this.activity = activity;
    }

    final ShHistoryMainAct activity;
    
    @Override
    public void onClick(View v) {
        activity.showFilterFragment();
    }
}
