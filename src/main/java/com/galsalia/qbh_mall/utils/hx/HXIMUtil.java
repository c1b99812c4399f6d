/*
 * Wraps the Hyphenate helpdesk ChatClient singleton. init sets the app key and tenant id on the
 * instance that every other method here reaches through ChatClient.getInstance(). register, login
 * and logout pass their callbacks straight through. openView builds a ChatScreen aimed at the
 * default customer-service account and either attaches a product card or pre-fills text.
 */
package com.galsalia.qbh_mall.utils.hx;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.galsalia.qbh_mall.app.Constants;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.ChatScreen;

/**
 * 环信客服：初始化、注册/登录/退出客服账号、打开客服会话、客服未读数。
 */
public class HXIMUtil {

    /**
     * 咨询类型：1 商品（会话中带商品卡片）；其它类型把标题作为待发送的文字。
     */
    private static final int TYPE_PRODUCT = 1;

    public static void init(Context context) {
        ChatClient.getInstance().init(context, new ChatClient.Options()
                .setAppkey(Constants.HUAN_XIN_APP_KEY)
                .setTenantId(Constants.HUAN_XIN_TENANT_ID));
    }

    /**
     * 注册客服账号；账号已存在时 onError 的 code 为 203。
     */
    public static void register(String username, String password, Callback callback) {
        ChatClient.getInstance().register(username, password, callback);
    }

    public static void login(String username, String password, Callback callback) {
        ChatClient.getInstance().login(username, password, callback);
    }

    public static void logout(boolean unbindToken, Callback callback) {
        ChatClient.getInstance().logout(unbindToken, callback);
    }

    /**
     * 客服未读消息数
     */
    public static int getUnreadMsgCount() {
        return ChatClient.getInstance().getUnreadMessageCount();
    }

    /**
     * 打开客服会话
     */
    public static void openView(Context context) {
        // Type 0 is not TYPE_PRODUCT, so this opens the chat with no product card and an empty
        // pre-filled text.
        openView(context, "", 0, "", "", "", "");
    }

    /**
     * 打开客服会话。type 为 TYPE_PRODUCT 时会话中带商品卡片（标题、价格、图片、描述），点击卡片发送商品详情广播
     * （由 LocalReceiver 打开商品详情）；其它类型把 title 作为待发送的文字。
     */
    public static void openView(Context context, String productId, int type, String price, String title,
                                String image, String desc) {
        ChatScreen.Builder builder = new ChatScreen.Builder(context)
                .setServiceIMNumber(Constants.HUAN_XIN_DEFAULT_CUSTOMER_ACCOUNT);
        // Example: type 1 with title "Tea" and price "9.9" shows a card for that product; type 2
        // with the same title only pre-fills "Tea" and ignores price, image, desc and productId.
        if (type == TYPE_PRODUCT) {
            builder.setTrack(title, price, image, desc, productId)
                    .setOnTrackClickListener(new ChatScreen.OnTrackClickListener() {
                        @Override
                        public void onTrackClick(Context context, String itemId) {
                            // The tap goes out as a local broadcast carrying the card's item id
                            // under "productId", so only receivers registered with
                            // LocalBroadcastManager in this process get it.
                            Intent intent = new Intent("com.galsalia.qbh_mall.product_details");
                            intent.putExtra("productId", itemId);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    });
        } else {
            builder.setText(title);
        }
        builder.show();
    }
}
