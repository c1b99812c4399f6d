/*
 * Loads two paged comment lists for the evaluation-center fragment: alreadyComment fetches one and
 * waitComment fetches the other, both through EvaluationCenterFragmentModel. Each request passes
 * the model's stream through RxUtil.translate with the view and then subscribes an RxObserver.
 * That observer unwraps EvaluationCenterResult.getList() into a success callback kept separate for
 * each list, passes only the error message to failure, and calls the view's complete after the
 * base completion step.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.EvaluationCenterFragmentContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.EvaluationCenterFragmentModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.EvaluationCenterFragment;
import com.galsalia.qbh_mall.net.RxObserver;

/**
 * 评论Fragment
 */
public class EvaluationCenterFragmentPresenter extends BasePresenter<EvaluationCenterFragment, EvaluationCenterFragmentModel> implements EvaluationCenterFragmentContract.Presenter {
    @Override
    protected EvaluationCenterFragmentModel crateModel() {
        // A new model object is returned on each call, and the request methods below reach the
        // model only through getModel().
        return new EvaluationCenterFragmentModel();
    }

    @Override
    public void alreadyComment(int page, int pageSize) {
        // page and pageSize reach the model unchanged; this presenter does no paging arithmetic of
        // its own.
        getModel().alreadyComment(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<EvaluationCenterResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // The error code is not used; only msg is handed to the view.
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(EvaluationCenterResult result) {
                        // Only the list inside the result is passed on, and no other field of
                        // EvaluationCenterResult is read here.
                        getView().alreadyCommentSuccess(result.getList());
                    }

                    @Override
                    protected void complete() {
                        // super.complete() runs first, so the base observer finishes its own step
                        // before the fragment's complete callback fires.
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void waitComment(int page, int pageSize) {
        // Follows the same flow as alreadyComment, but the unwrapped list goes to
        // waitCommentSuccess, which lets the fragment tell the two lists apart.
        getModel().waitComment(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<EvaluationCenterResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(EvaluationCenterResult result) {
                        getView().waitCommentSuccess(result.getList());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
