/*
 * Wraps the Tencent QQ SDK for sharing and login through one static Tencent instance, which create
 * builds from the application and the app ID. Every other static method reads that shared
 * instance, so create must run first. Until it does, shareQQ and shareResult do nothing and login
 * logs a failure. A share started from an activity reports back through that activity's result,
 * which the caller forwards to shareResult so the listener fires. login chains two asynchronous
 * steps: authorization, then a user-info request made with the token that authorization stored.
 */
package com.galsalia.qbh_mall.utils.qq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQUtil {

    private static final String TAG = QQUtil.class.getSimpleName();

    private static final String APP_ID = "YOUR_QQ_APP_ID";//腾讯QQ互联账号
    /**
     * Shared by all methods; it is null until create is called and is replaced by each later call.
     */
    private static Tencent tencent;

    public static Tencent create(Application application) {
        tencent = Tencent.createInstance(APP_ID, application);
        return tencent;
    }

    /**
     * Builds the request from the SDK's string keys. The listener gets the outcome only after
     * shareResult is called from the activity's result handler.
     */
    public static void shareQQ(Activity activity, String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);

        if (tencent != null) {
            tencent.shareToQQ(activity, params, listener);
        }


    }

    public static void login(Activity activity) {
        // Stops early when create has not run or when the SDK reports that SSO login is
        // unsupported for this activity.
        if (tencent == null || !tencent.isSupportSSOLogin(activity)) {
            Logger.get().e("授权失败：");
            return;
        }
        // Ends a still-valid session first, so the login below asks for fresh authorization
        // instead of reusing the old one.
        if (tencent.isSessionValid()) {
            tencent.logout(activity);
        }
        tencent.login(activity, "get_user_info", new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject jsonObject = (JSONObject) o;
                    // A ret of 0 marks success. The openid, token and expiry are then stored on
                    // the shared instance, and the UserInfo request below reads them back through
                    // getQQToken.
                    if (jsonObject.getInt("ret") == 0) {
                        String openID = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        String expires = jsonObject.getString("expires_in");
                        tencent.setOpenId(openID);
                        tencent.setAccessToken(accessToken, expires);
                        UserInfo info = new UserInfo(activity, tencent.getQQToken());
                        // The profile response is only logged; nothing is passed back to the
                        // caller.
                        info.getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                JSONObject response = (JSONObject) o;
                                Logger.get().d(TAG, response.toString());
                            }

                            @Override
                            public void onError(UiError uiError) {
                                Logger.get().e(uiError.errorDetail);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }else {
                        Logger.get().e("授权失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Logger.get().e("授权失败：" + uiError.errorDetail);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void logout(Context context) {
        if (tencent != null) {
            tencent.logout(context);
        }
    }

    /**
     * 分享结果回调
     */
    public static void shareResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Hands the activity result to the SDK, which delivers it to the listener; nothing happens
        // before create has run.
        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

}
