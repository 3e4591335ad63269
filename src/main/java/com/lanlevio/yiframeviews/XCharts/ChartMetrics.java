/*
 * Reports the screen width in pixels from the given Context's resource display metrics.
 */
package com.lanlevio.yiframeviews.XCharts;

import android.content.Context;
import android.util.DisplayMetrics;

public class ChartMetrics {
	
	public static int getScreenWidth(Context owner){
		DisplayMetrics dm = owner.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
}
