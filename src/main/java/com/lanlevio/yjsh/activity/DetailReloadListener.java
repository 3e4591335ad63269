/*
 * Click listener that asks ShHistoryDetailAct to open its refund dialog through showRefundDialog()
 * on each click.
 */
package com.lanlevio.yjsh.activity;

import android.view.View;

class DetailReloadListener implements View.OnClickListener{
    DetailReloadListener(ShHistoryDetailAct detailAct) {
        this.activity = detailAct;
    }

    final ShHistoryDetailAct activity;
    
    @Override
    public void onClick(View v) {
        activity.showRefundDialog();
    }
}
