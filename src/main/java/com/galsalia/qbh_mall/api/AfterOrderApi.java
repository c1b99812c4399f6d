package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleOrderResult;
import com.galsalia.qbh_mall.entity.afterorder.NegotiateHistoryResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 售后订单相关
 */
public interface AfterOrderApi {

    /**
     * 售后列表
     */
    @POST("afterOrder/afterList.json")
    Observable<HttpResult<List<AfterSaleOrderResult>>> afterOrderList();

    /**
     * 售后基本信息
     */
    @POST("afterOrder/queryAfter.json")
    Observable<HttpResult<AfterOrderInfoResult>> afterOrderInfo(@Query("id") String id);

    /**
     * 进度
     */
    @POST("afterOrder/afterDetail.json")
    Observable<HttpResult<AfterSaleDetailsResult>> afterDetails(@Query("id") String id);

    /**
     * 查询协商历史
     */
    @POST("afterOrder/afterPro.json")
    Observable<HttpResult<NegotiateHistoryResult>> getNegotiateHistory(@Query("id") String id);

    /**
     * 取消售后单
     */
    @POST("afterOrder/refundCancel.json")
    Observable<HttpResult> refundCancel(@Query("id") String id);

    /**
     * 选择仅退款
     */
    @POST("afterOrder/refund.json")
    Observable<HttpResult> onlyRefund(@Query("id") String id, @Query("reason") String reason, @Query("desc") String desc,
                                      @Query("afterPrice") String afterPrice, @Query("pics") List<String> pics);

    /**
     * 修改仅退款协商
     */
    @POST("afterOrder/refundModify.json")
    Observable<HttpResult> refundModify(@Query("id") String id, @Query("reason") String reason, @Query("desc") String desc,
                                        @Query("afterPrice") String afterPrice, @Query("pics") List<String> pics);

    /**
     * 商家同意/拒绝 仅退款协商
     */
    @POST("afterOrder/refundAgreeRefuse.json")
    Observable<HttpResult> refundAgreeRefuse(@Query("id") String id);

    /**
     * 取消换货
     */
    @POST("afterOrder/cancelBarter.json")
    Observable<HttpResult> cancelBarter(@Query("id") String id);

    /**
     * 修改换货信息
     */
    @POST("afterOrder/modifyBarter.json")
    Observable<HttpResult> modifyExchange(@Query("id") String id, @Query("reason") String reason, @Query("declare") String declare, @Query("pics") List<String> pics);

    /**
     * 换货流程选择
     */
    @POST("afterOrder/barter.json")
    Observable<HttpResult> exchange(@Query("id") String id, @Query("reason") String reason, @Query("declare") String declare, @Query("pics") List<String> pics);

    /**
     * 同意/拒绝协商使用换货流程
     */
    @POST("afterOrder/barterAgreeRefuse.json")
    Observable<HttpResult> barterAgreeRefuse(@Query("id") String id);

    /**
     * 换货填写退货物流
     */
    @POST("afterOrder/send.json")
    Observable<HttpResult> exchangeSend(@Query("id") String id, @Query("company") String company,@Query("expressNumber") String expressNumber,@Query("reason") String reason);

    /**
     * 点击确认收货
     */
    @POST("afterOrder/queryProduct.json")
    Observable<HttpResult> queryProduct1(@Query("id") String id);

    /**
     * 退换货选择
     */
    @POST("afterOrder/queryProduct.json")
    Observable<HttpResult<AfterOrderInfoResult>> queryProduct(@Query("id") String id);

    /**
     * 取消退货
     */
    @POST("afterOrder/saleReturnCancel.json")
    Observable<HttpResult> saleReturnCancel(@Query("id") String id);

    /**
     * 选择退货流程
     */
    @POST("afterOrder/saleReturn.json")
    Observable<HttpResult> saleReturn(@Query("id") String id, @Query("reason") String reason, @Query("desc") String desc,
                                      @Query("afterPrice") String afterPrice, @Query("pics") List<String> pics);

    /**
     * 重新协商退货流程
     */
    @POST("afterOrder/saleReturnModify.json")
    Observable<HttpResult> saleReturnModify(@Query("id") String id, @Query("reason") String reason, @Query("desc") String desc,
                                            @Query("afterPrice") String afterPrice, @Query("pics") List<String> pics);

    /**
     * 确认退货
     */
    @POST("afterOrder/saleReturnAgreeRefuse.json")
    Observable<HttpResult> saleReturnAgreeRefuse(@Query("id") String id);

    /**
     * 买家退货操作
     */
    @POST("afterOrder/saleReturnBuyer.json")
    Observable<HttpResult> saleReturnBuyer(@Query("id") String id,@Query("companyName") String companyName,@Query("companyCode") String companyCode,
                                           @Query("saleReturnSn") String saleReturnSn,@Query("desc") String desc);

}
