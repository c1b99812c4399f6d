/*
 * Writes debug and error messages to logcat, under a fixed app tag or a given one, through one
 * shared instance.
 */
package com.galsalia.qbh_mall.common.utils.logs;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    private static final String TAG = "qbh_mall";
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void d(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
