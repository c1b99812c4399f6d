/*
 * Null-or-empty checks for strings; text made only of spaces, such as " ", counts as not empty.
 */
package com.galsalia.qbh_mall.utils;

/**
 * 字符串判空
 */
public class StringUtil {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotNullAndEmpty(String str) {
        return !isEmpty(str);
    }
}
