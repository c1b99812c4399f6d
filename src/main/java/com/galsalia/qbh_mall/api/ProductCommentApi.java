/*
 * Declares the Retrofit endpoints for product reviews. These cover the paged lists of orders
 * awaiting or already given a review, the goods in one order that can still be reviewed, posting a
 * review, review counts and viewing a single review. Every call except releaseComment sends its
 * arguments as query parameters.
 */
package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.productcomment.CanCommentOrderResult;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterAmoutResult;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterResult;
import com.galsalia.qbh_mall.entity.productcomment.LookEvaluationResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * releaseComment is the only method here with a request body. The caller builds the RequestBody,
 * and the Content-Type header declared on the method marks it as UTF-8 JSON. The two list methods
 * page with pageNumber and pageSize, sent as given.
 */
public interface ProductCommentApi {

    /**
     * 订单中可评价的商品
     *
     * @return
     */
    @POST("productcomment/canComments.json")
    Observable<HttpResult<List<CanCommentOrderResult>>> canComments(@Query("orderNo") String orderNo);


    /**
     * 待评价订单列表
     *
     * @return
     */
    @POST("productcomment/waitComment.json")
    Observable<HttpResult<EvaluationCenterResult>> waitCommentList(@Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize);

    /**
     * 已评价订单列表
     *
     * @return
     */
    @POST("productcomment/alreadyComment.json")
    Observable<HttpResult<EvaluationCenterResult>> alreadyCommentList(@Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize);

    /**
     * 评论
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("productcomment/comment.json")
    Observable<HttpResult> releaseComment(@Body RequestBody body);

    /**
     * 评论统计结果
     *
     * @return
     */
    @POST("productcomment/center.json")
    Observable<HttpResult<EvaluationCenterAmoutResult>> getEvaluationAmount();


    /**
     * 查看评价
     */
    @POST("productcomment/viewComment.json")
    Observable<HttpResult<LookEvaluationResult>> lookEvaluation(@Query("id") String id);

}
