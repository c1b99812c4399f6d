/*
 * Fetches one evaluation by id. The model returns it wrapped in HttpResult inside an Observable,
 * and the view receives the unwrapped result in getEvaluationSuccess.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.productcomment.LookEvaluationResult;

import io.reactivex.Observable;

public class EvaluationDetailsContract {
    public interface View extends IView{
        void getEvaluationSuccess(LookEvaluationResult result);
    }

    public interface Presenter{
        void getEvaluation(String id);
    }

    public interface Model extends IModel{
        Observable<HttpResult<LookEvaluationResult>> getEvaluation(String id);
    }
}
