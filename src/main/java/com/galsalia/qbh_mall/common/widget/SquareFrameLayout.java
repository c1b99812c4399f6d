/*
 * Measures a FrameLayout with its width constraint used for both dimensions.
 */
package com.galsalia.qbh_mall.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 高度等于宽度的 FrameLayout
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height gets the same spec as width, so the view is square when the width is exact; under
        // an AT_MOST or UNSPECIFIED width, the height follows the content within that bound.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
