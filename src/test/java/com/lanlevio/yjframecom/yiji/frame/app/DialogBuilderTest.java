/*
 * Builds BaseDialog through DialogBuilder on a Robolectric activity and checks the views the
 * builder sets up: which buttons and dividers show for one, two or three buttons, the message
 * gravity, and what each click does. A button with a listener calls it with its DialogInterface
 * button constant and leaves the dialog open. A button with text but no listener only dismisses. A
 * content view given without a message takes the message text view's place inside the message
 * container.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.yjframecom.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The frame's custom dialog: which buttons show and what pressing them does. */
@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {
    /**
     * setup() runs the activity through create, start and resume, so dialogs built on it can be
     * shown.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns a dialog view's visibility constant; an id missing from the dialog throws
     * NullPointerException.
     */
    private int shown(BaseDialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void twoButtonsWithTitle() {
        final List<Integer> pressed = new ArrayList<>();
        BaseDialog dialog = new DialogBuilder(activity).setTitle("提醒").setMessage("内容")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        pressed.add(which);
                    }
                })
                .setNegativeButton("取消", null).create();
        dialog.show();
        assertEquals(View.VISIBLE, shown(dialog, R.id.lib_common_app_custom_dialog_confirm_btn));
        assertEquals(View.VISIBLE, shown(dialog, R.id.lib_common_app_custom_dialog_cancel_btn));
        // The second divider shows here, with cancel beside confirm, and is gone in the one-button
        // dialog below.
        assertEquals(View.VISIBLE, shown(dialog, R.id.lib_common_app_custom_dialog_secondline_v));
        assertEquals(View.GONE, shown(dialog, R.id.lib_common_app_custom_dialog_neutral_btn));
        TextView message = (TextView) dialog.findViewById(R.id.lib_common_app_custom_dialog_message_tv);
        assertEquals("内容", message.getText().toString());
        // The titled two-button dialog leaves its message uncentered, unlike the untitled
        // one-button case below.
        assertNotEquals(Gravity.CENTER, message.getGravity());
        // A listener is called with its button and leaves the dialog open.
        dialog.findViewById(R.id.lib_common_app_custom_dialog_confirm_btn).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) pressed.get(0));
        assertTrue(dialog.isShowing());
        // Text without a listener only dismisses.
        dialog.findViewById(R.id.lib_common_app_custom_dialog_cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        // Still one entry: cancel had no listener, so it dismissed without adding anything.
        assertEquals(1, pressed.size());
    }

    @Test
    public void oneButtonWithoutTitle() {
        BaseDialog dialog = new DialogBuilder(activity).setMessage("内容").setPositiveButton("确定", null).create();
        dialog.show();
        assertEquals(View.GONE, shown(dialog, R.id.lib_common_app_custom_dialog_cancel_btn));
        assertEquals(View.GONE, shown(dialog, R.id.lib_common_app_custom_dialog_secondline_v));
        assertEquals(Gravity.CENTER,
                ((TextView) dialog.findViewById(R.id.lib_common_app_custom_dialog_message_tv)).getGravity());
        // A lone button with no listener closes the dialog.
        dialog.findViewById(R.id.lib_common_app_custom_dialog_confirm_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void threeButtonsAndAContentView() {
        final List<Integer> pressed = new ArrayList<>();
        DialogInterface.OnClickListener record = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                pressed.add(which);
            }
        };
        String[] texts = {"确认", "以后再说", "取消"};
        int[] ids = {R.id.lib_common_app_custom_dialog_confirm_btn, R.id.lib_common_app_custom_dialog_neutral_btn,
                R.id.lib_common_app_custom_dialog_cancel_btn};
        // The same dialog is built twice, with a recording neutral listener and with none, to
        // cover both click paths.
        for (DialogInterface.OnClickListener neutral : new DialogInterface.OnClickListener[]{record, null}) {
            BaseDialog dialog = new DialogBuilder(activity).setMessage("内容").setPositiveButton(texts[0], null)
                    .setNeutralButton(texts[1], neutral).setNegativeButton(texts[2], null).create();
            dialog.show();
            for (int i = 0; i < 3; i++) {
                assertEquals(View.VISIBLE, shown(dialog, ids[i]));
                // Positive text lands on confirm, neutral on neutral and negative on cancel, each
                // showing its own text.
                assertEquals(texts[i], ((TextView) dialog.findViewById(ids[i])).getText().toString());
            }
            // A listener runs and leaves the dialog open; without one the button only closes it.
            dialog.findViewById(ids[1]).performClick();
            assertEquals(neutral != null, dialog.isShowing());
        }
        // Only the first pass recorded, with BUTTON_NEUTRAL; in the second pass the neutral button
        // had no listener.
        assertEquals(Arrays.asList(DialogInterface.BUTTON_NEUTRAL), pressed);

        // With no message, the content view takes the message's place.
        TextView content = new TextView(activity);
        BaseDialog dialog = new DialogBuilder(activity).setContentView(content).setPositiveButton("确定", null).create();
        // The content view is added directly into the message container, and the message TextView
        // is no longer in the dialog at all.
        assertSame(dialog.findViewById(R.id.lib_common_app_custom_dialog_messageContainer_rl), content.getParent());
        assertNull(dialog.findViewById(R.id.lib_common_app_custom_dialog_message_tv));
    }
}
