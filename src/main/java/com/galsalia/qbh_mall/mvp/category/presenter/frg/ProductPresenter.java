/*
 * Runs the product page's network actions, each as one request through ProductModel wrapped by
 * RxUtil.translate bound to ProductFragment. The outcome of each goes to a single view callback.
 * Typed responses use RxObserver<T>. The coupon, cart and share-profit calls return a bare
 * HttpResult and use RxObserver1. The presenter keeps no fields between calls, so requests are
 * independent and their answers can reach the view in any order. Details failures keep a numeric
 * code, ad failures go to failure(String), and every other failure goes to error(String).
 */
package com.galsalia.qbh_mall.mvp.category.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;
import com.galsalia.qbh_mall.entity.product.QueryPriceResult;
import com.galsalia.qbh_mall.entity.product.ShareResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.ProductContract;
import com.galsalia.qbh_mall.mvp.category.model.frg.ProductModel;
import com.galsalia.qbh_mall.mvp.category.view.frg.ProductFragment;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class ProductPresenter extends BasePresenter<ProductFragment, ProductModel> implements ProductContract.Presenter {


    @Override
    protected ProductModel crateModel() {
        // A new ProductModel is created each time this is called.
        return new ProductModel();
    }

    /**
     * 获取商品详情
     *
     * @param productId
     */
    @Override
    public void productDetails(String productId) {
        getModel().productDetails(productId)
                .compose(RxUtil.<ProductDetailsResult>translate(getView()))
                .subscribe(new RxObserver<ProductDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Integer.parseInt throws NumberFormatException when code is null or is
                        // not a decimal integer. In that case failure() is never reached.
                        getView().failure(Integer.parseInt(code), message);
                    }

                    @Override
                    protected void success(ProductDetailsResult data) {
                        getView().getProductDetailsSuccess(data);

                    }

                });
    }

    /**
     * 立即领券
     *
     * @param id
     */
    @Override
    public void getCoupon(String id) {
        // The response carries no payload that is used. Success only tells the view that the
        // coupon was claimed.
        getModel().getCoupon(id)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);

                    }

                    @Override
                    protected void success(HttpResult data) {
                        // The HttpResult body is ignored here.
                        getView().getCouponSuccess();
                    }
                });
    }

    /**
     * 查询价格
     *
     * @param productId
     * @param specParam
     */
    @Override
    public void queryPrice(String productId, List<String> specParam) {
        // specParam goes to the model as given. The view gets the new price when the request
        // succeeds and the message when it fails.
        getModel().queryPrice(productId, specParam)
                .compose(RxUtil.<QueryPriceResult>translate(getView()))
                .subscribe(new RxObserver<QueryPriceResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(QueryPriceResult data) {
                        getView().queryPriceSuccess(data);

                    }
                });
    }

    /**
     * 加入购物车
     *
     * @param productId
     * @param amount
     * @param attrId
     * @param attrValId
     * @param specKeyIds
     * @param specValIds
     */
    @Override
    public void addCart(String productId, int amount, String attrId, String attrValId, List<String> specKeyIds, List<String> specValIds) {
        // All six arguments go to the model unchanged. The spec key and value lists are passed in
        // the order the caller built them.
        getModel().addCart(productId, amount, attrId, attrValId, specKeyIds, specValIds)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);

                    }

                    @Override
                    protected void success(HttpResult data) {
                        // Success needs no payload, so the view is only told that the item was
                        // added.
                        getView().addCartSuccess();
                    }
                });
    }

    /**
     * 分享界面
     *
     * @param productId
     * @param type
     */
    @Override
    public void share(String productId, int type) {
        // type is not sent to the server. It is kept in the closure and returned with the result
        // so the view knows which share action started the request.
        getModel().share(productId)
                .compose(RxUtil.<ShareResult>translate(getView()))
                .subscribe(new RxObserver<ShareResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);

                    }

                    @Override
                    protected void success(ShareResult data) {
                        // The same type the caller passed arrives back beside the ShareResult.
                        getView().shareSuccess(data, type);

                    }
                });


    }

    /**
     * 分享收益
     *
     * @param productId
     * @param type
     */
    @Override
    public void shareProfit(String productId, int type) {
        // Only productId is sent. type is carried through the closure to the success callback, as
        // in share().
        getModel().shareProfit(productId)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);

                    }

                    @Override
                    protected void success(HttpResult data) {
                        // data.getObject() is cast to String. A non-String body throws
                        // ClassCastException, while a null body passes through as null.
                        getView().shareProfitSuccess((String) data.getObject(), type);

                    }
                });


    }

    /**
     * 获取商品首页轮播图
     *
     * @param productId
     */
    @Override
    public void getBanner(String productId) {
        // The banner images come back as the PicListBeanX list type nested in the product detail
        // entity.
        getModel().getBanner(productId)
                .compose(RxUtil.<List<ProductDetailsResult.ProductDetailBean.PicListBeanX>>translate(getView()))
                .subscribe(new RxObserver<List<ProductDetailsResult.ProductDetailBean.PicListBeanX>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(List<ProductDetailsResult.ProductDetailBean.PicListBeanX> data) {
                        getView().getBannerSuccess(data);
                    }
                });


    }

    /**
     * 提交商品订单
     *
     * @param productId
     * @param amount
     * @param attrId
     * @param attrValId
     * @param specKeyIds
     * @param specValIds
     */
    @Override
    public void productSettlement(String productId, int amount, String attrId, String attrValId, List<String> specKeyIds, List<String> specValIds) {
        // The arguments mirror addCart and are forwarded unchanged. The view gets the
        // SettlementResult needed for the next order step.
        getModel().productSettlement(productId, amount, attrId, attrValId, specKeyIds, specValIds)
                .compose(RxUtil.<SettlementResult>translate(getView()))
                .subscribe(new RxObserver<SettlementResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().error(message);
                    }

                    @Override
                    protected void success(SettlementResult data) {
                        getView().getSettlementSuccess(data);
                    }
                });


    }

    /**
     * 广告
     */
    @Override
    public void getAd() {
        getModel().getAd()
                .compose(RxUtil.<List<HomeBannerResult>>translate(getView()))
                .subscribe(new RxObserver<List<HomeBannerResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Unlike the other product requests, ad failures use failure(String)
                        // rather than error(String).
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<HomeBannerResult> data) {
                        getView().getAdSuccess(data);
                    }
                });

    }
}
