/*
 * Error callback for the ShLoginWebAct login request; it writes the error to the log and leaves
 * the screen unchanged.
 */
package com.lanlevio.yjsh.activity;

import android.util.Log;

import com.lanlevio.http.core.callback.ErrorCallback;

class ShLoginWebErrorCallback implements ErrorCallback {

    final ShLoginWebAct activity;

    ShLoginWebErrorCallback(ShLoginWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object result) {
        Log.e("-----", "onError>" + result);
    }

}
