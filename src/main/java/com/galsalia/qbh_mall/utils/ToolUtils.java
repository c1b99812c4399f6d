/*
 * Masks money amounts for display and converts dp to pixels.
 */
package com.galsalia.qbh_mall.utils;

import android.content.Context;

import java.math.BigDecimal;

/**
 * 工具类
 */

public class ToolUtils {


    public static String conversionChar(BigDecimal content) {
        // Rounding mode 4 is half-up to two places, so 123.456 becomes 123.46.
        StringBuffer tempContent = new StringBuffer(content.setScale(2, 4).toString());
        tempContent.replace(tempContent.indexOf(".") + 1, tempContent.length(), "??");
        StringBuffer stringBuffer = new StringBuffer();
        // Above 10, the first integer digit stays and each other integer digit becomes one mask
        // character. At 10 or below, the whole integer part becomes a single one; both decimals
        // are always masked.
        if (content.doubleValue() > 10) {
            for (int i = 0; i < tempContent.indexOf(".") - 1; i++) {
                stringBuffer.append("?");
            }
            tempContent.replace(1, tempContent.indexOf("."), stringBuffer.toString());
        } else {
            tempContent.replace(0, tempContent.indexOf("."), stringBuffer.append("?").toString());
        }
        return tempContent.toString();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round, so 10dp at density 2.75 gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
