/*
 * Shows a completed refund. readIntent takes the trade and the refunded amount from the intent
 * extras that ShHistoryDetailAct sets on success. It finishes when the trade extra is missing, and
 * onCreate then stops. Otherwise the header's back icon is bound and the text views are filled
 * from the trade.
 */
package com.lanlevio.yjsh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;

import java.io.Serializable;

import org.joda.time.DateTime;

public class ShHistoryDetail2Act extends BaseActivity{

	ImageView headerIcon;
	TextView amountView;
	TextView tradeNameView;
	TextView refundAccountView;
	TextView timeView;
	TextView payTimeView;
	TextView tradeNoView;
	TextView payTypeView;
	ShHistoryItem tradeItem;
	/**
	 * Starts empty, not null, so fillViews never prints "null".
	 */
	String refundAccount = "";
	
	
	private void readIntent() {
		Serializable tradeExtra = getIntent().getSerializableExtra(
				"ShHistoryDetailActTradData");
		refundAccount  = getIntent().getStringExtra("Refund_Account");
		// A missing Refund_Account extra leaves the value empty, which shows as "￥" alone.
		refundAccount = refundAccount == null ? "" : refundAccount;
		// finish() only marks the activity as finishing; execution continues here, and onCreate
		// checks isFinishing afterwards.
		if (tradeExtra == null) {
			finish();
		}
		try {
			// Casting null yields null, so a missing extra reaches this line as null; the finish
			// above is what guards it.
			tradeItem = (ShHistoryItem) tradeExtra;
		} catch (Exception e) {
			finish();
		}
	}
	
	private void bindClicks() {
		headerIcon.setOnClickListener(new DetailFinishListener(this));
	}
	
	
	private void fillViews() {
		refundAccountView.setText("￥" + refundAccount);
		// Shows the trade's original amount; refundAccountView shows the refunded one.
		amountView.setText("￥" + tradeItem.getTradeAmount());
		tradeNameView.setText(tradeItem.getTradeName());
		timeView.setText(tradeItem.getCreateTime());
		DateTime now = DateTime.now();
		// Pay time is the moment this screen fills, not a field of the trade.
		String nowStr = now.toString("yyyy-MM-dd HH:mm:ss");
		payTimeView.setText(nowStr);
		tradeNoView.setText(tradeItem.getTradeNo());
		// The pay type is fixed text for every trade.
		payTypeView.setText("微信支付");
	}
	
	private void findViews() {
		refundAccountView = (TextView) findViewById(R.id.refundAccountView);
		amountView = (TextView) findViewById(R.id.successAmountView);
		tradeNameView = (TextView) findViewById(R.id.successTradeNameView);
		timeView = (TextView) findViewById(R.id.successTimeView);
		payTimeView = (TextView) findViewById(R.id.successPayTimeView);
		tradeNoView = (TextView) findViewById(R.id.successTradeNoView);
		payTypeView = (TextView) findViewById(R.id.successPayTypeView);
		View includeView = findViewById(R.id.headerView);
		headerIcon = (ImageView) includeView.findViewById(R.id.headerIcon);
		headerIcon.setImageResource(R.drawable.ripple_arrow);
		TextView titleView = (TextView) includeView
				.findViewById(R.id.headerTitle);
		titleView.setText("交易详情");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refund_success_act);
		readIntent();
		// Without a trade there is nothing to show.
		if (isFinishing()) return;
		findViews();
		bindClicks();		
		fillViews();
	}

}
