/*
 * Shows short or long toasts using a static Context that setAppContext must set first; while it is
 * null, both show methods silently do nothing.
 */
package com.lanlevio.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

	private static Context appContext = null;
	
	public static void setAppContext(Context owner){
		appContext = owner;
	}
	public static void showShortToast(CharSequence text){
		if(appContext != null){
			Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
		}
	}
	
	public static void showLongToast(CharSequence text){
		if(appContext != null){
			Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
		}
	}
}
