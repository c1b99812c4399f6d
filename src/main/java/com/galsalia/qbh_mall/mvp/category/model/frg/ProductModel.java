/*
 * Gathers every network call the product fragment needs behind one model: product details, price
 * by specification, coupon claim, adding to the cart, sharing, banners, ads and order settlement.
 * Each method picks the matching API interface through Http.get().apiService and returns that
 * call's Observable without subscribing, so the presenter controls when requests run. There are no
 * fields, so calls share no state and may come in any order.
 */
package com.galsalia.qbh_mall.mvp.category.model.frg;

import com.galsalia.qbh_mall.api.CartApi;
import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.api.CouponApi;
import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;
import com.galsalia.qbh_mall.entity.product.QueryPriceResult;
import com.galsalia.qbh_mall.entity.product.ShareResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.ProductContract;

import io.reactivex.Observable;

import java.util.List;

public class ProductModel implements ProductContract.Model {

    @Override
    public Observable<HttpResult<ProductDetailsResult>> productDetails(String productId) {
        return Http.get().apiService(ProductApi.class).productDetails(productId);
    }

    @Override
    public Observable<HttpResult> getCoupon(String couponId) {
        return Http.get().apiService(CouponApi.class).getCoupon(couponId);
    }

    @Override
    public Observable<HttpResult<QueryPriceResult>> queryPrice(String productId, List<String> productSpecificationIdList) {
        return Http.get().apiService(ProductApi.class).queryPrice(productId, productSpecificationIdList);
    }

    @Override
    public Observable<HttpResult> addCart(String productId, int quantity, String remark, String shortCut, List<String> productSpecificationIdList, List<String> productSpecificationValueIdList) {
        // The contract puts shortCut fourth, but CartApi.addCart takes it last, after the two
        // specification lists. Changing either signature means updating this reordering to match.
        return Http.get().apiService(CartApi.class).addCart(productId, quantity, remark, productSpecificationIdList, productSpecificationValueIdList, shortCut);
    }

    @Override
    public Observable<HttpResult<ShareResult>> share(String productId) {
        return Http.get().apiService(ProductApi.class).share(productId);
    }

    @Override
    public Observable<HttpResult> shareProfit(String productId) {
        return Http.get().apiService(ProductApi.class).shareProfit(productId);
    }

    @Override
    public Observable<HttpResult<List<ProductDetailsResult.ProductDetailBean.PicListBeanX>>> getBanner(String position) {
        // The banner is fetched from the product API's getAdBanner by position. It is typed as the
        // product details picture-list bean, not as a separate banner entity.
        return Http.get().apiService(ProductApi.class).getAdBanner(position);
    }

    @Override
    public Observable<HttpResult<SettlementResult>> productSettlement(String orderType, int purchaseQuantity, String combinationId, String couponCode, List<String> productSpecificationValueIds, List<String> productSpecificationIds) {
        // OrderApi.fillOrder wants the arguments in a different order: the specification value ids
        // come before the specification ids, and couponCode comes last. Mixing up the two lists
        // would send value ids as specification ids.
        return Http.get().apiService(OrderApi.class).fillOrder(orderType, purchaseQuantity, combinationId, productSpecificationValueIds, productSpecificationIds, couponCode);
    }

    @Override
    public Observable<HttpResult<List<HomeBannerResult>>> getAd() {
        // The goods ad list comes from CommonApi, not ProductApi, and needs no argument.
        return Http.get().apiService(CommonApi.class).getGoodsAd();
    }
}
