/*
 * Declares the invoice endpoints as a Retrofit interface: each call is a POST whose arguments
 * travel as URL query parameters, and each returns an RxJava Observable wrapping an HttpResult
 * envelope, either typed with a list of results or untyped. The order-list and user-creation calls
 * each come in two variants that share one endpoint path. The user-creation variants differ only
 * in whether an id is sent, and their boxed Integer and Long arguments can be null, in which case
 * Retrofit leaves that parameter out of the URL.
 */
package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceOrderResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 发票相关
 */
public interface InvoiceApi {
    /**
     * 获取各类型发票订单列表
     */
    @POST("invoice/getRebateList.json")
    Observable<HttpResult<List<InvoiceOrderResult>>> getOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("invoiceType") int invoiceType);

    /**
     * Posts to the same path as the three-argument overload and adds only the electronicInvoice
     * parameter; Java picks between the two by argument count, so a call with four ints lands here
     * and one with three ints sends no electronicInvoice.
     */
    @POST("invoice/getRebateList.json")
    Observable<HttpResult<List<InvoiceOrderResult>>> getOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("invoiceType") int invoiceType, @Query("electronicInvoice") int electronicInvoice);



    /**
     * 获取发票用户信息（电子发票）
     */
    @POST("invoice/getInvoiceUserList.json")
    Observable<HttpResult<List<InvoiceResult>>> getInvoiceUserList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);


    /**
     * 创建电子发票用户
     */
    @POST("invoice/addInvoiceUser.json")
    Observable<HttpResult> addInvoiceUser(@Query("orderIds") String orderIds,@Query("addressId") Long addressId,@Query("invoiceType") Integer invoiceType,@Query("type") Integer type,
                                          @Query("invoiceTitle") String invoiceTitle,@Query("identificationNumber") String identificationNumber,@Query("businessPhone") String businessPhone,
                                          @Query("openBank") String openBank,@Query("bankNo") String bankNo,@Query("businessAddress") String businessAddress,@Query("way") Integer way,@Query("email") String email);

    /**
     * 创建电子发票用户
     */
    @POST("invoice/addInvoiceUser.json")
    Observable<HttpResult> resetAddInvoiceUser(@Query("id") String resetId,@Query("orderIds") String orderIds,@Query("addressId") Long addressId,
                                               @Query("invoiceType") Integer invoiceType,@Query("type") Integer type,@Query("invoiceTitle") String invoiceTitle,
                                               @Query("identificationNumber") String identificationNumber,@Query("businessPhone") String businessPhone,
                                               @Query("openBank") String openBank,@Query("bankNo") String bankNo,@Query("businessAddress") String businessAddress,
                                               @Query("way") Integer way,@Query("email") String email);

}
