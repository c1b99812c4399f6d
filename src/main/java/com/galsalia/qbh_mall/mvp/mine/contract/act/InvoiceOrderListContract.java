/*
 * Declares the request, presenter and screen callbacks for a paged list of invoice orders. Model
 * calls return an Observable of HttpResult wrapping the list. The Presenter repeats them with no
 * return value, so rows reach the View through success and the end of a load through complete.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceOrderResult;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceOrderListContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<InvoiceOrderResult>>> getOrderList(int status, int page, int pageSize);

        /**
         * Same query narrowed to one invoice id, with status and paging in the same order as the
         * shorter overload.
         */
        Observable<HttpResult<List<InvoiceOrderResult>>> getOrderList(int invoiceId, int status, int page, int pageSize);
    }

    public interface View extends IView {
        void success(List<InvoiceOrderResult> list);

        void complete();
    }

    public interface Presenter {
        void getOrderList(int status, int page, int pageSize);

        void getOrderList(int invoiceId, int status, int page, int pageSize);
    }
}
