/*
 * Wraps the JPush client calls the app needs and turns a tapped notification into the screen it
 * points to. openActivity first branches on the message's detail type. For orders it then branches
 * on the order status, and for after-sales on the after-sale type. It starts one activity with the
 * id under the extra key that screen reads, and unmatched values start nothing. setAlias also
 * records in EasySP that an alias has been set.
 */
package com.galsalia.qbh_mall.pusher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.app.Constants;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.entity.NotificationResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.ThematicDetailActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VoucherActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsOnlyRefundActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsReturnedPurchaseActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CloseOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CompleteOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitPayOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitReceiptOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.white.easysp.EasySP;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送工具：初始化、别名、开关推送，以及点击通知后打开消息指向的页面。
 */
public class JPushUtil {

    /**
     * 设置别名的请求序号，只用来区分请求。
     */
    private static final int ALIAS_SEQUENCE = 1;

    public static void init(Context context) {
        JPushInterface.init(context);
    }

    /**
     * 设置别名（用户 id），并记下已设置，登录时据此决定是否重设。
     */
    public static void setAlias(String alias) {
        // The preference flag is written as soon as the call returns, without waiting for any
        // result from JPush.
        JPushInterface.setAlias(App.getContext(), ALIAS_SEQUENCE, alias);
        EasySP.init(App.getContext()).putBoolean(Constants.SP_JPUSH_ALIAS, true);
    }

    public static void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    public static boolean isStopPush(Context context) {
        return JPushInterface.isPushStopped(context);
    }

    /**
     * 按推送消息的详情类型打开对应页面，与消息中心点击消息一致。没有对应页面的类型什么也不做。
     */
    public static void openActivity(Context context, NotificationResult result) {
        String detailType = result.getDetailType();
        // Concatenation turns the id into text whatever its type, so 15 becomes "15", because
        // every extra below is a string.
        String detailId = "" + result.getDetailId();
        // The constant sits on the left of each equals, so a null detail type, status or
        // after-sale type matches nothing and opens no page.
        if (Constants.MSG_DETAILS_TYPE_DETAILS.equals(detailType)) {
            // 详情以网页展示，消息 id 作为参数
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(WebViewActivity.TITLE, result.getTitle());
            // The page URL ends with the message's own id, not the detail id, as the id query
            // parameter.
            intent.putExtra(WebViewActivity.WEB_URL, BaseApi.BASE_API + "appUser/viewMsg.jhtml?id=" + result.getId());
            context.startActivity(intent);
        } else if (Constants.MSG_DETAILS_TYPE_ORDER.equals(detailType)) {
            // 每种订单状态有自己的详情页，都以 "order_id" 接收订单 id；其它状态不打开
            Class<?> target = null;
            String orderStatus = result.getOrderStatus();
            if (Constants.ORDER_STATUS.WAIT_WAIT_LOGISTICS.equals(orderStatus)) {
                target = WaitShipOrderDetailsActivity.class;
            } else if (Constants.ORDER_STATUS.WAIT_WAIT_CONFIRM.equals(orderStatus)) {
                target = WaitReceiptOrderDetailsActivity.class;
            } else if (Constants.ORDER_STATUS.WAIT_WAIT_COMMENT.equals(orderStatus)) {
                target = WaitEvaluationOrderDetailsActivity.class;
            } else if (Constants.ORDER_STATUS.WAIT_COMPLETE.equals(orderStatus)) {
                target = CompleteOrderDetailsActivity.class;
            } else if (Constants.ORDER_STATUS.WAIT_PAY.equals(orderStatus)) {
                target = WaitPayOrderDetailsActivity.class;
            } else if (Constants.ORDER_STATUS.WAIT_CANCEL.equals(orderStatus)) {
                target = CloseOrderDetailsActivity.class;
            }
            if (target != null) {
                start(context, target, "order_id", detailId);
            }
        } else if (Constants.MSG_DETAILS_TYPE_AFTER.equals(detailType)) {
            // 售后页以 "after_order_id" 接收 id
            if (Constants.AFTER_TYPE_REFUND.equals(result.getAfterType())) {
                start(context, AfterSaleDetailsOnlyRefundActivity.class, "after_order_id", detailId);
            } else if (Constants.AFTER_TYPE_SALERETURN.equals(result.getAfterType())) {
                start(context, AfterSaleDetailsReturnedPurchaseActivity.class, "after_order_id", detailId);
            }
        } else if (Constants.MSG_DETAILS_TYPE_PROFIT.equals(detailType)) {
            context.startActivity(new Intent(context, VoucherActivity.class));
        } else if (Constants.MSG_DETAILS_TYPE_HOMEPAGE.equals(detailType)) {
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity so that it comes to
            // the front. NEW_TASK lets the start work from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if (Constants.MSG_DETAILS_TYPE_SPECIAL.equals(detailType)) {
            start(context, ThematicDetailActivity.class, "thematic_id", detailId);
        } else if (Constants.MSG_DETAILS_TYPE_PRODUCT_DETAIL.equals(detailType)) {
            start(context, ProductDetailsActivity.class, "product_id", detailId);
        }
        // VipAuth 消息不打开页面
    }

    /**
     * Packs one string extra into a Bundle and starts the target. The order, after-sale, topic and
     * product branches all use it, so each screen receives its id the same way.
     */
    private static void start(Context context, Class<?> target, String key, String id) {
        Intent intent = new Intent(context, target);
        Bundle bundle = new Bundle();
        bundle.putString(key, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
