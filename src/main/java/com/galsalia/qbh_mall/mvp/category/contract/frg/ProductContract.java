/*
 * Declares the roles behind a product page: ads, banner pictures, details, a price lookup for
 * chosen specs, sharing, coupon claiming, adding to cart and direct settlement. Each presenter
 * method has a model method of the same name that returns an Observable of HttpResult, and each
 * has a matching success callback on View. For unsuccessful calls, View offers failure, which
 * takes a code and a message, and error, which takes only a message.
 */
package com.galsalia.qbh_mall.mvp.category.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;
import com.galsalia.qbh_mall.entity.product.QueryPriceResult;
import com.galsalia.qbh_mall.entity.product.ShareResult;

import io.reactivex.Observable;

import java.util.List;

public class ProductContract {

    public interface Presenter {

        void getAd();

        void getBanner(String productId);

        void productDetails(String productId);

        void queryPrice(String productId, List<String> specItem);

        /**
         * Like shareProfit, this takes a shareType that the model methods of the same names do not
         * accept; the model requests use only the product id.
         */
        void share(String productId, int shareType);

        void shareProfit(String productId, int shareType);

        void getCoupon(String couponId);

        /**
         * addCart and productSettlement take the same six arguments: product id, count,
         * sonProductId, attribute string and two lists of spec names and attribute names. Only the
         * settlement model call returns typed data, a SettlementResult.
         */
        void addCart(String productId, int countGoods, String sonProductId, String productAttribute, List<String> skuSpecName, List<String> skuSpecAttributeName);

        void productSettlement(String productId, int countGoods, String sonProductId, String productAttribute, List<String> skuSpecName, List<String> skuSpecAttributeName);
    }

    public interface Model extends IModel {

        Observable<HttpResult<List<HomeBannerResult>>> getAd();

        Observable<HttpResult<List<ProductDetailsResult.ProductDetailBean.PicListBeanX>>> getBanner(String productId);

        Observable<HttpResult<ProductDetailsResult>> productDetails(String productId);

        Observable<HttpResult<QueryPriceResult>> queryPrice(String productId, List<String> specItem);

        Observable<HttpResult<ShareResult>> share(String productId);

        Observable<HttpResult> shareProfit(String productId);

        Observable<HttpResult> getCoupon(String couponId);

        Observable<HttpResult> addCart(String productId, int countGoods, String sonProductId, String productAttribute, List<String> skuSpecName, List<String> skuSpecAttributeName);

        Observable<HttpResult<SettlementResult>> productSettlement(String productId, int countGoods, String sonProductId, String productAttribute, List<String> skuSpecName, List<String> skuSpecAttributeName);

    }


    public interface View extends IView {

        void getAdSuccess(List<HomeBannerResult> list);

        void getBannerSuccess(List<ProductDetailsResult.ProductDetailBean.PicListBeanX> list);

        void getProductDetailsSuccess(ProductDetailsResult bean);

        void queryPriceSuccess(QueryPriceResult bean);

        void shareSuccess(ShareResult bean, int type);

        void shareProfitSuccess(String productId, int index);

        void getCouponSuccess();

        void failure(int code, String msg);

        void addCartSuccess();

        void getSettlementSuccess(SettlementResult bean);

        void error(String msg);
    }

}
