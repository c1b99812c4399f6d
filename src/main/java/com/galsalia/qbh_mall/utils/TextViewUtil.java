/*
 * Draws a TextView's text struck through; setFlags replaces all existing paint flags with these
 * two.
 */
package com.galsalia.qbh_mall.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {
    public static void line(TextView tv) {
        tv.getPaint().setAntiAlias(true);
        tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
