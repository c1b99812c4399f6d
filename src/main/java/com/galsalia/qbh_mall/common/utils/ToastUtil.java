/*
 * Shows a short Toast using the application Context from BaseApp, so callers need no Context of
 * their own.
 */
package com.galsalia.qbh_mall.common.utils;

import android.widget.Toast;

import com.galsalia.qbh_mall.common.app.BaseApp;

/**
 * 不需要 Context 的 Toast
 */
public class ToastUtil {

    public static void toast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
