/*
 * Converts dimension resources back to dp and sp, and dp to pixels, using display metrics from a
 * Context or, for dp2px, from the system resources.
 */
package com.galsalia.qbh_mall.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class Dimens {

    /**
     * dimen 资源的 dp 值，如 R.dimen.dp_150 -> 150
     */
    public static int getDp(Context context, int dimenId) {
        Resources resources = context.getResources();
        // getDimension returns pixels, so dividing by density recovers dp. Adding 0.5 before the
        // cast rounds, for example 449.9 px / 3.0 = 149.97, which becomes 150.
        return (int) (resources.getDimension(dimenId) / resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * dimen 资源的 sp 值，如 R.dimen.sp_18 -> 18
     */
    public static int getSp(Context context, int dimenId) {
        Resources resources = context.getResources();
        // scaledDensity includes the user's font scale, so this recovers the sp value as declared.
        return (int) (resources.getDimension(dimenId) / resources.getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * dp -> px（按屏幕密度）
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
