/*
 * Base activity that registers each instance with AppManager for as long as it lives. Its
 * shortcuts pass itself as the context to Navigator, SpinnerHelper and ToastHelper. Subclasses
 * that override onCreate or onDestroy must call super, or the stack entry is never added or never
 * removed.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjframecom.yiji.frame.app.util.Navigator;
import com.lanlevio.yjframecom.yiji.frame.app.util.SpinnerHelper;
import com.lanlevio.yjframelog.TagLogger;

public class BaseActivity extends FragmentActivity {

    /**
     * Tagged with the runtime subclass, so log lines name the concrete activity rather than
     * BaseActivity.
     */
    public TagLogger log = new TagLogger(this.getClass());
	
    /**
     * 获取控件
     * 
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T findView(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // assigned. An id not found in the layout yields null.
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 入栈
        AppManager.getInstance().push(this);
    }

    /**
     * Pops before calling super, so AppManager drops the activity before the framework finishes
     * tearing it down.
     */
    @Override
    public void onDestroy() {
        // 出栈
        AppManager.getInstance().pop(this);

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public Context getContext() {
        return this;
    }

    /**
     * 跳转 Activity
     * 
     * @param activityClass
     */
    public void forward(Class<? extends Activity> activityClass) {
        Navigator.forward(this, activityClass);
    }

    /**
     * 跳转 Activity(Bundle)
     * 
     * @param bundle
     * @param activityClass
     */
    public void forward(Class<? extends Activity> activityClass, Bundle bundle) {
        Navigator.forward(this, activityClass, bundle);
    }

    /**
     * 跳转 Activity
     * 
     * @param activityClass
     * @param requestCode
     */
    public void forwardForResult(Class<? extends Activity> activityClass, int requestCode) {
        Navigator.forwardForResult(this, activityClass, requestCode);
    }

    /**
     * 跳转 Activity
     * 
     * @param bundle
     * @param activityClass
     * @param requestCode
     */
    public void forwardForResult(Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        Navigator.forwardForResult(this, activityClass, bundle, requestCode);
    }

    /**
     * 显示进度条
     * 
     * @param message
     *            进度条信息
     */
    public void showSpinner(String message) {
        // SpinnerHelper keeps one dialog shared by all activities, so showing a spinner here first
        // dismisses any spinner shown from another screen.
        SpinnerHelper.showSpinner(this, message);
    }

    /**
     * 取消显示进度条
     */
    public void dismissSpinner() {
        SpinnerHelper.dismissSpinner(this);
    }

    /**
     * 显示Toast
     * 
     * @param message
     */
    public void toast(String message) {
        // Both toast overloads use the long duration; the int overload resolves the string
        // resource first.
        ToastHelper.showLongToast(message);
    }

    /**
     * 显示Toast
     * 
     * @param resId
     */
    public void toast(int resId) {
        ToastHelper.showLongToast(getString(resId));
    }
}
