/*
 * Runs an Alipay payment off the main thread and reports the outcome on the main thread. pay
 * starts a new thread that calls PayTask.payV2, reads resultStatus from its result map, and posts
 * exactly one of the three PayListener callbacks to a main-looper Handler.
 */
package com.galsalia.qbh_mall.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果回到主线程。
 */
public class AliPayUtil {

    // resultStatus：9000 支付成功；8000 处理中（结果待确认）；其它为失败或取消
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CONFIRMING = "8000";

    /**
     * orderInfo 为服务端签好名的订单串
     */
    public static void pay(final Activity activity, final String orderInfo, final PayListener listener) {
        // The Handler is bound to the main looper by name rather than to the calling thread, so
        // the callbacks run on the UI thread wherever pay was called from.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Comparing from the constant side means a missing resultStatus (null)
                        // falls through to failed.
                        if (STATUS_SUCCESS.equals(status)) {
                            listener.success();
                        } else if (STATUS_CONFIRMING.equals(status)) {
                            listener.confirming();
                        } else {
                            listener.failed();
                        }
                    }
                });
            }
        }).start();
    }

    public interface PayListener {
        void success();

        void failed();

        void confirming();
    }
}
