/*
 * Looks up one after-sale record by id. The model returns an untyped HttpResult Observable while
 * the view's success expects an AfterOrderInfoResult, so the presenter has to turn the raw result
 * into that type.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;

import io.reactivex.Observable;

public class AfterSaleTypeContract {
    public interface View extends IView {
        void success(AfterOrderInfoResult result);
    }

    public interface Presenter {
        //售后详情
        void afterOrderInfo(String id);
    }

    public interface Model extends IModel {
        Observable<HttpResult> afterOrderInfo(String id);
    }
}
