/*
 * Checks how screens start other screens. BaseActivity.forward and forwardForResult go to
 * Navigator, which sets FLAG_ACTIVITY_CLEAR_TOP and copies a given Bundle into the intent's
 * extras. From a context that is not an Activity, forwardForResult cannot get a result back. It
 * starts the screen plainly and adds FLAG_ACTIVITY_NEW_TASK, which the platform requires outside
 * an activity.
 */
package com.lanlevio.yjframecom.yiji.frame.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The screens' forward calls: BaseActivity hands them to Navigator. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    @Test
    public void forwardClearsTopAndCarriesExtras() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("tradeNo", "T1");
        activity.forward(Activity.class, extras);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        // The whole flag word is compared, so no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertEquals("T1", intent.getStringExtra("tradeNo"));
        activity.forward(Activity.class);
        // Without a Bundle, no extras are attached at all, so getExtras is null rather than empty.
        assertNull(shadowOf(activity).getNextStartedActivity().getExtras());

        activity.forwardForResult(Activity.class, 9);
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // The request code passes through unchanged, and clear-top applies to this path too.
        assertEquals(9, forResult.requestCode);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, forResult.intent.getFlags());
    }

    @Test
    public void forResultFromNonActivityIsPlainStart() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putInt("page", 2);
        Navigator.forwardForResult(app, Activity.class, extras, 9);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("page", 0));
        // Both flags and nothing else; NEW_TASK is added only on this non-activity path.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }
}
