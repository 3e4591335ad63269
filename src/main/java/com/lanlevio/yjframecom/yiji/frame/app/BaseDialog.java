/*
 * Dialog built with a caller-chosen theme; DialogBuilder creates it with its custom dialog style.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义样式
 * 
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
