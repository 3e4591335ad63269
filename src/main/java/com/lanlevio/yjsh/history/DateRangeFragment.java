/*
 * Shows two date fields with quick-range shortcuts and passes a chosen range to a
 * DateRangeCallback. The small listener classes in this package each hold the fragment and call
 * back into it. Quick ranges fill the fields, and submit checks isRangeValid before handing the
 * texts to the callback. Cancel, or a touch on the root container, clears the fields and reports
 * onReset. setCallback must be called first, since submit and reset do nothing without a callback.
 */
package com.lanlevio.yjsh.history;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.yjframecom.yiji.frame.app.widget.DatetimeEditText;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.util.DateUtils;

import java.util.Date;

public class DateRangeFragment extends Fragment {

    DateRangeCallback callback;
    /**
     * One instance serves all four quick-range views and tells them apart by view id.
     */
    QuickRangeClickListener quickRangeListener = new QuickRangeClickListener(this);
    DatetimeEditText endEdit;
    DatetimeEditText startEdit;

    public static DateRangeFragment newInstance() {
        DateRangeFragment fragment = new DateRangeFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    private void bindViews(View rootView) {
        // Touches on the quick-range panel are consumed there, while the root container's listener
        // resets the range on touch.
        rootView.findViewById(R.id.llQuickRangesView).setOnTouchListener(new ConsumeTouchListener(this));
        rootView.findViewById(R.id.llRangesRoot).setOnTouchListener(new ResetTouchListener(this));

        endEdit = (DatetimeEditText) rootView.findViewById(R.id.entDate);
        startEdit = (DatetimeEditText) rootView.findViewById(R.id.startDate);
        View submit = rootView.findViewById(R.id.btnSubmit);
        View cancel = rootView.findViewById(R.id.btnCancel);

        submit.setOnClickListener(new SubmitClickListener(this));
        cancel.setOnClickListener(new ResetClickListener(this));

        rootView.findViewById(R.id.tvWeekRange).setOnClickListener(quickRangeListener);
        rootView.findViewById(R.id.tvMonthRange).setOnClickListener(quickRangeListener);
        rootView.findViewById(R.id.tvQuarterRange).setOnClickListener(quickRangeListener);
        rootView.findViewById(R.id.tvYearRange).setOnClickListener(quickRangeListener);
    }

    final void fillDates(String start, String end) {
        startEdit.setText(start);
        endEdit.setText(end);
    }

    /**
     * Without a callback the fields are left as they are, so clearing and reporting happen
     * together or not at all.
     */
    final void reset() {
        if (getCallback() != null) {
            startEdit.setText("");
            endEdit.setText("");
            getCallback().onReset();
        }
    }

    /**
     * Passes only when both fields hold text and isAfter reports the start as after neither the
     * end nor the current time; the end itself may lie in the future.
     */
    final boolean isRangeValid() {

        boolean isOk = false;
        String start = startEdit.getText().toString();
        String end = endEdit.getText().toString();
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            Date startDate = DateUtils.parse(start);
            Date endDate = DateUtils.parse(end);
            Date now = new Date(System.currentTimeMillis());
            if (!DateUtils.isAfter(startDate, endDate) && !DateUtils.isAfter(startDate, now)) {
                isOk = true;
            }
        }
        return isOk;
    }

    public void setCallback(DateRangeCallback callback) {
        this.callback = callback;
    }

    public DateRangeCallback getCallback() {
        return callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_daterange, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Binding runs after inflation so that every id lookup finds its view in the new root.
        bindViews(rootView);
    }
}
