/*
 * Stores the running application instance in a static field so getContext can reach it; getContext
 * returns null until onCreate has run.
 */
package com.galsalia.qbh_mall.common.app;

import android.support.multidex.MultiDexApplication;

public class BaseApp extends MultiDexApplication {
    private static BaseApp application;

    public static BaseApp getContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

}
