/*
 * Lists orders for the comment tab through the shared OrderApi.getOrderList call, with no order
 * actions of its own.
 */
package com.galsalia.qbh_mall.mvp.mine.model.frg;

import com.galsalia.qbh_mall.api.OrderApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderCommentContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderCommentModel implements MyOrderCommentContract.Model {
    @Override
    public Observable<HttpResult<List<OrderListResult>>> getOrderList(String orderType, int page, int pageSize) {
        // The tab's filter comes only from the orderType string that the caller supplies.
        return Http.get().apiService(OrderApi.class).getOrderList(orderType, page, pageSize);
    }
}
