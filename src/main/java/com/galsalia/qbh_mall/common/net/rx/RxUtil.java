/*
 * Provides a transformer that subscribes the upstream on the io scheduler, inspects each item as
 * it passes, and delivers results on the Android main thread. An item that is an HttpResult whose
 * code equals Constants.HTTP_TOKEN_EXPIRED triggers a local broadcast whose action is that same
 * constant. The item itself passes on unchanged.
 */
package com.galsalia.qbh_mall.common.net.rx;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.galsalia.qbh_mall.app.Constants;
import com.galsalia.qbh_mall.common.app.BaseApp;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 请求在 io 线程执行，结果回到主线程；登录过期时发出 Constants.HTTP_TOKEN_EXPIRED 局部广播（MainActivity 注册）
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer translate(IView view) {
        // doOnNext sits before observeOn, so the check and the broadcast run on the io thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    // The instanceof check lets the transformer be applied to streams of any type;
                    // other items pass without a broadcast.
                    if (result instanceof HttpResult && Constants.HTTP_TOKEN_EXPIRED.equals(((HttpResult) result).getCode())) {
                        LocalBroadcastManager.getInstance(BaseApp.getContext())
                                .sendBroadcast(new Intent(Constants.HTTP_TOKEN_EXPIRED));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
