/*
 * Draws a solid bar along the bottom edge of a text view, in the text's default color. Bottom
 * padding is raised by the bar height so the text never overlaps the bar.
 */
package com.lanlevio.yjsh.stricky.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class UnderlineTextView extends TextView {
    private final Paint paint = new Paint();
    private int underlineHeight = 0;

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }

    private void initAttributes(Context mContext, AttributeSet attrs) {
        // Bar thickness is 2dp in pixels, e.g. 4 px at density 2.0. The padding that the layout
        // gave before this line is set again, so it reserves the bar too.
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * The bar is drawn after the text, across the full width and covering the last underlineHeight
     * pixels, so it sits on top of anything drawn there.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getTextColors().getDefaultColor());
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), paint);
    }

    /**
     * Every padding request gets the bar height added to its bottom, e.g. bottom 10 with a 4 px
     * bar is stored as 14.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom + underlineHeight);
    }
}
