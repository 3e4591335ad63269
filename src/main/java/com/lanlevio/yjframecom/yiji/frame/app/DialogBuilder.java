/*
 * Collects a title, a message or custom view, and up to three button texts with callbacks through
 * chained setters. create then inflates the custom layout into a themed BaseDialog and wires each
 * visible button to one of the listener classes. Those listeners keep this builder and read its
 * callback fields when a button is clicked. Each create call builds a new dialog and repoints the
 * view fields at the newest layout.
 */
package com.lanlevio.yjframecom.yiji.frame.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevio.yjframecom.R;

/**
 * 自定义Dialog工具类
 * 
 * 
 */
public class DialogBuilder {

	private String title;

	private String message;

	private String positiveText;

	/**
	 * The callbacks are package-private, unlike the texts, so the listener classes in this package
	 * can call them on click.
	 */
	DialogInterface.OnClickListener positiveListener;

	private String negativeText;

	DialogInterface.OnClickListener negativeListener;

	private String neutralText;

	DialogInterface.OnClickListener neutralListener;

	private View contentView;

	private Context context;

	private TextView titleView;

	private TextView messageView;

	private Button confirmButton;

	private Button cancelButton;

	private Button neutralButton;

	private View firstLineView;

	private View secondLineView;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	public DialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
		this.neutralText = text;
		this.neutralListener = listener;
		return this;
	}

	public DialogBuilder setContentView(View view) {
		this.contentView = view;
		return this;
	}

	public BaseDialog create() {
		final BaseDialog dialog = new BaseDialog(context, R.style.lib_common_app_custom_dialog_style);

		View layout = LayoutInflater.from(context).inflate(R.layout.lib_common_app_custom_dialog, null);
		dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		titleView = (TextView) layout.findViewById(R.id.lib_common_app_custom_dialog_title_tv);
		messageView = (TextView) layout.findViewById(R.id.lib_common_app_custom_dialog_message_tv);
		cancelButton = (Button) layout.findViewById(R.id.lib_common_app_custom_dialog_cancel_btn);
		neutralButton = (Button) layout.findViewById(R.id.lib_common_app_custom_dialog_neutral_btn);
		confirmButton = (Button) layout.findViewById(R.id.lib_common_app_custom_dialog_confirm_btn);
		firstLineView = layout.findViewById(R.id.lib_common_app_custom_dialog_firstline_v);
		secondLineView = layout.findViewById(R.id.lib_common_app_custom_dialog_secondline_v);
		// 设置Title
		titleView.setText(title);
		titleView.getPaint().setFakeBoldText(true);
		// 若title=null，则将Message居中显示
		if (title == null || title.trim().length() == 0) {
			// A title of only whitespace, such as "  ", also counts as missing, because of the
			// trim.
			messageView.setGravity(Gravity.CENTER);
		}
		// 设置回调
		if (neutralText != null && positiveText != null && negativeText != null) {
			neutralButton.setText(neutralText);
			if (neutralListener != null) {
				// With a callback, a click runs it but does not close the dialog; without one, the
				// Dismiss variant only closes the dialog.
				neutralButton.setOnClickListener(new NeutralClickListener(this, dialog));
			} else {
				neutralButton.setOnClickListener(new NeutralDismissListener(this, dialog));
			}

		} else {
			// Reached whenever any of the three texts is null. For example, a dialog with only
			// positive and negative text gets no neutral button and no first divider.
			neutralButton.setVisibility(View.GONE);
			firstLineView.setVisibility(View.GONE);
		}
		if (positiveText != null) {
			confirmButton.setText(positiveText);
			if (positiveListener != null) {
				confirmButton.setOnClickListener(new PositiveClickListener(this, dialog));
			} else {
				confirmButton.setOnClickListener(new PositiveDismissListener(this, dialog));
			}
		} else {
			// Without positive text, the confirm button and the divider between the main buttons
			// are hidden. Cancel then takes the single-button background so it fills the row
			// alone.
			confirmButton.setVisibility(View.GONE);
			secondLineView.setVisibility(View.GONE);
			cancelButton.setBackgroundResource(R.drawable.lib_common_app_custom_dialog_single_btn_select);
		}
		if (negativeText != null) {
			cancelButton.setText(negativeText);
			if (negativeListener != null) {
				cancelButton.setOnClickListener(new NegativeClickListener(this, dialog));
			} else {
				cancelButton.setOnClickListener(new NegativeDismissListener(this, dialog));
			}
		} else {
			// Mirrors the positive case. If neither text is set, no button is shown at all, since
			// the neutral button also needs both.
			cancelButton.setVisibility(View.GONE);
			secondLineView.setVisibility(View.GONE);
			confirmButton.setBackgroundResource(R.drawable.lib_common_app_custom_dialog_single_btn_select);
		}
		if (message != null) {
			// The message takes precedence: the content view is used only when message is null,
			// and it replaces everything in the message container.
			messageView.setText(message);
		} else if (contentView != null) {
			((RelativeLayout) layout.findViewById(R.id.lib_common_app_custom_dialog_messageContainer_rl)).removeAllViews();
			((RelativeLayout) layout.findViewById(R.id.lib_common_app_custom_dialog_messageContainer_rl)).addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
		}
		dialog.setContentView(layout);
		return dialog;
	}
}
