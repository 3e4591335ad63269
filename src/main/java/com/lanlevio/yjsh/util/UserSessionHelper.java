/*
 * Stores the current UserInfo in RuntimeMapCache under "KeyUserInfo" and maps payment status codes
 * to display text and color.
 */
package com.lanlevio.yjsh.util;

import android.text.Html;

import com.lanlevio.yjsh.config.RuntimeMapCache;
import com.lanlevio.yjsh.model.UserInfo;

public class UserSessionHelper {

    public static UserInfo getCurrentUser() {

        if (RuntimeMapCache.containsRuntimeCache("KeyUserInfo")) {
            return RuntimeMapCache.getFromRuntimeCache("KeyUserInfo");
        }
        return null;
    }

    public static void setCurrentUser(UserInfo userInfo) {
        RuntimeMapCache.putRuntimeCache("KeyUserInfo", userInfo);
    }

    /**
     * Only "HANDLING" and "LOSE" are checked; any other status reads as success, and a null status
     * throws a NullPointerException.
     */
    public static String statusText(String status){
        return status.equals("HANDLING") ? "支付中"
                : status.equals("LOSE") ? "支付失败" :"支付成功" ;
    }

    public static Boolean isSuccessStatus(String status){
        return status.equals("HANDLING") ? false
                : status.equals("LOSE") ? false :true ;
    }

    /**
     * Processing is shown in blue, failure in red, and success in the default text color.
     */
    public static CharSequence  statusHtml(String status){
        return status.equals("HANDLING") ?Html.fromHtml("<font color=\"#436EEE\">处理中</font>")
                : status.equals("LOSE") ? Html.fromHtml("<font color=\"#FF3030\">支付失败</font>") :Html.fromHtml("<font>支付成功</font>");
    }
}
