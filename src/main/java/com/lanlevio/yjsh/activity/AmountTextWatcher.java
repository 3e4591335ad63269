/*
 * Keeps the refund amount field of ShHistoryDetailAct in a clean number form as the user types,
 * then fits it to a range. onTextChanged cuts digits past two decimals, puts "0" before a lone
 * ".", and cuts a leading zero not followed by "." back to "0". Each fix writes the text back to
 * amountInput and moves the cursor. afterTextChanged passes the field text and the two limit
 * strings to AmountRange.resolveValue.
 */
package com.lanlevio.yjsh.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlevio.yjsh.util.AmountRange;

class AmountTextWatcher implements TextWatcher{
    AmountTextWatcher(ShHistoryDetailAct activity, String upperLimit, String lowerLimit) {
        this.detailAct = activity;
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
    }

    final ShHistoryDetailAct detailAct;
    final String upperLimit;
    final String lowerLimit;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence ori, int start, int before, int count) {
        // 小数点后最多保留两位
        if (ori.toString().contains(".") && ori.length() - 1 - ori.toString().indexOf(".") > 2) {
            ori = ori.toString().subSequence(0,
                    ori.toString().indexOf(".") + 3);
            detailAct.amountInput.setText(ori);
            detailAct.amountInput.setSelection(ori.length());
        }
        // 以小数点开头时前面补0
        if (ori.toString().trim().substring(0).equals(".")) {
            ori = "0" + ori;
            detailAct.amountInput.setText(ori);
            detailAct.amountInput.setSelection(2);
        }

        // 以0开头且后面不是小数点时只保留0
        if (ori.toString().startsWith("0")
                && ori.toString().trim().length() > 1) {
            // Example: "05" has "5" at index 1, so the field is set to "0"; "0.5" is kept.
            if (!ori.toString().substring(1, 2).equals(".")) {
                detailAct.amountInput.setText(ori.subSequence(0, 1));
                detailAct.amountInput.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String amountStr = detailAct.amountInput.getText().toString();
        if (!TextUtils.isEmpty(amountStr)) {
            String resolved = AmountRange.resolveValue(amountStr, upperLimit, lowerLimit);
            // An empty result from resolveValue leaves the typed text as it is.
            if (!TextUtils.isEmpty(resolved)) {
                this.detailAct.amountInput.setText(resolved);
                detailAct.amountInput.setSelection(resolved.length());
            }
        }
    }
}
