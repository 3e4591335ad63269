/*
 * Base activity that turns push events into alert dialogs and passes activity results on to its
 * tracked fragments. It registers with the default EventBus in onResume and unregisters in
 * onPause, so onEvent(JPushMessageEvent) runs only between those two calls. onActivityResult gives
 * each result to every BaseTrackedFragment the support fragment manager holds before the base
 * class sees it.
 */
package com.lanlevio.yjsh.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjframecom.yiji.frame.app.DialogBuilder;
import com.lanlevio.yjframecom.yiji.frame.app.util.SpinnerHelper;
import com.lanlevio.yjsh.history.BaseTrackedFragment;
import com.lanlevio.yjsh.model.JPushMessageEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 监听推送的基类
 */
public class PushAwareAct extends BaseActivity implements View.OnKeyListener{
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getFragments() can return null, hence the guard; fragments of other types are skipped.
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        if (frags != null && frags.size() > 0) {
            for (Fragment frag : frags) {
                if (frag instanceof BaseTrackedFragment) {
                    ((BaseTrackedFragment) frag).handleResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Any spinner still shown for this activity is closed before the base destroy runs.
        SpinnerHelper.dismissSpinner(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        com.c.a.b_2.a(this);
        // Unregistering here pairs with register in onResume; EventBus throws if an object
        // registers twice without unregistering in between.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.c.a.b_2.b(this);
        // Only the screen in front shows push messages.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves each key event unconsumed, so default handling goes on.
        return false;
    }
    
    /**
     * EventBus finds this method by its onEvent name and parameter type; it builds a dialog with a
     * single button, and that button only dismisses it.
     */
    public void onEvent(JPushMessageEvent event) {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitle("提醒");
        dialog.setMessage(event.getMessage());
        dialog.setPositiveButton("确定", new PushDismissListener(this));
        dialog.create().show();
    }
}
