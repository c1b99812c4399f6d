/*
 * Keeps the login token in a private SharedPreferences file through one shared instance.
 */
package com.galsalia.qbh_mall.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsalia.qbh_mall.common.app.BaseApp;

/**
 * 用户信息的本地存储（登录凭证）
 */
public class UserSP {

    private static final String SP_NAME = "user";
    private static final String KEY_TOKEN = "token";
    private static final UserSP INSTANCE = new UserSP();

    public static UserSP get() {
        return INSTANCE;
    }

    /**
     * The preferences are looked up from BaseApp's Context on each call, so the singleton holds no
     * Context itself.
     */
    private SharedPreferences sp() {
        return BaseApp.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Falls back to an empty string when nothing has been saved.
        return sp().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // apply writes to disk in the background, while getToken sees the new value right away.
        sp().edit().putString(KEY_TOKEN, token).apply();
    }
}
