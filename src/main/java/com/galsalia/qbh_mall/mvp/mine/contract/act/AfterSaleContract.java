/*
 * Fetches after-sale orders. getAfterOrderList takes no page or filter arguments, the model wraps
 * the list in HttpResult inside an Observable, and the view receives the list in
 * getAfterOrderSuccess and complete when loading ends.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleOrderResult;

import io.reactivex.Observable;

import java.util.List;

public class AfterSaleContract {
    public interface View extends IView {
        void complete();

        void getAfterOrderSuccess(List<AfterSaleOrderResult> dataList);
    }

    public interface Presenter {
        void getAfterOrderList();
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<AfterSaleOrderResult>>> getAfterOrderList();
    }
}
