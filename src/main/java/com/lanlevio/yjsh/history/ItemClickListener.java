/*
 * Forwards a tapped list row to the fragment's ItemSelectedListener, translating the list position
 * into an adapter index.
 */
package com.lanlevio.yjsh.history;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
        final PullRefreshListFragment listFragment;

        ItemClickListener(PullRefreshListFragment fragment) {
          this.listFragment = fragment;
        }

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		// the list's header row takes position 0
		int iPosition = position - 1;
		// itemListener is not checked here, because setupAdapter installs this listener only when
		// one is set.
		listFragment.itemListener.onItemSelected(listFragment.adapter.getItem(iPosition));
	}
        
}
