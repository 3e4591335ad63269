/*
 * Handler that shows each message's obj as a long toast on its looper's thread; SignatureFilter
 * sends its signature error text through it.
 */
package com.lanlevio.yjsh.verify;

import android.os.Handler;
import android.os.Message;

import com.lanlevio.toast.ToastHelper;

class KeyFilterHandler extends Handler{
    KeyFilterHandler(SignatureFilter filter) {
        this.filter = filter;
    }
    
    final SignatureFilter filter;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ToastHelper.showLongToast(msg.obj.toString());
    }
}
