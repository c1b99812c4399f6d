package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for EasySP (com.white.easysp), written for this project: a small key-value store over
 * one SharedPreferences file, with the getters and putters the app calls.
 */
public class EasySP {

    private static final String SP_NAME = "easy_sp";

    private final SharedPreferences sp;

    private EasySP(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
