/*
 * Shows one trade from the intent and, for trades in a success state, offers a refund.
 * showRefundDialog resets the refund fields and opens a non-cancelable dialog with a reason
 * spinner and an amount input. requestPassword opens a web password page built for a fresh order
 * number. The screen listens on the default EventBus. A ShRefundRep opens ShHistoryDetail2Act with
 * the trade and refundRequest's amount, then closes this screen. An ErrorEventBus tagged with
 * ShRefundReq's class name shows a failure toast.
 */
package com.lanlevio.yjsh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.request.OpenApiRequestFactory;
import com.lanlevio.yjsh.dialog.DialogBuilder;
import com.lanlevio.yjsh.model.ErrorEventBus;
import com.lanlevio.yjsh.model.req.ShRefundReq;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;
import com.lanlevio.yjsh.model.resp.ShRefundRep;
import com.lanlevio.yjsh.util.OrderNoGenerator;
import com.lanlevio.yjsh.util.UserSessionHelper;
import com.lanlevio.yjsh.web.WebDialog;

import java.io.Serializable;

import de.greenrobot.event.EventBus;

public class ShHistoryDetailAct extends BaseActivity {

	ImageView headerIcon;
	TextView tradeNoView;
	TextView timeView;
	TextView stateView;
	TextView amountView;
	TextView nameView;
	TextView payTypeView;
	View refundButton;
	ShHistoryItem tradeItem;
	//退款信息
	ShRefundReq refundRequest;
	String reason;
	/**
	 * Set to the full trade amount each time the dialog opens.
	 */
	String refundAmount = "";
	String enteredAmount;
	
	//退款表单的引用,用来取数据
	Spinner reasonSpinner;
	/**
	 * Reassigned by every buildRefundForm call, so it always refers to the most recently built
	 * dialog.
	 */
	EditText amountInput;
	
	
	/**
	 * The starting amount is also AmountTextWatcher's upper limit and minAmount its lower one. The
	 * spinner lists the refund_reasons array.
	 */
	private View buildRefundForm(String amount, String minAmount) {
		// Inflated with no parent because it becomes a dialog's custom view.
		View v = LayoutInflater.from(this).inflate(R.layout.refund_form_view,
				null);
		reasonSpinner = (Spinner) v.findViewById(R.id.refundReason);
		String[] reasons = getResources()
				.getStringArray(R.array.refund_reasons);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, reasons);
		spinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		reasonSpinner.setAdapter(spinnerAdapter);
		amountInput = (EditText) v.findViewById(R.id.inputAmount);
		// An empty amount leaves the field as the layout defines it, but the watcher is still
		// given it as its limit.
		if (!TextUtils.isEmpty(amount)) {
			amountInput.setText(amount);
		}
		amountInput.addTextChangedListener(new AmountTextWatcher(this,amount,minAmount));
		return v;
	}
	
	
	private void readIntent() {
		Serializable tradeExtra = getIntent().getSerializableExtra(
				"ShHistoryDetailActTradData");
		// finish() does not return, so the cast below still runs; onCreate checks isFinishing
		// before any view uses tradeItem.
		if (tradeExtra == null) {
			finish();
		}
		try {
			tradeItem = (ShHistoryItem) tradeExtra;
		} catch (Exception e) {
			finish();
		}
	}

	private void bindClicks() {
		headerIcon.setOnClickListener(new Detail2FinishListener(this));
		// Only trades whose state counts as success get a working refund button. Others hide it
		// with GONE, so it takes no space.
		if(UserSessionHelper.isSuccessStatus(tradeItem.getState()))
		   refundButton.setOnClickListener(new DetailReloadListener(this));
		else 
			refundButton.setVisibility(View.GONE);
	}

	private void fillViews() {
		tradeNoView.setText(tradeItem.getTradeNo());
		timeView.setText(tradeItem.getCreateTime());
		// The raw state code is turned into display text by UserSessionHelper.statusText.
		stateView.setText(UserSessionHelper.statusText(tradeItem.getState()));
		amountView.setText("￥" + tradeItem.getTradeAmount());
		nameView.setText(tradeItem.getTradeName());
		payTypeView.setText("微信支付");
	}

	private void findViews() {
		refundButton = findViewById(R.id.refundButton);
		View includeView = findViewById(R.id.headerView);
		headerIcon = (ImageView) includeView.findViewById(R.id.headerIcon);
		headerIcon.setImageResource(R.drawable.ripple_arrow);
		TextView titleView = (TextView) includeView
				.findViewById(R.id.headerTitle);
		titleView.setText("交易详情");
		tradeNoView = (TextView) findViewById(R.id.tradeNoView);
		timeView = (TextView) findViewById(R.id.timeView);
		stateView = (TextView) findViewById(R.id.stateView);
		amountView = (TextView) findViewById(R.id.amountView);
		nameView = (TextView) findViewById(R.id.nameView);
		payTypeView = (TextView) findViewById(R.id.payTypeView);
		
	}

	
	/**
	 * Each opening clears reason and entered amount and prefills the full trade amount. Each
	 * opening also starts a new refundRequest: a sent one keeps its sign, which no longer covers a
	 * new amount.
	 */
	final void showRefundDialog() {
		reason = null;
		enteredAmount = null;
		refundAmount = tradeItem.getTradeAmount();
		refundRequest = new ShRefundReq();
		// "0" is the lower limit, so the watcher allows any amount from zero up to the full trade
		// amount.
		View view = buildRefundForm(refundAmount, "0");
		// 构造对话框
		DialogBuilder routineDialogBuilder = new DialogBuilder(this);
		routineDialogBuilder.setTitle("请输入退款原因和金额");
		routineDialogBuilder.setCustomView(view);
		// The positive button is labelled cancel and the negative one continues. The dialog is not
		// cancelable, so back cannot close it and one of the two buttons must.
		routineDialogBuilder.setPositiveButton("取消",
				new DetailDismissListener(this));
		routineDialogBuilder.setNegativeButton("下一步",
				new RefundConfirmListener(this));
		Dialog dialog = routineDialogBuilder.create();
		dialog.setCancelable(false);
		dialog.show();
	}
	
	final void requestPassword() {
		OpenApiRequestFactory requestBuilder = new OpenApiRequestFactory();
		// Each password check gets a new order number built into the verify URL. The same factory
		// is handed to RefundPwdDialog, which continues after the password step.
		String tradeNo = OrderNoGenerator.generateOrderNo();
		String pwdUrl = requestBuilder.buildPwdVerifyUrl(tradeNo);
		WebDialog webDialog = new WebDialog();
		webDialog.showPwd(this, pwdUrl, new RefundPwdDialog(this, requestBuilder));
	}


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_history_detail_act);
		EventBus.getDefault().register(this);
		readIntent();
		// Without a trade there is nothing to show; onDestroy still unregisters.
		if (isFinishing()) return;
		findViews();
		fillViews();
		bindClicks();
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	public void onEvent(ErrorEventBus e) {
		// Only failures tagged with the refund request's class name belong here; other errors on
		// the shared bus are ignored.
		if (e.getTag().equals(ShRefundReq.class.getName())) {
			ToastHelper.showLongToast("退款失败请重试");
		}
	}
	
	public void onEvent(ShRefundRep r) {
		Intent intent = new Intent(this,ShHistoryDetail2Act.class);
		// These extra keys are the ones ShHistoryDetail2Act reads.
		intent.putExtra("ShHistoryDetailActTradData", tradeItem);
		intent.putExtra("Refund_Account",refundRequest.getRefundAmount());
		startActivity(intent);
		// Finishing removes this screen, so back from the result screen skips it.
		finish();
	}
}
