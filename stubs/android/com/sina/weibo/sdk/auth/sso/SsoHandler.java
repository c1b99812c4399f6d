package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK 4.x SsoHandler (sign-in), written for this project. It does not do
 * the real service: no sign-in is ever started, so there is no result to handle.
 */
public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
