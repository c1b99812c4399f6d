/*
 * Loads the amount summary for the evaluation center screen. Both public methods issue the same
 * model call, getModel().getAmount(), and pass it through RxUtil.translate with the view. Both
 * report errors to failure with only the message. They differ only in which view method receives
 * the result, so the activity can tell a first load from a refresh without the model knowing.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterAmoutResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EvaluationCenterContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.EvaluationCenterModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.EvaluationCenterActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class EvaluationCenterPresenter extends BasePresenter<EvaluationCenterActivity, EvaluationCenterModel> implements EvaluationCenterContract.Presenter {

    @Override
    protected EvaluationCenterModel crateModel() {
        return new EvaluationCenterModel();
    }

    @Override
    public void getAmount() {
        getModel().getAmount()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<EvaluationCenterAmoutResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // First-load path: the result goes to getAmountSuccess.
                    @Override
                    protected void success(EvaluationCenterAmoutResult result) {
                        getView().getAmountSuccess(result);
                    }
                });
    }

    /**
     * Sends exactly the same request as getAmount; only the success callback differs.
     */
    @Override
    public void updateAmount() {
        getModel().getAmount().compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<EvaluationCenterAmoutResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // Refresh path: the same result type goes to updateAmountSuccess instead.
                    @Override
                    protected void success(EvaluationCenterAmoutResult result) {
                        getView().updateAmountSuccess(result);
                    }
                });
    }
}
