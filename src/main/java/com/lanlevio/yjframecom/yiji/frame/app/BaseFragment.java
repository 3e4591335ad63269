/*
 * Base fragment that gives subclasses a class-tagged logger, view lookup and long toasts.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import android.support.v4.app.Fragment;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjframelog.TagLogger;

public class BaseFragment extends Fragment {

    protected TagLogger log = new TagLogger(this.getClass());

    /**
     * 获取控件
     * 
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T findView(int id) {
        // Searches the hosting activity's whole view tree, not only this fragment's own view. It
        // needs the fragment to be attached, because getActivity returns null otherwise.
        return (T) getActivity().findViewById(id);
    }
    
    /**
     * 显示Toast
     * 
     * @param message
     */
    public void toast(String message) {
        ToastHelper.showLongToast(message);
    }
}
