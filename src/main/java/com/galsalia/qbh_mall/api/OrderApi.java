package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.CommonPayBean;
import com.galsalia.qbh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.entity.order.QuerySettlementResult;
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.entity.order.SubmitOrderResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 订单相关
 */
public interface OrderApi {
    /**
     * 商品详情去结算
     */
    @POST("order/fillOrder.json")
    Observable<HttpResult<SettlementResult>> fillOrder(@Query("productId") String productId, @Query("amount") int amount,
                                                       @Query("priceId") String priceId, @Query("securitySpecificationIds") List<String> securitySpecificationIds,
                                                       @Query("giftSpecificationIds") List<String> giftSpecificationIds, @Query("shareStr") String shareStr);

    /**
     * 购物车去结算
     */
    @POST("order/shoppingCarOrder.json")
    Observable<HttpResult<SettlementResult>> shoppingCarOrder();

    /**
     * 提交订单
     */
    @POST("order/order.json")
    Observable<HttpResult<SubmitOrderResult>> order(@Query("tempOrderNo") String orderNo, @Query("addressId") String addressId,
                                                    @Query("userDiscountsId") String userDiscountsId, @Query("useProfit") Boolean useProfit, @Query("remark") String remark,
                                                    @Query("specialDiscountsId") String specialDiscountsId,@Query("useRebate") Boolean useRebate);

    /**
     * 提交订单
     */
    @POST("order/actOrder.json")
    Observable<HttpResult<SubmitOrderResult>> actOrder(@Query("tempOrderNo") String orderNo, @Query("addressId") String addressId,
                                                       @Query("userDiscountsId") String userDiscountsId, @Query("useProfit") Boolean useProfit, @Query("remark") String remark,
                                                       @Query("specialDiscountsId") String specialDiscountsId,@Query("useRebate") Boolean useRebate);

    /**
     * 获取订单列表
     */
    @POST("order/orderList.json")
    Observable<HttpResult<List<OrderListResult>>> getOrderList(@Query("status") String status, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 订单详情
     */
    @POST("order/orderDetail.json")
    Observable<HttpResult<OrderDetailsResult>> orderDetails(@Query("id") String orderId);

    /**
     * 取消订单
     */
    @POST("order/cancelOrder.json")
    Observable<HttpResult> cancelOrder(@Query("id") String id, @Query("reason") String reason);

    /**
     * 删除订单
     */
    @POST("order/delOrder.json")
    Observable<HttpResult> deleteOrder(@Query("id") String id);

    /**
     * 订单物流
     */
    @POST("order/logistics.json")
    Observable<HttpResult<LogisticsProgressResult>> logistics(@Query("id") String id);

    /**
     * 提醒发货
     */
    @POST("order/shipmentRemind.json")
    Observable<HttpResult> shipmentRemind(@Query("id") String orderId);

    /**
     * 订单支付
     */
    @POST("order/orderPayment.json")
    Observable<HttpResult<String>> orderPay(@Query("id") String id, @Query("payWay") String payWay, @Query("timestamp") Long pushPayTime, @Query("sign") String sign);

    /**
     * 确认收货
     */
    @POST("order/confirmOrder.json")
    Observable<HttpResult> confirmOrder(@Query("id") String id);

    /**
     * 预支付接口
     */
    @POST("order/queryPrice.json")
    Observable<HttpResult<QuerySettlementResult>> queryPrice(@Query("tempOrderNo") String tempOrderNo, @Query("addressId") String addressId,
                                                             @Query("userDiscountsId") String userDiscountsId, @Query("useProfit") boolean useProfit,
                                                             @Query("specifalDiscountsId") String specifalDiscountsId,@Query("useRebate") boolean useRebate);

    /**
     * 订单生成支付接口
     */
    @POST("order/paymentOrder.json")
    Observable<HttpResult<PayResult>> paymentOrder(@Query("payWay") String payWay);

    /**
     * 添加转账凭证（手动）
     */
    @POST("transferOrder/addTransferOrder.json")
    Observable<HttpResult> addTransferOrder(@Query("orderId") Long orderId, @Query("picture") String picture,@Query("remark") String remark);

    /**
     * 查询转账凭证
     */
    @POST("transferOrder/getTransferOrderInfo.json")
    Observable<HttpResult<CommonPayBean>> getTransferOrderInfo(@Query("id") Long id);

    /**
     * 修改收货地址
     */
    @POST("order/updateAddress.json")
    Observable<HttpResult> updateAddress(@Query("id") Long id,@Query("addressId") Long addressId);
}
