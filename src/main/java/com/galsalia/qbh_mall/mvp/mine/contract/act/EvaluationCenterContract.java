/*
 * Serves comment-count data for an evaluation screen. The presenter's getAmount and updateAmount
 * lead to separate view callbacks that share one result type, while the model declares only
 * getAmount.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterAmoutResult;

import io.reactivex.Observable;

public class EvaluationCenterContract {
    public interface View extends IView {
        void getAmountSuccess(EvaluationCenterAmoutResult result);

        void updateAmountSuccess(EvaluationCenterAmoutResult result);
    }

    public interface Presenter {
        void getAmount();

        void updateAmount();
    }

    public interface Model extends IModel {
        Observable<HttpResult<EvaluationCenterAmoutResult>> getAmount();
    }
}
