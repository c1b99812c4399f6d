/*
 * Restricts a text field to a decimal amount with at most two decimal places and a maximum value.
 * Android calls filter for each edit. Returning an empty string drops the typed text, and
 * returning the replaced span keeps the old content. Checks run in order: allowed characters, then
 * decimal-point rules, then the numeric ceiling on the text the edit would produce.
 */
package com.galsalia.qbh_mall.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银用户输入限制（限制最大值，和最大小数位数）
 */

public class CashierInputFilter implements InputFilter {
    Pattern mPattern;

    private double MAX_VALUE = Integer.MAX_VALUE;//最大值
    private static final int POINTER_LENGTH = 2;//小数位数
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    public CashierInputFilter(double max) {
        this.MAX_VALUE = max;
        // Accepts only digits and dots, in any number.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();
//        验证非法字符
        if (TextUtils.isEmpty(sourceText)) return "";
        Matcher matcher = mPattern.matcher(source);
//        已经输入小数点的情况下，只能输入数字, 小数点后只能输入两位
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
//                 验证小数位精度是否正确
                int index = destText.indexOf(POINTER);
                // Counts the decimal digits after the edit. Typing 4 at the end of 12.3 gives 4 -
                // 0 + 1 - 2 - 1 = 2, which is allowed; typing 5 after 12.34 gives 3, which is
                // rejected. Edits before the point are not limited.
                int length = destText.length() - (dend - dstart) + sourceText.length() - index - 1;
                if (dstart > index && length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // A lone 0 may only be followed by a point, so 05 is blocked while 0.5 is allowed.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {//"0"后面不能直接输入数字
                    return "";
                }
            }
        }
        //验证输入金额的大小
        String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        try {
            if (Double.parseDouble(resultText) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);//返回原始值
            }
        } catch (NumberFormatException e) {
            // Text that still does not parse, such as a pasted 1.2., is dropped.
            return "";
        }
        // For a plain insertion dstart equals dend, so this is just the source text.
        return dest.subSequence(dstart, dend) + sourceText;
    }

}
