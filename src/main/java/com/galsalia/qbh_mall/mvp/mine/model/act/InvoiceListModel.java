/*
 * Retrieves pages of invoice entries through InvoiceApi.getInvoiceUserList for the invoice list
 * contract.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.InvoiceApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.InvoiceListContract;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceListModel implements InvoiceListContract.Model {

    /**
     * There is no bounds check on page or pageSize, so a zero or negative value reaches the API
     * unchanged.
     */
    @Override
    public Observable<HttpResult<List<InvoiceResult>>> getInvoiceUserList(int page, int pageSize) {
        return Http.get().apiService(InvoiceApi.class).getInvoiceUserList(page, pageSize);
    }
}
