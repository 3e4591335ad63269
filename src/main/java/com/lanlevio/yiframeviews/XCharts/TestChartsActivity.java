/*
 * Demo screen that builds a ChartView in code, sizes and fills it, renders it offscreen, then adds
 * it to the layout's line_charts container.
 */
package com.lanlevio.yiframeviews.XCharts;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.lanlevio.yiframeviews.LayoutIds;
import com.lanlevio.yiframeviews.ViewIds;

import java.util.Arrays;
import java.util.Collections;

public class TestChartsActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_line_charts);
		ChartView cv = new ChartView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
		// The bitmap height of 500 matches the layout height, so the rendered image fills the
		// view.
		cv.setSize(ChartMetrics.getScreenWidth(this), 500);
		// Labels, data and notes come before drawChart; the curve joins up to hLineNum (7) values.
		cv.setHLineNum(5);
		cv.sethLineText(Arrays.asList("1", "2", "3", "4", "5", "6", "7"));
		cv.setgData(Arrays.asList(1f, 2f, 1.5f, 3f, 2.5f, 4f, 3.5f));
		// Index 5 places the note above the sixth point, whose value is 4f.
		cv.setDataNote(Collections.singletonMap(5, "4.0"));
		cv.drawChart();
		cv.setBackgroundColor(Color.YELLOW);
		((LinearLayout)findViewById(ViewIds.line_charts)).addView(cv, params);
	}
}
