/*
 * Checks that ToastHelper's short and long calls use the matching Toast durations and that, with
 * the app context cleared, a call shows nothing.
 */
package com.lanlevio.toast;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    @Test
    public void durationsAndNoContext() {
        ToastHelper.showShortToast("短");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        ToastHelper.showLongToast("长");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals("长", ShadowToast.getTextOfLatestToast());
        // Without a context nothing is shown.
        ToastHelper.setAppContext(null);
        ToastHelper.showShortToast("无");
        ToastHelper.setAppContext(RuntimeEnvironment.getApplication());
        // Two, not three: the call made while the context was null was dropped, and the context is
        // restored first so later code still has one.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
