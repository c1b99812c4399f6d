package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for AlphaTabs' AlphaTabView, written for this project: one tab of an
 * AlphaTabsIndicator, a TextView showing its android:text. showPoint() shows a small red dot to
 * the right of the text (its right compound drawable); removeShow() removes it.
 */
public class AlphaTabView extends TextView {

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * 显示小红点
     */
    public void showPoint() {
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        dot.setBounds(0, 0, size, size);
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], dot, d[3]);
    }

    /**
     * 去掉红点
     */
    public void removeShow() {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], null, d[3]);
    }
}
