/*
 * Success callback for the ShLoginWebAct login request; it logs the response's toString output and
 * takes no other action. A null result throws.
 */
package com.lanlevio.yjsh.activity;

import android.util.Log;

import com.lanlevio.http.core.SuccessCallback;
import com.lanlevio.yjsh.model.resp.LoginRepData;

class ShLoginWebSuccessCallback implements SuccessCallback<LoginRepData> {

    final ShLoginWebAct activity;

    ShLoginWebSuccessCallback(ShLoginWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginRepData result) {
        Log.e("-----", "onSuccess>" + result.toString());
    }

}
