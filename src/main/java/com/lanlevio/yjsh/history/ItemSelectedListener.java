/*
 * Callback that receives the adapter item of a tapped row.
 */
package com.lanlevio.yjsh.history;

public interface ItemSelectedListener<T> {
	public void onItemSelected(T item);
}
