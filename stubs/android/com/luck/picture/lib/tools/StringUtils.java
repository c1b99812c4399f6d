package com.luck.picture.lib.tools;

import java.util.Locale;

/**
 * Stand-in for PictureSelector 2.x's StringUtils, written for this project (the app uses it to
 * show prices).
 */
public class StringUtils {

    /**
     * 保留两位小数，例如 12.5 -> "12.50"
     */
    public static String to2Decimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
