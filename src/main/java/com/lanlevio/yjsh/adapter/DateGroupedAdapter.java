/*
 * Feeds a sticky-header list of trade history grouped by calendar day. Items grow only through
 * appendData, which recomputes the section start positions and their date labels after each batch;
 * clear empties the items and both arrays. Headers and the SectionIndexer both key on the first
 * ten characters of createTime. Rows and headers reuse their views through holder objects stored
 * as view tags.
 */
package com.lanlevio.yjsh.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanlevio.yjsh.R;
import com.lanlevio.yjsh.model.resp.ShHistoryItem;
import com.lanlevio.yjsh.util.UserSessionHelper;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class DateGroupedAdapter extends BaseAdapter implements SectionIndexer,
StickyListHeadersAdapter {

	/**
	 * appendData adds elements one by one into this list, so the caller's list object is not kept.
	 */
	private List<ShHistoryItem> items = new ArrayList<ShHistoryItem>();
	private final Context context;
	/**
	 * Index of each day's first item, in ascending order; sectionDates[i] labels the section
	 * starting at sectionPositions[i]. Both are null until the first appendData or clear.
	 */
	private int[] sectionPositions;
	private String[] sectionDates;
	private LayoutInflater inflater;
	

	public DateGroupedAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the first ten characters; a createTime in yyyy-MM-dd HH:mm:ss form reduces to its
	 * yyyy-MM-dd part. A shorter string throws StringIndexOutOfBoundsException.
	 */
	private String trimToDate(String time) {

		return time.substring(0, 10);

	}

	/**
	 * No items make no sections. Items must arrive ordered so equal dates sit together; a date that
	 * reappears later opens a second section.
	 */
	private int[] computeSectionPositions() {
		if (items.isEmpty()) {
			return new int[0];
		}
		List<Integer> sectionPosList = new ArrayList<Integer>();
		String currentSectionStr = trimToDate(items.get(0).getCreateTime());
		sectionPosList.add(0);
		// A new section starts wherever the day differs from the previous item's. Days A,A,B,B,B,C
		// give [0,2,5], and A,B,A gives [0,1,2].
		for (int i = 1; i < items.size(); i++) {
			String createTime = trimToDate(items.get(i).getCreateTime());
			if (!createTime.equals(currentSectionStr)) {
				sectionPosList.add(i);
				currentSectionStr = createTime;
			}
		}
		int[] sectionPositions = new int[sectionPosList.size()];
		for (int i = 0; i < sectionPosList.size(); i++) {
			sectionPositions[i] = sectionPosList.get(i);
		}
		return sectionPositions;
	}

	/**
	 * Relies on sectionPositions already being recomputed, so the labels match the current items.
	 */
	private String[] computeSectionDates() {
		String[] sectionString = new String[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			sectionString[i] = trimToDate(items.get(sectionPositions[i])
					.getCreateTime());
		}
		return sectionString;

	}

	public void clear() {
		if (items != null) {
			items.clear();
		}
		// Reset to empty arrays so the indexer methods see no sections instead of stale ones.
		sectionPositions = new int[0];
		sectionDates = new String[0];
		this.notifyDataSetChanged();
	}

	public void appendData(List<ShHistoryItem> list ){
		Log.e("--------->", "appendData");
		for (int i = 0; i < list.size(); i++) {
			this.items.add(list.get(i));
		}
		// Both arrays are rebuilt over the whole list, so the cost grows with the total number of
		// items, not the batch size.
		sectionPositions = computeSectionPositions();
		sectionDates = computeSectionDates();
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getHeaderId(int position) {
		// Rows with equal day strings get equal ids and therefore share one sticky header.
		String headerStr = trimToDate(items.get(position).getCreateTime());
		// each distinct date gets its own header
		return headerStr.hashCode();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {

		DateHeaderHolder holder;
		if (convertView == null) {
			holder = new DateHeaderHolder(this);
			convertView = inflater.inflate(R.layout.history_date_header,
					parent, false);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.dateHeaderView);
			convertView.setTag(holder);
		} else {
			holder = (DateHeaderHolder) convertView.getTag();
		}
		String headerStr = trimToDate(items.get(position).getCreateTime());
		holder.dateView.setText(headerStr);
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// With no sections, every section maps to position 0. Out-of-range sections are clamped:
		// with [0,2,5], section 7 gives 5 and section -1 gives 0.
		if (sectionPositions.length == 0) {
			return 0;
		}
		if (section >= sectionPositions.length) {
			section = sectionPositions.length - 1;
		} else if (section < 0) {
			section = 0;
		}
		return sectionPositions[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		// Finds the first section starting after position and returns the one before it. With
		// [0,2,5], position 3 stops at i=2 and returns 1, and position 6 passes every start and
		// returns 2.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	@Override
	public Object[] getSections() {
		// Returns the adapter's own array, which the next appendData or clear replaces.
		return sectionDates;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DateGroupedItemHolder holder;
		if (convertView == null) {
			holder = new DateGroupedItemHolder(this);
			convertView = inflater.inflate(
					R.layout.history_left_right_item, parent, false);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.shopHintLeftView);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.shopHintMiddleView);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.shopHintRightView);
			holder.payTypeView = (TextView) convertView
					.findViewById(R.id.shopHintRightTypeView);
			convertView.setTag(holder);
		} else {
			holder = (DateGroupedItemHolder) convertView.getTag();
		}
		holder.amountView
				.setText("￥" + items.get(position).getTradeAmount());
		// The state is rendered through UserSessionHelper.statusHtml, the same as in
		// HistoryItemAdapter.
		holder.stateView.setText(UserSessionHelper.statusHtml(items.get(
				position).getState()));
		holder.timeView.setText(items.get(position).getCreateTime());
		holder.payTypeView.setText("微信支付");
		return convertView;
	}
}
