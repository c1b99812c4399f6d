/*
 * Sends WeChat pay and share requests through one lazily created IWXAPI. Each public entry first
 * checks that WeChat is installed, showing a toast and returning otherwise. pay copies the
 * server's prepay fields into a PayReq. The share methods build a WXMediaMessage and hand it to
 * send, which picks the scene and shows a toast if sendReq returns false. The payment result
 * arrives later in WXPayEntryActivity through the same api.
 */
package com.galsalia.qbh_mall.utils.wxpay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.wxapi.WXPayBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付与分享。未安装微信时只提示，不发起请求。
 */
public class WxPayUtil {

    private static final String APP_ID = "YOUR_WX_APP_ID";//微信开放平台 AppID
    private static final int THUMB_SIZE = 150;

    /**
     * Shared by every request here and by WXPayEntryActivity's handleIntent; created on the first
     * getApi call.
     */
    private static IWXAPI api;

    /**
     * 首次使用时创建并注册到微信；WXPayEntryActivity 用它处理支付结果
     */
    public static IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(App.getContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    /**
     * 未安装微信时提示并返回 false
     */
    private static boolean checkInstalled() {
        if (!getApi().isWXAppInstalled()) {
            Toast.makeText(App.getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 调起微信支付；orderId 随请求带给微信，支付结果回调时原样带回。
     */
    public static void pay(Activity activity, WXPayBean bean, String orderId) {
        if (!checkInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getRoundString();
        req.timeStamp = bean.getTimeStamp();
        // Fixed package value that the WeChat Pay app API expects, not taken from the bean.
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getSign();
        // extData comes back in PayResp.extData, which WXPayEntryActivity passes on to the pay
        // result page as the order id.
        req.extData = orderId;
        if (!getApi().sendReq(req)) {
            Toast.makeText(activity, "调起微信支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享文字；scene 0 微信好友，1 朋友圈。
     */
    public static void shareText(String text, int scene) {
        if (!checkInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        send("text", msg, scene);
    }

    /**
     * 分享网页；thumb 可为 null。scene 0 微信好友，1 朋友圈。
     */
    public static void shareWeb(String url, String title, String description, Bitmap thumb, int scene) {
        if (!checkInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Squashed to 150×150 whatever the source aspect ratio, so the thumbnail stays small.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        send("webpage", msg, scene);
    }

    private static void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the millisecond clock gives each request its own transaction
        // string, e.g. "text" followed by the current time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 0 goes to the timeline, so 1, 2 or -1 all post to Moments.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (!getApi().sendReq(req)) {
            Toast.makeText(App.getContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
