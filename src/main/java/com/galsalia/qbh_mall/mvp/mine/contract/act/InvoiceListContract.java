/*
 * Loads saved invoice recipients page by page. getInvoiceUserList takes a page number and size,
 * the model wraps the list in HttpResult, and the view gets success with the list and complete
 * when loading ends.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.invoice.InvoiceResult;

import io.reactivex.Observable;

import java.util.List;

public class InvoiceListContract {
    public interface View extends IView {

        void complete();

        void success(List<InvoiceResult> dataList);
    }


    public interface Presenter {
        void getInvoiceUserList(int pageCurrent, int pageSize);
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<InvoiceResult>>> getInvoiceUserList(int pageCurrent, int pageSize);
    }
}
