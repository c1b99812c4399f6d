/*
 * A plain AppCompatTextView subclass with no extra behavior; its constructors only chain down to
 * the three-argument one.
 */
package com.galsalia.qbh_mall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 标签TextView
 */

public class TagTextView extends AppCompatTextView {
    public TagTextView(Context context) {
        this(context,null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * A defStyleAttr of 0 skips the theme's default TextView style.
     */
    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

}
