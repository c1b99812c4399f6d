/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface). No push service is
 * reachable here: nothing is registered with a server and no notification ever arrives. It only
 * keeps the state the app reads back (the stopped flag and the alias) in SharedPreferences, so
 * isPushStopped reflects stopPush/resumePush across launches.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {

    private static final String SP_NAME = "jpush_stand_in";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_ALIAS = "alias";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Connects to nothing.
     */
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        sp(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        sp(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return sp(context).getBoolean(KEY_STOPPED, false);
    }

    /**
     * Stores the alias locally; sequence only tags the request.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        sp(context).edit().putString(KEY_ALIAS, alias).apply();
    }
}
