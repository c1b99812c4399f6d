/*
 * Supplies the cart screen's network requests. Each method looks up a CartApi or ProductApi
 * service through Http.get() and returns that service's Observable unchanged. Threading,
 * subscription and handling of results are left to the caller, CartPresenter.
 */
package com.galsalia.qbh_mall.mvp.cart.model.frg;

import com.galsalia.qbh_mall.api.CartApi;
import com.galsalia.qbh_mall.api.ProductApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.cart.CartListResult;
import com.galsalia.qbh_mall.mvp.home.contract.frg.CartContract;

import io.reactivex.Observable;

import java.util.List;

public class CartModel implements CartContract.Model {

    @Override
    public Observable<HttpResult<CartListResult>> cartList() {
        return Http.get().apiService(CartApi.class).cartList();
    }

    /**
     * Sends the same removeProduct request with the same ids as moveCart below. The two differ
     * only in which presenter success callback follows.
     */
    @Override
    public Observable<HttpResult> clearFail(List<String> cartIds) {
        return Http.get().apiService(CartApi.class).removeProduct(cartIds);
    }

    /**
     * This is the only request that goes to ProductApi instead of CartApi. The given ids are sent
     * to its collection call.
     */
    @Override
    public Observable<HttpResult> moveCollect(List<String> collectProductlist) {
        return Http.get().apiService(ProductApi.class).collection(collectProductlist);
    }

    @Override
    public Observable<HttpResult> moveCart(List<String> cartIds) {
        return Http.get().apiService(CartApi.class).removeProduct(cartIds);
    }

    @Override
    public Observable<HttpResult> setAmount(String cartId, int amount) {
        return Http.get().apiService(CartApi.class).setAmont(cartId, amount);
    }

    @Override
    public Observable<HttpResult> setChecked(String cartId, String status) {
        return Http.get().apiService(CartApi.class).checked(cartId, status);
    }

    /**
     * The cart id and the list of chosen options go out together in one request.
     */
    @Override
    public Observable<HttpResult> selSecurity(String cartId, List<String> selSecurity) {
        return Http.get().apiService(CartApi.class).selSecurity(cartId, selSecurity);
    }

    @Override
    public Observable<HttpResult> setAllChecked(String status) {
        return Http.get().apiService(CartApi.class).checkedAll(status);
    }

    @Override
    public Observable<HttpResult> delCanotBuy(String cartId) {
        return Http.get().apiService(CartApi.class).delCanotBuy(cartId);
    }
}
