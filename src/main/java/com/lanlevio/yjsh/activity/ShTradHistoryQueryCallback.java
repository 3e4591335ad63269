/*
 * Success callback for the day-total query that fills ShTradHistoryAct.totalText.
 * TextUtils.isEmpty treats a null or empty total amount alike and shows "暂无". Otherwise
 * PriceHtmlFormatter builds the text from the amount and the record count.
 */
package com.lanlevio.yjsh.activity;

import android.text.TextUtils;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;
import com.lanlevio.yjsh.util.PriceHtmlFormatter;

class ShTradHistoryQueryCallback implements SuccessCallback<ShHistoryQueryRepData> {

    final ShTradHistoryAct activity;

    ShTradHistoryQueryCallback(ShTradHistoryAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShHistoryQueryRepData queryResultData) {
        String totalInAmount = queryResultData.getTotalInAmount();
        int totalCount = queryResultData.getTotalCount();
        if (TextUtils.isEmpty(totalInAmount)) {
            activity.totalText.setText("暂无");
        } else {
            CharSequence formatted = PriceHtmlFormatter.formatPriceHtml(totalInAmount, totalCount);
            activity.totalText.setText(formatted);
        }
    }

}
