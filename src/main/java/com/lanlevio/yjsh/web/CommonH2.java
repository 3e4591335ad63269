/*
 * Provides a title bar with a left text, centered title, right text and right image, built from an
 * inflated layout. Title, right text, hidden left and right image can come from unprefixed XML
 * attributes, read only in the two-argument constructor. By default the left text closes the
 * hosting Activity; setLeftClickListener replaces that. Setters throw IllegalStateException when a
 * view is missing from the layout, and listener setters reject null.
 */
package com.lanlevio.yjsh.web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevio.yjsh.R;

public class CommonH2 extends RelativeLayout {

    private TextView tvLeft, tvTitle, tvRight;

    private ImageView ivRight;

    public CommonH2(Context context) {
        super(context);
        init();
    }

    public CommonH2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Attributes are read without a namespace, so they must be written without a prefix in
        // layout XML.
        if (attrs != null) {
            String title = AttributeSetUtil.getXmlStringValue(context, attrs, "title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            String rightTitle = AttributeSetUtil.getXmlStringValue(context, attrs, "rightTitle");

            if (!TextUtils.isEmpty(rightTitle)) {
                setRightText(rightTitle);
            }
            boolean hiddenLeft = attrs.getAttributeBooleanValue(null, "hiddenLeft", false);
            // Always applied, so the left text is visible unless the attribute is true.
            setLeftHidden(hiddenLeft);
            String rightIv = AttributeSetUtil.getXmlStringValue(context, attrs, "rightImage");
            if (!TextUtils.isEmpty(rightIv)) {
                setRightImage(rightIv);
            }
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_h2, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        // The left click closes the host only when the view's context is an Activity; any other
        // context makes it do nothing.
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else if (getContext() instanceof android.support.v4.app.FragmentActivity) {
                    ((android.support.v4.app.FragmentActivity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        if (tvTitle == null) throw new IllegalStateException();

        tvTitle.setText(title);
    }

    /**
     * A null listener keeps whatever left click action is already set.
     */
    public void setLeft(CharSequence text, OnClickListener listener) {

        setLeftText(text);
        if (listener != null) {
            setLeftClickListener(listener);
        }
    }

    public void setLeftText(CharSequence left) {
        if (tvLeft == null) throw new IllegalStateException();

        tvLeft.setText(left);
    }

    public void setLeftClickListener(OnClickListener listener) {
        if (listener == null) throw new IllegalArgumentException();
        if (tvLeft == null) throw new IllegalStateException();

        tvLeft.setOnClickListener(listener);
    }

    public void setLeftHidden(boolean hiddenLeft) {
        if (tvLeft == null) throw new IllegalStateException();
        // INVISIBLE keeps the left text's space in the layout, unlike GONE.
        int visibility = hiddenLeft ? View.INVISIBLE : View.VISIBLE;
        tvLeft.setVisibility(visibility);
    }

    public void setRightText(CharSequence right) {
        if (tvRight == null) throw new IllegalStateException();
        tvRight.setText(right);

        // Setting right text also makes it visible.
        if (!tvRight.isShown()) {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value must be a resource id written as a decimal number, e.g. "123" gives 123; text that
     * fails to parse or gives 0 changes nothing. The image is made visible only while the right
     * text is not shown.
     */
    public void setRightImage(CharSequence rightIv) {
        if (ivRight == null) throw new IllegalStateException();

        if (!TextUtils.isEmpty(rightIv)) {
            int src = 0;
            try {
                src = Integer.valueOf(rightIv.toString());
            } catch (Exception e) {
            }

            if (src != 0) {
                ivRight.setImageResource(src);
                if (!tvRight.isShown()) {
                    ivRight.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * A null listener keeps whatever right click action is already set.
     */
    public void setRight(CharSequence text, OnClickListener listener) {

        setRightText(text);
        if (listener != null) {
            setRightClickListener(listener);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        if (listener == null) throw new IllegalArgumentException();
        if (tvRight == null) throw new IllegalStateException();
        tvRight.setOnClickListener(listener);
    }

    public void setRightIvClickListener(OnClickListener listener) {
        if (listener == null) throw new IllegalArgumentException();
        if (ivRight == null) throw new IllegalStateException();
        ivRight.setOnClickListener(listener);
    }
}
