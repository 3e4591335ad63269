/*
 * Success callback that writes the total incoming amount and trade count of a history query into
 * the activity's header.
 */
package com.lanlevio.yjsh.activity;

import android.text.TextUtils;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.ShHistoryQueryRepData;
import com.lanlevio.yjsh.util.PriceHtmlFormatter;

class TotalInAmountCallback implements SuccessCallback<ShHistoryQueryRepData> {
    TotalInAmountCallback(ShHistoryMainAct activity) {
        this.activity = activity;
    }

    final ShHistoryMainAct activity;
    @Override
    public void onSuccess(ShHistoryQueryRepData result) {
        String totalInAmount = result.getTotalInAmount();
        int totalCount = result.getTotalCount();
        // An empty or null total shows placeholder text. Otherwise the header gets the styled text
        // that PriceHtmlFormatter.formatPriceHtml builds from the amount and the count.
        if (TextUtils.isEmpty(totalInAmount)) {
            activity.headerTextView.setText("暂无");
        } else {
            CharSequence formatted = PriceHtmlFormatter.formatPriceHtml(totalInAmount, totalCount);
            activity.headerTextView.setText(formatted);
        }
    }
}
