/*
 * Wraps the Weibo SDK. init installs it once with the app key, redirect address and permission
 * scope. create then binds a share handler and an SSO handler to one activity and keeps both in
 * static fields. authCallback passes that activity's result to the SSO handler. The two share
 * methods build a message and send it through the stored share handler, so create must run before
 * them.
 */
package com.galsalia.qbh_mall.utils.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;

public class SinaUtil {
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Comma-separated permission list handed to AuthInfo.
     */
    private static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    /**
     * Both handlers belong to the activity most recently passed to create.
     */
    private static SsoHandler ssoHandler;


    private static WbShareHandler shareHandler;

    public static void init(Context context) {
        WbSdk.install(context, new AuthInfo(context, APP_KEY, REDIRECT_URL, SCOPE));
    }

    public static WbShareHandler create(Activity activity) {
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
        ssoHandler = new SsoHandler(activity);
        return shareHandler;
    }

    public static void authCallback(int requestCode, int resultCode, Intent data) {
        // Ignored until create has run.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 发送纯文本的方法。
     */
    public static void shareText(String title, String text) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        textObject.text = text;
        weiboMessage.textObject = textObject;

        // Setting the title after attaching the object still reaches the message, because the
        // message holds the same TextObject reference.
        textObject.title = title;

        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 发送混合消息（文字 + 图片）的方法。
     */
    public static void shareMultiMessage(String title, String text, String url, Bitmap image) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();
        // The url is appended straight onto the text with no separator, so the caller must supply
        // any spacing.
        textObject.text = text + url;
        weiboMessage.textObject = textObject;

        textObject.title = title;

        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(image);
        weiboMessage.imageObject = imageObject;


        shareHandler.shareMessage(weiboMessage, false);
    }


}
