/*
 * Checks the signature of each raw response string with AppSecretTool2.validWithKey, keyed by the
 * runtime cache entry or, when that is empty, Variables.OPENAPI_SECURITY_KEY. A failed check logs
 * the response and sends an error text to KeyFilterHandler for a toast.
 */
package com.lanlevio.yjsh.verify;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lanlevio.http.net.StringValidator;
import com.lanlevio.yjsh.config.RuntimeMapCache;
import com.lanlevio.yjsh.config.Variables;
import com.yiji.appsecretkey.AppSecretTool2;

public class SignatureFilter implements StringValidator {
    
    
    private String getSecretKey() {
        String key = RuntimeMapCache.getFromRuntimeCache("r_openapi_secret_key");
        return TextUtils.isEmpty(key) ? Variables.OPENAPI_SECURITY_KEY : key;
    }

    @Override
    public boolean validate(String response) {
        boolean validated = AppSecretTool2.validWithKey(response, null, getSecretKey());
        if (!validated) {
            Log.e("KeyFilter", "--->" + response);
            handler.sendMessage(handler.obtainMessage(1, "验证签名出错"));
        }
        return validated;
    }


    /**
     * new Handler() binds to the looper of the thread that builds this filter, which must have one
     * or construction throws.
     */
    Handler handler = new KeyFilterHandler(this);
}
