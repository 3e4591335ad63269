package com.lanlevio.yiframeviews.XCharts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Draws a line chart into an offscreen bitmap that onDraw copies to the screen. Call setSize
 * first, then set labels, data and notes, then drawChart.
 */
public class ChartView extends View {

	// the top distance of vertical axes
	private float PADDING_TOP = 30;
	
	// the bottom distance of vertical axes
	private float PADDING_BOTTOM = 30;
	
	// the left distance of horizontal axes
	private float PADDING_LEFT = 50;
	
	// the right distance of horizontal axes
	private float PADDING_RIGHT = 50;
	
	// number of vertical grid lines, evenly spaced along the horizontal axis
	private int hLineNum = 7;
	
	// number of horizontal grid lines, evenly spaced along the vertical axis
	private int vLineNum = 5;
	
	// text of horizontal axes
	private List<String> hLabels;
	
	// text of vertical axes
	private List<String> vLabels;	
	
	// the pixels of radius of chart points 
	private float pointRadius = 5f;
	
	// chart data
	private List<Float> dataValues;
	
	// brush for drawing 
	private Paint paint = new Paint();
	
	// width and height of chart view
	private int width, height;
	
	// color of grid lines
	private int gridColor = Color.rgb(223, 223, 223);	
	
	// color of curve
	private int lineColor = Color.rgb(93, 156, 236);

	// background color of the note rectangle
	private int noteBgColor = Color.rgb(93, 156, 236);

	private int noteTextColor = Color.rgb(255, 255, 255); 
	
	// color of the horizontal axis
	private int axisColor = Color.rgb(138, 138, 138);
	
	// color of the vertical axis
	private int hAxisColor = Color.rgb(138, 138, 138);
	
	// color of text in horizontal axes
	private int dataTextColor = Color.rgb(138, 138, 138);
	
	// color of text in vertical axes
	private int vLabelColor = Color.rgb(138, 138, 138);
	
	private int noteTextSize = 16;
	
	// text size in horizontal axes
	private int dataTextSize = 16;
	
	// text size in vertical axes
	private int labelTextSize = 16;
	
	// note data
	private Map<Integer, String> dataNotes;
	
	// bitmap for drawing
	private Bitmap bitmap;
	
	// canvas for drawing
	private Canvas canvas;
	
