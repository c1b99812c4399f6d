/*
 * Validates phone numbers, email addresses and string lengths, treating null as invalid, and
 * formats amounts to two decimals.
 */
package com.galsalia.qbh_mall.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 文本校验与格式化
 */
public class TextUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 长度在 [min, max] 之内
     */
    public static boolean isLengthRange(String text, int min, int max) {
        return text != null && text.length() >= min && text.length() <= max;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 保留两位小数（四舍五入），如 12.5 -> "12.50"
     */
    public static String double2String(double value) {
        // valueOf goes through Double.toString, so 2.675 rounds to 2.68 rather than to the binary
        // value just below it.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
