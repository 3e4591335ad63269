/*
 * Runs the about screen's version check against the gateway server and follows where it leads: the
 * update prompt, a download tracked through its notification, a comparison of the archive's
 * signature with the installed app's, and the install intent. check presses the row and waits on
 * UpdateChecker.checking. download presses the prompt's confirm button and steps the main looper
 * one task at a time, recording each new progress value. Robolectric's package manager supplies
 * both the installed signatures and the archive info reported for the download path. Each pass of
 * the first test can therefore change only the archive's signature.
 */
package com.lanlevio.yjsh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lanlevio.yjframecom.yiji.frame.app.BaseDialog;
import com.lanlevio.yjsh.activity.ShAboutUsAct;
import com.lanlevio.yjsh.config.RuntimeMapCache;
import com.lanlevio.yjsh.config.Variables;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The update check from the about screen: installed versionCode 1, the gateway's version 2. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * Rebuilt in setUp for every test, after login has set the session.
     */
    ShAboutUsAct about;

    @Before
    public void setUp() throws Exception {
        TestSupport.login(TestSupport.SHOP);
        about = Robolectric.buildActivity(ShAboutUsAct.class).setup().get();
    }

    /** Presses the about screen's row two; returns the latest dialog once the answer is handled. */
    private Dialog check() throws Exception {
        // The spinner must be up before waiting and gone afterwards. The dialog returned is the
        // update prompt, or the spinner itself when nothing is offered (second test).
        about.findViewById(R.id.rowTwo).performClick();
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测版本", shadowOf(spinner).getMessage());
        // UpdateChecker.checking is a static flag read from the test thread. waitFor keeps idling
        // the main looper until it turns true.
        TestSupport.waitFor(() -> UpdateChecker.checking);
        assertFalse(spinner.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private ShadowNotificationManager notes() {
        // Robolectric's shadow keeps the notifications posted and cancelled through the real
        // manager, so download can read them by notificationId.
        return shadowOf(about.getSystemService(NotificationManager.class));
    }

    private static String text(Notification n) {
        // Throws NullPointerException if the notification carries no EXTRA_TEXT.
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * Presses 更新 and runs the main looper a task at a time until the download ends (refused, or the
     * notification cancelled as the installer opens): the progress the notification showed, each time
     * it changed.
     */
    private List<Integer> download(BaseDialog prompt) throws Exception {
        prompt.findViewById(com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_confirm_btn).performClick();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        List<Integer> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        Notification last = null;
        // The loop ends when no notification with the id is left, or when its text turns into the
        // failure text. last holds the object seen on the previous pass.
        for (Notification n; (n = notes().getNotification(UpdateChecker.notificationId)) != null
                && !"下载失败".equals(text(n)); last = n) {
            // A value is recorded only when the manager hands back a new Notification object whose
            // text has the downloading prefix, two spaces included. Its text must end in the same
            // percent as EXTRA_PROGRESS: progress 42 must read 下载中  42%.
            if (n != last && text(n).startsWith("下载中  ")) {
                assertFalse(n.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
                shown.add(n.extras.getInt(Notification.EXTRA_PROGRESS));
                assertEquals("下载中  " + shown.get(shown.size() - 1) + "%", text(n));
            }
            // Fails the test instead of looping forever if the whole download takes over ten
            // seconds.
            assertTrue(System.currentTimeMillis() < end);
            // runOneTask rather than idling, so each posted progress update is looked at before
            // the next one replaces it. When the queue is empty, the short sleep lets the download
            // thread post more.
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
        return shown;
    }

    @Test
    public void newerVersionIsDownloadedAndInstalledOnlyWhenSignedAsTheApp() throws Exception {
        // Only the first pass uses this prompt; later passes call check again for a new one.
        BaseDialog prompt = (BaseDialog) check();
        String[] texts = {"更新提醒", "等一会儿", "更新"};
        int[] ids = {com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_title_tv,
                com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_cancel_btn,
                com.lanlevio.yjframecom.R.id.lib_common_app_custom_dialog_confirm_btn};
        for (int i = 0; i < 3; i++) {
            assertEquals(texts[i], ((TextView) prompt.findViewById(ids[i])).getText().toString());
        }
        // The host's part: the installed app's signature, and the one the archive carries.
        ShadowPackageManager host = shadowOf(about.getPackageManager());
        // The installed package gets exactly one signature, which only the third pass's archive
        // matches.
        host.getInternalMutablePackageInfo(about.getPackageName()).signatures = new Signature[]{new Signature("0a01")};
        // The path the download writes to on Robolectric's external storage. It must be deleted
        // after a refused archive and kept after the accepted one.
        File apk = new File(Environment.getExternalStorageDirectory(), "sh/data/files/sh.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = about.getPackageName();

        // The gateway serves the build's resources.ap_: unsigned, then signed by another, it is
        // downloaded, refused, deleted and never installed; signed as the app, the installer opens it.
        for (String signature : new String[]{null, "0b02", "0a01"}) {
            // On the first pass nothing is registered for the path. Later passes register the same
            // PackageInfo object again, changing only its signatures.
            if (signature != null) {
                archive.signatures = new Signature[]{new Signature(signature)};
                host.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
            }
            // Each pass downloads the gateway's file anew, so the progress checks below hold for
            // refused and accepted archives alike.
            List<Integer> shown = download(signature == null ? prompt : (BaseDialog) check());
            // The progress bar is determinate and grows to 100.
            assertTrue(shown.toString(), shown.size() > 2 && shown.get(0) < 100);
            // Each value may repeat but never drops, for example 12, 12, 57, 100.
            for (int i = 1; i < shown.size(); i++) {
                assertTrue(shown.toString(), shown.get(i - 1) <= shown.get(i));
            }
            assertEquals(100, (int) shown.get(shown.size() - 1));
            // Called on every pass so that a start from one pass cannot be read in the next. It is
            // null when nothing was started.
            Intent install = shadowOf(about).getNextStartedActivity();
            if (!"0a01".equals(signature)) {
                assertEquals("下载失败", text(notes().getNotification(UpdateChecker.notificationId)));
                assertFalse(apk.exists());
                assertNull(install);
            } else {
                // Success shows as the notification being gone and the file kept. The file opens
                // as a package archive through a file URI to the same path.
                assertNull(notes().getNotification(UpdateChecker.notificationId));
                assertTrue(apk.isFile());
                assertEquals(Intent.ACTION_VIEW, install.getAction());
                assertEquals(Uri.fromFile(apk), install.getData());
                assertEquals("application/vnd.android.package-archive", install.getType());
            }
        }
    }

    @Test
    public void onlyALowerInstalledVersionIsOfferedAndFailuresAreToasted() throws Exception {
        // With installed versionCode 2, equal to the gateway's, nothing is offered. The spinner
        // stays the latest dialog and no toast appears.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(about.getPackageName()).versionCode = 2;
        assertTrue(check() instanceof ProgressDialog);
        assertNull(ShadowToast.getTextOfLatestToast());

        // An altered OPENAPI_SECRETY_KEY in the runtime cache makes the answer fail verification.
        // finally removes the entry even if check throws, so later checks run without it.
        RuntimeMapCache.putRuntimeCache(RuntimeMapCache.OPENAPI_SECRETY_KEY, "0");
        try {
            check();
        } finally {
            RuntimeMapCache.removeRuntimeCache(RuntimeMapCache.OPENAPI_SECRETY_KEY);
        }
        assertEquals("签名验证失败", ShadowToast.getTextOfLatestToast());

        String gateway = Variables.OPENAPI_GATEWAY_URL;
        // The URL is a static field. It is altered for one check so that the request fails, and
        // finally puts the same string back for the other tests.
        Variables.OPENAPI_GATEWAY_URL = gateway.replace("gateway", "none");
        try {
            check();
        } finally {
            Variables.OPENAPI_GATEWAY_URL = gateway;
        }
        assertEquals("检测版本失败", ShadowToast.getTextOfLatestToast());
    }
}
