/*
 * Covers creating and editing after-sale requests of three kinds: refund only, return, and
 * exchange. Each kind has a create call and a modify call taking order number, product number,
 * refund price and an image list; the exchange calls take no reason. Images are uploaded after
 * getToken. The model's getToken takes no argument, so the presenter holds the media and hands it
 * back with the token in getTokenSuccess. Detail data comes from getAfterOrderInfo or
 * queryProduct, which share one result type.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;

import io.reactivex.Observable;

import java.util.List;

public class ApplyForAfterSaleContract {

    public interface View extends IView {
        void submitSuccess(String msg);

        void modifySuccess(String msg);

        /**
         * The only failure callback on this view; it carries a message string rather than an error
         * code.
         */
        void error(String msg);

        /**
         * Returns the media passed to getToken alongside the token, so the view knows which picked
         * file the token belongs to.
         */
        void getTokenSuccess(String token, LocalMedia item);

        void getAfterOrderInfoSuccess(AfterOrderInfoResult result);
    }

    public interface Presenter {
        //只退款接口
        void onlyRefund(String orderNo, String productNo, String refundPrice, String reason,List<String> img);

        //只退款修改接口
        void refundModify(String orderNo, String productNo, String refundPrice, String reason, List<String> img);

        //退货
        void saleReturn(String orderNo, String productNo, String refundPrice, String reason,List<String> img);

        //退货修改
        void saleReturnModify(String orderNo, String productNo, String refundPrice, String reason,List<String> img);

        //换货接口
        void exchange(String orderNo, String productNo, String refundPrice, List<String> img);

        //换货修改
        void modifyExchange(String orderNo, String productNo, String refundPrice, List<String> img);

        /**
         * Unlike the model's getToken, this takes the media item so it can be paired with the
         * token when the result arrives.
         */
        void getToken(LocalMedia media);

        //售后详情
        void getAfterOrderInfo(String id);

        //根据商品id 查询商品退换货信息
        void queryProduct(String id);
    }

    public interface Model extends IModel {
        /**
         * Each model call mirrors the presenter call of the same name, with the same argument
         * order, and returns an untyped HttpResult Observable.
         */
        Observable<HttpResult> onlyRefund(String orderNo, String productNo, String refundPrice, String reason,List<String> img);

        Observable<HttpResult> refundModify(String orderNo, String productNo, String refundPrice, String reason, List<String> img);

        //退货
        Observable<HttpResult> saleReturn(String orderNo, String productNo, String refundPrice, String reason,List<String> img);

        //退货修改
        Observable<HttpResult> saleReturnModify(String orderNo, String productNo, String refundPrice, String reason,List<String> img);

        //换货
        Observable<HttpResult> exchange(String orderNo, String productNo, String refundPrice, List<String> img);

        //换货修改
        Observable<HttpResult> modifyExchange(String orderNo, String productNo, String refundPrice, List<String> img);

        Observable<HttpResult<QiniuTokenResult>> getToken();

        Observable<HttpResult<AfterOrderInfoResult>> getAfterOrderInfo(String id);

        /**
         * Has the same result type as getAfterOrderInfo, so the view can handle both through
         * getAfterOrderInfoSuccess.
         */
        Observable<HttpResult<AfterOrderInfoResult>> queryProduct(String id);
    }
}
