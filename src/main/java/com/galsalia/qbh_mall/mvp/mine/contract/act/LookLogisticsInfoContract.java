/*
 * Declares the contract for looking up logistics progress by express number. The result reaches
 * the View through getLogisticsSuccess.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.LogisticsProgressResult;

import io.reactivex.Observable;

public class LookLogisticsInfoContract {
    public interface Model extends IModel {
        Observable<HttpResult<LogisticsProgressResult>> logistics(String expressNo);
    }

    public interface View extends IView {
        void getLogisticsSuccess(LogisticsProgressResult result);

        /**
         * A separate hook from getLogisticsSuccess, so the View can end a loading state without
         * needing a result.
         */
        void complete();
    }

    public interface Presenter {
        void logistics(String expressNo);
    }
}
