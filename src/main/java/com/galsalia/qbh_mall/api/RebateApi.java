/*
 * Declares the GET endpoints for rebate loans: the summary statistics and the paged order list for
 * each tab.
 */
package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.RebateEntity;
import com.galsalia.qbh_mall.entity.RebateStatisticsEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Query values are sent as decimal text. For example, getOrderList(2, 1, 20) requests
 * rebate/rebateList.json?operType=2&pageNumber=1&pageSize=20.
 */
public interface RebateApi {

    /**
     * 返利贷统计 # 已返利、剩余应返、融资额
     */
    @GET("rebate/statistics.json")
    Observable<HttpResult<RebateStatisticsEntity>> getStatistics();

    /**
     * 返利订单列表
     *
     * @param operType   tab：1全部；2待收款；3进行中；4已完结
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("rebate/rebateList.json")
    Observable<HttpResult<List<RebateEntity>>> getOrderList(@Query("operType") int operType,
                                                            @Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);
}