	// placeholder
	private static Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);

	public ChartView(Context context) {
		super(context);
	}

	private void resetCanvas(int width, int height) {
		// clear
		if (bitmap != null) {
			// The canvas is pointed at the shared 1x1 placeholder before recycling, so it never
			// holds a recycled bitmap.
			canvas.setBitmap(placeholderBitmap);
			canvas = null;
			bitmap.recycle();
		}
		
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		
		canvas.drawColor(Color.WHITE);
	}
	

	public void drawChart() {		
		paint.setAntiAlias(true);	// set Anti Aliases
		paint.setColor(gridColor);
		float tmpHeight = height - PADDING_TOP - PADDING_BOTTOM;

		// draw horizontal axes
		float startX = 0, startY = 0;
		float stopX = 0, stopY = 0;
		
		// With height 500, tmpHeight is 440 and vgap is 88. Data values are in grid-row units, so
		// a value of 2 sits 176px above the bottom axis.
		float vgap = tmpHeight / vLineNum;

		for (int i = 0; i < vLineNum; i++) {
			startX = PADDING_LEFT;
			// Row 0 is the bottom axis. The highest line drawn lies one vgap below PADDING_TOP.
			startY = height - PADDING_BOTTOM - i * vgap;
			stopX = width - PADDING_RIGHT;
			stopY = height - PADDING_BOTTOM - i * vgap;
			Log.e("vLineNum->"+vLineNum +"   i->"+i, "startX>"+startX +"  stopX>"+ stopX +"  startY>"+startY +"  stopY>"+stopY); 
			if (i == 0) {
				paint.setColor(axisColor);
			} else {
				paint.setColor(gridColor);
			}
			canvas.drawLine(startX, startY, stopX, stopY, paint);
		}
		// draw vertical axes 
		float tmpWidth = (width - PADDING_LEFT - PADDING_RIGHT);
		float hgap = tmpWidth / hLineNum;
		for (int i = 0; i < hLineNum; i++) {
			startX = hgap * i + PADDING_LEFT;
			startY = height - PADDING_BOTTOM;
			stopX = hgap * i + PADDING_LEFT;
			stopY = PADDING_TOP;
			Log.e("topPadding->"+PADDING_TOP +"   i->"+i, "startX>"+startX +"  stopX>"+ stopX +"  startY>"+startY +"  stopY>"+stopY); 
			if (i == 0) {
				paint.setColor(hAxisColor);
			} else {
				paint.setColor(gridColor);
			}
			canvas.drawLine(startX, startY, stopX, stopY, paint);
		}

		// draw text of vertical axes
		paint.setTextSize(labelTextSize);
		paint.setColor(vLabelColor);
		for (int i = 0; i < this.vLabels.size(); i++) {
			String label = vLabels.get(i);
			canvas.drawText(label, PADDING_LEFT / 2, height - PADDING_BOTTOM - i
					* vgap, paint);

		}

		// draw values of horizontal axes
		paint.setTextSize(dataTextSize);
		paint.setColor(dataTextColor);
		for (int i = 0; i < hLabels.size(); i++) {
			String label = hLabels.get(i);
			Log.e("data>"+i, "label->"+label);
			float x = this.paint.measureText(label);
			// Centres each label on its vertical grid line, with the baseline halfway into the
			// bottom padding.
			canvas.drawText(label, PADDING_LEFT-x/2 + hgap * i, height - PADDING_BOTTOM / 2, paint);
		}

		// draw curve
		paint.setColor(lineColor);
		if(dataValues != null && dataValues.size() > 1){
			// One segment between each pair of neighbouring values, at most hLineNum columns wide.
			for (int i = 0; i < Math.min(hLineNum, dataValues.size()) - 1; i++) {
				startX = hgap * i + PADDING_LEFT;
				stopX = hgap * (i + 1) + PADDING_LEFT;
				startY = (height - PADDING_BOTTOM)
						- (vgap * dataValues.get(i));

				stopY = (height - PADDING_BOTTOM)
						- (vgap * dataValues.get(i + 1));
				Log.e(dataValues.get(i)+">  startX>"+startX +" stopX>"+ stopX, "startY>"+startY +" stopY>" + stopY);
				canvas.drawLine(startX, startY, stopX, stopY, paint);
			}
		}
		// draw last point
		if(dataValues != null && dataValues.size() > 0){
			// The last point's x follows the data size, not hLineNum.
			float px = hgap * (dataValues.size() - 1) + PADDING_LEFT;
			float py = height - PADDING_BOTTOM
					- (vgap * dataValues.get(dataValues.size() - 1));
			canvas.drawCircle(px, py, pointRadius, paint);
		}

		// draw notes in rounded rectangles above the noted points
		paint.setTextSize(noteTextSize);
		// Each note key is a data index, used both as the x column and to read dataValues.
		Set<Integer> noteKeys = dataNotes.keySet();
		if(noteKeys != null && noteKeys.size() > 0){
			float px = 0, py = 0;
			for(Integer note : noteKeys){
				px = hgap * note + PADDING_LEFT;
				py = height - PADDING_BOTTOM
						- (vgap * dataValues.get(note));
				String label = dataNotes.get(note);
				
				float x = this.paint.measureText(label);
				// The box is 30px tall (2*(10+5)), centred 20px above the point, with 10px on
				// either side of the text.
				RectF rectF = new RectF(px - (x/2) - 10, (py-(4 * pointRadius)) - 20/2 - 5, px + (x/2) + 10,py-(4 * pointRadius)+ 20/2+5);
				
				paint.setColor(noteBgColor);
				canvas.drawRoundRect(rectF, 10, 10, paint);
				paint.setColor(noteTextColor);
				canvas.drawText(label, px-x/2, py - (2 * pointRadius) - 20 / 5, paint);
			}
		}
		
		// postInvalidate lets drawChart run off the UI thread; onDraw then copies the bitmap.
		this.postInvalidate();
	}

	public void setHLineNum(int num) {
		this.vLineNum = num;
		// Labels become "0" to "num-1", one per horizontal grid line.
		vLabels = new ArrayList<String>();
		for (int i = 0; i < num; i++) {
			vLabels.add("" + i);
		}
	}

	public void setvLineText(List<String> labels) {
		vLabels = new ArrayList<String>();
		// One label per horizontal grid line from the bottom up, so set the count before calling this.
		for (int i = 0; i < vLineNum && i < labels.size(); i++) {
			vLabels.add(labels.get(i));
		}
	}

	public void sethLineText(List<String> labels) {
		this.hLabels = labels;
	}

	public void setgData(List<Float> data) {
		this.dataValues = data;
	}

	public void setSize(int w, int h) {
		height = h;
		width = w;
		Log.e(this.toString(), "height>"+this.height + "  width>"+w);
		// Allocates a fresh bitmap and discards earlier drawing. Both sizes must be positive, or
		// createBitmap throws.
		resetCanvas(w, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			// Drawn unscaled at the origin, so the visible size comes from setSize, not from
			// layout.
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
	}

	public void setDataNote(Map<Integer, String> dataNotes) {
		this.dataNotes = dataNotes;
	}
}
