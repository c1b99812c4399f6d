/*
 * Lists orders for invoicing through two overloads of InvoiceApi.getOrderList: one also sends a
 * status value and one leaves it out. Both return paged lists of InvoiceOrderResult.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.InvoiceApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.InvoiceOrderListContract;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceOrderListModel implements InvoiceOrderListContract.Model {

    /**
     * Sends four ints in the order page, pageSize, type, status; swapping any two would compile
     * silently.
     */
    @Override
    public Observable<HttpResult<List<InvoiceOrderResult>>> getOrderList(int page, int pageSize, int type, int status) {
        return Http.get().apiService(InvoiceApi.class).getOrderList(page, pageSize, type, status);
    }

    /**
     * Leaves status out entirely rather than sending a default value, so the chosen API overload
     * decides what a missing status means.
     */
    @Override
    public Observable<HttpResult<List<InvoiceOrderResult>>> getOrderList(int page, int pageSize, int type) {
        return Http.get().apiService(InvoiceApi.class).getOrderList(page, pageSize, type);
    }
}
