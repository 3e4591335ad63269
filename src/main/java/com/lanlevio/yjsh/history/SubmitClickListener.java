/*
 * Submit handler: a valid range goes to the callback and then the fields are reset; an invalid one
 * only shows a toast.
 */
package com.lanlevio.yjsh.history;

import android.view.View;

import com.lanlevio.toast.ToastHelper;

class SubmitClickListener implements View.OnClickListener {
        final DateRangeFragment fragment;

        SubmitClickListener(DateRangeFragment fragment) {
          this.fragment = fragment;
        }

	@Override
	public void onClick(View v) {
		if (fragment.isRangeValid()) {
			// With no callback, a valid range is neither reported nor cleared.
			if (fragment.getCallback() != null) {
				fragment.getCallback().onDatesSelected(fragment.startEdit.getText().toString(), fragment.endEdit.getText().toString());
                                // auto reset
				fragment.reset();
			}
		} else {
			ToastHelper.showLongToast("请选择合理时间范围");
		}
	}

}
