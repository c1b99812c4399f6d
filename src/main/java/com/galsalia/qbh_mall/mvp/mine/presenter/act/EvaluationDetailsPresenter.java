/*
 * Fetches one evaluation by its order detail id and hands it to the details screen. The model's
 * Observable passes through RxUtil.translate with the view. On success the LookEvaluationResult is
 * delivered whole to getEvaluationSuccess; on error only the message goes to failure and the code
 * is dropped. No completion callback is overridden here.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.productcomment.LookEvaluationResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EvaluationDetailsContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.EvaluationDetailsModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.EvaluationDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class EvaluationDetailsPresenter extends BasePresenter<EvaluationDetailsActivity, EvaluationDetailsModel> implements EvaluationDetailsContract.Presenter {

    @Override
    protected EvaluationDetailsModel crateModel() {
        return new EvaluationDetailsModel();
    }

    @Override
    public void getEvaluation(String orderDetailId) {
        // orderDetailId is passed to the model exactly as given.
        getModel().getEvaluation(orderDetailId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<LookEvaluationResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(LookEvaluationResult result) {
                        getView().getEvaluationSuccess(result);
                    }
                });
    }
}
