/*
 * Opens named SharedPreferences from a caller's Context: getPreferences passes MODE_PRIVATE to
 * getPreferencesWithMode, which hands the file name and mode to the platform.
 */
package com.lanlevio.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	
	private static Context appContext = null;
	
	public static SharedPreferences getPreferences(Context context, String prefsFile){
		return getPreferencesWithMode(context, prefsFile, Context.MODE_PRIVATE);
	}
	public static SharedPreferences getPreferencesWithMode(Context context, String prefsFile, int mode){
		return context.getSharedPreferences(prefsFile, mode);
	}

	public static void setAppContext(Context owner){
		appContext = owner;
	}

	
}
