/*
 * Ties a spinner to a request's lifecycle: start shows it on the stored Context, and stop
 * dismisses it from that same Context.
 */
package com.lanlevio.yjsh.api;

import android.content.Context;
import android.text.TextUtils;

import com.lanlevio.http.core.lifecycle.RequestLifecycle;
import com.lanlevio.yjframecom.yiji.frame.app.util.SpinnerHelper;

public class LoadingDialogHandler implements RequestLifecycle{

    private Context context;
    private String message;

    public LoadingDialogHandler(Context context,String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void start() {
        // A null or empty message falls back to the default loading text.
        if(TextUtils.isEmpty(message))
             SpinnerHelper.showSpinner(context,"加载中...");
        else
            SpinnerHelper.showSpinner(context,message);
    }

    @Override
    public void stop() {
        SpinnerHelper.dismissSpinner(context);
    }
}
