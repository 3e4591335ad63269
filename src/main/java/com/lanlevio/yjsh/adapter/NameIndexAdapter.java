/*
 * Lists shop names from the shop_names string array in a sticky-header list, grouped by first
 * character. The constructor and reload read the array and recompute section start positions, then
 * section letters. clear empties all three until reload. The first character serves as both the
 * header label and the header id, and the SectionIndexer maps between sections and their start
 * positions.
 */
package com.lanlevio.yjsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanlevio.yjsh.R;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NameIndexAdapter extends BaseAdapter implements SectionIndexer,
StickyListHeadersAdapter {
	
	private final Context context;
	private LayoutInflater inflater;
	private String[] names;
	private int[] sectionPositions;
	private Character[] sectionLetters;

	public NameIndexAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		names = context.getResources().getStringArray(R.array.shop_names);
		// Positions must be computed first, because computeSectionLetters indexes names through
		// them.
		sectionPositions = computeSectionPositions();
		sectionLetters = computeSectionLetters();
	}

	private int[] computeSectionPositions() {
		List<Integer> sectionPosList = new ArrayList<Integer>();
		// Needs at least one non-empty name. Names must be ordered so that equal initials sit
		// together: "aa","ab","ba" gives [0,2] and letters a,b.
		char currentSectionLetter = names[0].charAt(0);
		sectionPosList.add(0);
		for (int i = 1; i < names.length; i++) {
			if (names[i].charAt(0) != currentSectionLetter) {
				currentSectionLetter = names[i].charAt(0);
				sectionPosList.add(i);
			}
		}
		int[] sectionPositions = new int[sectionPosList.size()];
		for (int i = 0; i < sectionPosList.size(); i++) {
			sectionPositions[i] = sectionPosList.get(i);
		}
		return sectionPositions;
	}

	private Character[] computeSectionLetters() {
		Character[] letters = new Character[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			letters[i] = names[sectionPositions[i]].charAt(0);
		}
		return letters;
	}

	public void clear() {
		// Resources are not touched; reload rereads the array and restores the list.
		names = new String[0];
		sectionPositions = new int[0];
		sectionLetters = new Character[0];
		this.notifyDataSetChanged();
	}

	public void reload() {
		names = context.getResources().getStringArray(R.array.shop_names);
		sectionPositions = computeSectionPositions();
		sectionLetters = computeSectionLetters();
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public long getHeaderId(int position) {
		// The first character's numeric value is the header id, so ids differ exactly when
		// initials differ.
		return names[position].subSequence(0, 1).charAt(0);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		NameHeaderHolder holder;
		if (convertView == null) {
			holder = new NameHeaderHolder(this);
			convertView = inflater.inflate(R.layout.section_header, parent, false);
			holder.letterView = (TextView) convertView.findViewById(R.id.sectionLetterView);
			convertView.setTag(holder);
		} else {
			holder = (NameHeaderHolder) convertView.getTag();
		}
		String headerStr = names[position].subSequence(0, 1).toString();
		holder.letterView.setText(headerStr);
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// With no sections, every section maps to 0; out-of-range sections are clamped to the
		// first or last.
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
		// Returns the section just before the first one starting after position. With [0,2],
		// position 1 returns 0 and position 3 returns 1.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	@Override
	public Object[] getSections() {
		// Returns the adapter's own array, which clear and reload replace.
		return sectionLetters;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NameItemHolder holder;
		if (convertView == null) {
			holder = new NameItemHolder(this);
			convertView = inflater.inflate(R.layout.test_list_item, parent, false);
			holder.letterView = (TextView) convertView.findViewById(R.id.shopNameView);
			convertView.setTag(holder);
		} else {
			holder = (NameItemHolder) convertView.getTag();
		}
		// Shows the full name, although the holder field is called letterView.
		holder.letterView.setText(names[position]);
		return convertView;
	}
}
