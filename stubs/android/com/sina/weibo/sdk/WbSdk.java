package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK 4.x WbSdk, written for this project. It does not do the real
 * service (there is no Weibo here): install keeps nothing.
 */
public class WbSdk {

    public static void install(Context context, AuthInfo authInfo) {
    }
}
