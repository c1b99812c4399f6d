/*
 * Declares the Retrofit endpoints for earnings: the total, the paged reward list filtered by
 * status, the current balance and the paged withdrawal list.
 */
package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.profit.OutlayDetailsListResult;
import com.galsalia.qbh_mall.entity.profit.ProfitCountResult;
import com.galsalia.qbh_mall.entity.profit.RewardDetailsListResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getProfitBalance returns a raw HttpResult, so its balance payload has no declared type. A null
 * status passed to getProfitList is left out of the query string entirely.
 */
public interface ProfitApi {

    /**
     * 获取收益总数
     *
     * @return
     */
    @POST("profit/profitCount.json")
    Observable<HttpResult<ProfitCountResult>> getProfitCount();


    /**
     * 奖励详情列表
     *
     * @return
     */
    @POST("profit/profitList.json")
    Observable<HttpResult<List<RewardDetailsListResult>>> getProfitList(@Query("status") String status
            , @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
    );

    /**
     * 查询当前余额
     *
     * @return
     */
    @POST("profit/balance.json")
    Observable<HttpResult> getProfitBalance();

    /**
     * 提现详情列表
     *
     * @return
     */
    @POST("profit/profitUse.json")
    Observable<HttpResult<List<OutlayDetailsListResult>>> getOutlayDetails(@Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
    );


}
