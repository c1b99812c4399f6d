/*
 * Declares the Retrofit endpoints the client uses for products: details, banner ads, parameters,
 * reviews, price quotes, categories, search with history and hot terms, favourites, sharing, home
 * page data, the popup ad and exclusive coupons. Each method binds one path, relative to the
 * Retrofit base URL, to an RxJava Observable whose item is the server's HttpResult envelope. That
 * envelope is typed with the expected payload, or left raw where no payload type is declared.
 * Every argument travels as a URL query parameter, even for POST, so no method here declares a
 * request body. Paged lists take pageNumber and pageSize, which are sent exactly as passed.
 */
package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.PopupAdEntity;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;
import com.galsalia.qbh_mall.entity.product.CategoryLeftResult;
import com.galsalia.qbh_mall.entity.product.CategoryRightResult;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;
import com.galsalia.qbh_mall.entity.product.HotSearchResult;
import com.galsalia.qbh_mall.entity.product.MyCollectionResult;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.entity.product.QueryPriceResult;
import com.galsalia.qbh_mall.entity.product.SecurityDetailsResult;
import com.galsalia.qbh_mall.entity.product.ShareDiscResult;
import com.galsalia.qbh_mall.entity.product.ShareResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit omits a query parameter whose argument is null, so a productList call with a null
 * categoryId or discountId simply leaves that filter out of the URL. A List argument repeats its
 * parameter name once per element. For example, queryPrice("p1", ["s1", "s2"]) sends
 * productId=p1&specificationIds=s1&specificationIds=s2. An empty list adds nothing. The collection
 * and cancelCollection ids follow the same rule. Int paging values are written as decimal text.
 * Values are URL-encoded by Retrofit, so callers pass raw strings, such as a search term in
 * titlelike or a share phrase in shareDisc.
 */
public interface ProductApi {
    /**
     * 商品详情
     *
     * @return
     */

    @POST("product/detail.json")
    Observable<HttpResult<ProductDetailsResult>> productDetails(@Query("id") String id);


    /**
     * 轮播广告
     *
     * @return
     */

    @POST("product/ad.json")
    Observable<HttpResult<List<ProductDetailsResult.ProductDetailBean.PicListBeanX>>> getAdBanner(@Query("spId") String id);

    /**
     * 商品参数
     *
     * @return
     */
    @POST("product/productParameters.json")
    Observable<HttpResult<ProductParamsResult>> productParams(@Query("id") String id);

    /**
     * 商品评价
     *
     * @return
     */

    @POST("product/comments.json")
    Observable<HttpResult<ProductCommentResult>> productComment(
            @Query("id") String id
            , @Query("hasPics") int hasPics
            , @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
    );


    /**
     * 验证征信
     *
     * @return
     */
    @POST("product/scrutiryDetail.json")
    Observable<HttpResult<SecurityDetailsResult>> scrutiryDetail(@Query("id") String id);


    /**
     * 获取分享链接(分享)
     *
     * @return
     */

    @POST("poroductUser/share.json")
    Observable<HttpResult<ShareResult>> share(@Query("id") String id);


    /**
     * 验证分享口令
     *
     * @return
     */

    @POST("poroductUser/shareDisc.json")
    Observable<HttpResult<ShareDiscResult>> shareDisc(@Query("shareStr") String shareStr);


    /**
     * 一级分类接口
     *
     * @return
     */

    @POST("product/producCategory.json")
    Observable<HttpResult<List<CategoryLeftResult>>> categoryLeft();


    /**
     * 二级分类接口
     *
     * @return
     */
    @POST("product/categoryProductList.json")
    Observable<HttpResult<List<CategoryRightResult>>> categoryRight(@Query("parentId") String parentId);


    /**
     * 获取商品报价
     *
     * @return
     */
    @POST("product/queryPrice.json")
    Observable<HttpResult<QueryPriceResult>> queryPrice(@Query("productId") String productId, @Query("specificationIds") List<String> specificationIds);

    /**
     * 收藏商品
     *
     * @return
     */
    @POST("poroductUser/collectProduct.json")
    Observable<HttpResult> collection(@Query("ids") List<String> ids);

    /**
     * 查询历史记录
     *
     * @return
     */
    @POST("poroductUser/hisSearch.json")
    Observable<HttpResult<List<HotSearchResult>>> historySearch();

    /**
     * 清楚历史记录
     * ("poroductUser/clearHisSearch.json")
     *
     * @return
     */

    @POST("poroductUser/clearHisSearch.json")
    Observable<HttpResult> delHistory();

    /**
     * 查询热门搜索列表("product/hotSearch.json")
     *
     * @return
     */

    @POST("product/hotSearch.json")
    Observable<HttpResult<List<HotSearchResult>>> hotSearch();


    /**
     * 搜索商品列表("product/productList.json")
     *
     * @return
     */
    @POST("product/productList.json")
    Observable<HttpResult<ProductSearchListResult>> productList(
            @Query("sort") String sort
            , @Query("dir") String dir
            , @Query("titlelike") String titlelike
            , @Query("categoryId") String categoryId
            , @Query("discountId") String discountId
            , @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
    );

    /**
     * /我的收藏列表（收藏夹）
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */

    @POST("poroductUser/collectList.json")
    Observable<HttpResult<List<MyCollectionResult>>> myCollectionList(
            @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
    );

    /**
     * （收藏夹）取消收藏
     *
     * @param id
     * @return
     */

    @POST("poroductUser/unCollect.json")
    Observable<HttpResult> unCollect(@Query("id") String id);


    /**
     * 批量删除 聚藏夹商品
     * .("poroductUser/removeCollect.json")
     *
     * @return
     */
    @POST("poroductUser/removeCollect.json")
    Observable<HttpResult> cancelCollection(@Query("ids") List<String> ids);


    /**
     * 首页接口
     */

    @GET("product/homePage.json")
    Observable<HttpResult<HomeTopResult>> homeTop();

    /**
     * Loads the home page category section page by page over GET, unlike homeTop, which takes no
     * arguments. For example, homeCategory(1, 10) requests
     * product/homePageCategory.json?pageNumber=1&pageSize=10.
     */
    @GET("product/homePageCategory.json")
    Observable<HttpResult<HomeCategoryResult>> homeCategory(
            @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize

    );

    /**
     * 弹窗广告
     * popupad/detail.json
     *
     * @return
     */
    @POST("popupad/detail.json")
    Observable<HttpResult<PopupAdEntity>> getMainAd();


    /**
     * 专享相关接口
     * special/detail.json  id = 专享id
     * special/get.json  传参数 领券id   + 口令password
     *
     * @param id
     * @return
     */
    @GET("special/detail.json")
    Observable<HttpResult<SpecialDetailDto>> specialDetail(@Query("id") String id);

    /**
     * Claims an exclusive coupon using the discount id and its password, both as query parameters
     * on a POST. specialDetail reads over GET, while this call returns a plain String payload
     * inside HttpResult rather than a structured object.
     */
    @POST("special/get.json")
    Observable<HttpResult<String>> specialGetCoupon(@Query("discountId") String discountId, @Query("password") String password);

    /**
     * 分享赚钱
     *
     * @param spId
     * @return
     */
    @POST("poroductUser/shareProfit.json")
    Observable<HttpResult> shareProfit(@Query("id") String spId);
}
