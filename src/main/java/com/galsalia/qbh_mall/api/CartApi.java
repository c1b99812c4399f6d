package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.cart.CartListResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 购物车相关
 */
public interface CartApi {

    /**
     * 加入购物车
     */
    @POST("shoppingCar/addProduct.json")
    Observable<HttpResult> addCart(@Query("productId") String productId, @Query("amount") int amount, @Query("priceId") String priceId, @Query("securitySpecificationIds") List<String> securitySpecificationIds, @Query("giftSpecificationIds") List<String> giftSpecificationIds,@Query("shareStr") String shareStr);

    /**
     * 购物车商品列表
     */
    @POST("shoppingCar/productList.json")
    Observable<HttpResult<CartListResult>> cartList();

    /**
     * 购物车商品选中或取消
     */
    @POST("shoppingCar/checked.json")
    Observable<HttpResult> checked(@Query("id") String id, @Query("switcher") String switcher);

    /**
     * 全部选中或取消全部
     */
    @POST("shoppingCar/checkedAll.json")
    Observable<HttpResult> checkedAll(@Query("switcher") String switcher);

    /**
     * 选择商品赠送商品
     */
    @POST("shoppingCar/selSecurity.json")
    Observable<HttpResult> selSecurity(@Query("carId") String carId, @Query("securitySpecificationIds") List<String> securitySpecificationIds);

    /**
     * 购物车商品数量 增减
     */
    @POST("shoppingCar/setAmount.json")
    Observable<HttpResult> setAmont(@Query("id") String id, @Query("amount") int amount);

    /**
     * 删除失效商品
     */
    @POST("shoppingCar/delCanotBuy.json")
    Observable<HttpResult> delCanotBuy(@Query("carId") String carId);

    /**
     * 删除购物车商品
     */
    @POST("shoppingCar/removeProduct.json")
    Observable<HttpResult> removeProduct(@Query("ids") List<String> ids);
}
