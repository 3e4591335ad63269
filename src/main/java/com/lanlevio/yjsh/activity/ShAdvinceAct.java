/*
 * Collects feedback text and sends it with the current user's id. onCreate registers with the
 * default EventBus, so the outcome arrives through the two onEvent methods, not as a return value.
 * A ShAdvinceRep toasts thanks and closes the screen, and an ErrorEventBus tagged with the request
 * class name toasts failure. validateInput and submitFeedback are package-visible, so listener
 * classes in this package can call them.
 */
package com.lanlevio.yjsh.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.api.ShApi;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.model.ErrorEventBus;
import com.lanlevio.yjsh.model.req.ShAdvinceReq;
import com.lanlevio.yjsh.model.resp.ShAdvinceRep;
import com.lanlevio.yjsh.util.UserSessionHelper;

import de.greenrobot.event.EventBus;

public class ShAdvinceAct extends BaseActivity {

	private ImageView headerIcon;
	private View submitButton;
	private EditText contentInput;

	/**
	 * One factory instance serves every submission from this screen.
	 */
	OpenApiRequestFactory requestBuilder = new OpenApiRequestFactory();

	private void bindClicks() {
		headerIcon.setOnClickListener(new ShAdviceCloseClickListener(this));
		submitButton.setOnClickListener(new ShAdviceSubmitClickListener(this));
	}
	
	/**
	 * Sends whatever text is present without checking it; only validateInput enforces the length
	 * range.
	 */
	final void submitFeedback() {
		ShAdvinceReq req = new ShAdvinceReq();
		req.setContent(contentInput.getText().toString());
		req.setUserId(UserSessionHelper.getCurrentUser().getUserId());
		ShApi.sendAdvince(requestBuilder.buildAdviceRequest(req), this);

	}
	
	/**
	 * Returns true only for 7 to 250 characters inclusive. An empty field shows the prompt toast,
	 * and "abc" (length 3) shows the range toast; both return false.
	 */
	final boolean validateInput() {
		String content = contentInput.getText().toString();
		boolean ret = false;
		if (TextUtils.isEmpty(content)) {
			ToastHelper.showLongToast("请输入反馈意见");
		} else if (content.length() > 250 || content.length() < 7) {
			ToastHelper.showLongToast("输入范围7-250个字符");
		} else {
			ret = true;
		}
		return ret;
	}

	private void findViews() {
		View includeView = findViewById(R.id.adviceHeaderView);
		headerIcon = (ImageView) includeView.findViewById(R.id.headerIcon);
		headerIcon.setImageResource(R.drawable.ripple_arrow);
		TextView titleView = (TextView) includeView
				.findViewById(R.id.headerTitle);
		titleView.setText("意见反馈");
		submitButton = findViewById(R.id.submitButton);
		contentInput = (EditText) findViewById(R.id.contentInput);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the view is built and unregistered in onDestroy, so replies stop
		// reaching a destroyed screen.
		EventBus.getDefault().register(this);
		setContentView(R.layout.advince_act);
		findViews();
		bindClicks();
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	
	public void onEvent(ErrorEventBus e) {
		// Only failures tagged with this request's class name belong to this screen; other errors
		// posted on the shared bus are ignored.
		if (e.getTag().equals(ShAdvinceReq.class.getName())) {
			ToastHelper.showLongToast("提交反馈失败");
		}
	}
	
	/**
	 * Any ShAdvinceRep delivered while registered closes the screen, without checking which
	 * submission it answers.
	 */
	public void onEvent(ShAdvinceRep r) {
		ToastHelper.showLongToast("谢谢反馈，您的建议已提交");
		finish();
	}

}
