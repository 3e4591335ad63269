/*
 * Binds ShHistoryItem rows for a plain list backed by the list passed to ArrayAdapter. getView
 * inflates a row only when no recycled view is offered and stores a holder for its four text views
 * as the tag. A recycled view reuses that holder, and bindItem then writes the amount, state, time
 * and pay type.
 */
package com.lanlevio.yjsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;
import com.lanlevio.yjsh.util.UserSessionHelper;

import java.util.List;

public class HistoryItemAdapter extends ArrayAdapter<ShHistoryItem>{
	
	
	private Context context;

	public HistoryItemAdapter(Context context, List<ShHistoryItem> objects) {
		// Resource id 0 is passed because the overridden getView inflates its own layout.
		super(context, 0 , objects);
		this.context = context;
	}
	
	
	private void bindViews(View v, HistoryItemHolder holder) {
		holder.amountView = (TextView) v.findViewById(R.id.shopHintLeftView);
		holder.stateView = (TextView) v.findViewById(R.id.shopHintMiddleView);
		holder.timeView = (TextView) v.findViewById(R.id.shopHintRightView);
		holder.payTypeView = (TextView) v.findViewById(R.id.shopHintRightTypeView);
	}


	private void bindItem(ShHistoryItem item,HistoryItemHolder holder) {
		holder.amountView.setText("￥" + item.getTradeAmount());
		holder.stateView.setText(UserSessionHelper.statusHtml(item.getState()));
		holder.timeView.setText(item.getCreateTime());
		holder.payTypeView.setText("微信支付");
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		HistoryItemHolder holder;
		if(convertView == null){
			// Inflated with a null parent, so the layout's root layout parameters are not resolved
			// against the list.
			v = LayoutInflater.from(context).inflate(R.layout.history_left_right_item, null);
			holder = new HistoryItemHolder(this);
			bindViews(v,holder);
			v.setTag(holder);
		} else {
			v = convertView;
		}
		// Read back from the tag in both branches, so new and recycled views take the same binding
		// path.
		holder = (HistoryItemHolder) v.getTag();
		bindItem(getItem(position), holder);
		return v;
	}
	
}
