/*
 * Stand-in for the Hyphenate (Easemob) customer-service SDK's result callback
 * (com.hyphenate.helpdesk.callback.Callback). The SDK is not served to this project; only the three
 * methods the app implements are here.
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    /**
     * code: error code (the app treats 203 as "user already exists"), error: message.
     */
    void onError(int code, String error);

    void onProgress(int progress, String status);
}
