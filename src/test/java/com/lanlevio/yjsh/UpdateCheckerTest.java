package com.lanlevio.yjsh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.ProgressDialog;
import android.os.Environment;
import android.widget.TextView;

import com.lanlevio.yjframecom.yiji.frame.app.BaseDialog;
import com.lanlevio.yjsh.activity.ShAboutUsAct;
import com.lanlevio.yjsh.config.RuntimeMapCache;
import com.lanlevio.yjsh.config.Variables;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check from the about screen: installed versionCode 1, the gateway's version 2. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    ShAboutUsAct about;

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        about = Robolectric.buildActivity(ShAboutUsAct.class).setup().get();
    }

    /** Presses the about screen's row two; returns the latest dialog once the answer is handled. */
    private Dialog check() throws Exception {
        about.findViewById(R.id.rowTwo).performClick();
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测版本", shadowOf(spinner).getMessage());
        TestSupport.waitFor(() -> UpdateChecker.checking);
        assertFalse(spinner.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsDownloadedAndTheUnsignedApkRefused() throws Exception {
        BaseDialog prompt = (BaseDialog) check();
        String[] texts = {"更新提醒", "等一会儿", "更新"};
        int[] ids = {com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_title_tv,
                com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_cancel_btn,
                com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_confirm_btn};
        for (int i = 0; i < 3; i++) {
            assertEquals(texts[i], ((TextView) prompt.findViewById(ids[i])).getText().toString());
        }
        prompt.findViewById(ids[2]).performClick();

        // The gateway serves the build's unsigned resources.ap_: it is downloaded, fails the signature
        // check against the installed app, is deleted and never installed.
        TestSupport.waitFor(() -> {
            Notification n = shadowOf(about.getSystemService(android.app.NotificationManager.class))
                    .getNotification(UpdateChecker.notificationId);
            return n != null && "下载失败".equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        });
        File apk = new File(Environment.getExternalStorageDirectory(), "sh/data/files/sh.apk");
        assertTrue(apk.getParentFile().isDirectory());
        assertFalse(apk.exists());
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void onlyALowerInstalledVersionIsOfferedAndFailuresAreToasted() throws Exception {
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 2;
        assertTrue(check() instanceof ProgressDialog);
        assertNull(ShadowToast.getTextOfLatestToast());

        RuntimeMapCache.putRuntimeCache(RuntimeMapCache.OPENAPI_SECRETY_KEY, "0");
        try {
            check();
        } finally {
            RuntimeMapCache.removeRuntimeCache(RuntimeMapCache.OPENAPI_SECRETY_KEY);
        }
        assertEquals("签名验证失败", ShadowToast.getTextOfLatestToast());

        String gateway = Variables.OPENAPI_GATEWAY_URL;
        Variables.OPENAPI_GATEWAY_URL = gateway.replace("gateway", "none");
        try {
            check();
        } finally {
            Variables.OPENAPI_GATEWAY_URL = gateway;
        }
        assertEquals("检测版本失败", ShadowToast.getTextOfLatestToast());
    }
}
