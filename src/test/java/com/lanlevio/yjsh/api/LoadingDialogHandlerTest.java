/*
 * Checks that LoadingDialogHandler shows a ProgressDialog with the text it was given, or "加载中..."
 * when that is null. Handlers share one spinner: starting a second handler closes the first dialog
 * and shows a new one, and any handler's stop closes whichever is showing.
 */
package com.lanlevio.yjsh.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The requests' spinner: SpinnerHelper's one shared ProgressDialog. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogHandlerTest {

    @Test
    public void oneSharedSpinnerWithDefaultText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogHandler first = new LoadingDialogHandler(activity, null);
        first.start();
        ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("加载中...", shadowOf(shown).getMessage().toString());
        assertTrue(shown.isShowing());

        new LoadingDialogHandler(activity, "查询中").start();
        ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("查询中", shadowOf(second).getMessage().toString());
        // The first dialog has closed, although its handler was never stopped.
        assertFalse(shown.isShowing());
        // The spinner is shared, so any handler's stop closes the one showing.
        first.stop();
        assertFalse(second.isShowing());
    }
}
