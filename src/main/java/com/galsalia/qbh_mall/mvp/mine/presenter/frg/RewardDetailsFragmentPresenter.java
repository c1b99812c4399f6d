/*
 * Requests one page of reward detail records for a string type from the model and forwards the
 * outcome to the reward details fragment. The model's observable is composed with RxUtil.translate
 * for the view, with the element type given explicitly as a list of RewardDetailsListResult. An
 * RxObserver then routes errors to the view's failure, the page of records to
 * getProfitListSuccess, and the end of the request to the view's complete.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.profit.RewardDetailsListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.RewardDetailsFragmentContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.RewardDetailsFragmentModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.RewardDetailsFragment;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class RewardDetailsFragmentPresenter
        extends BasePresenter<RewardDetailsFragment, RewardDetailsFragmentModel>
        implements RewardDetailsFragmentContract.Presenter {

    @Override
    protected RewardDetailsFragmentModel crateModel() {
        return new RewardDetailsFragmentModel();
    }

    @Override
    public void getProfitList(String type, int pageNumber, int pageSize) {
        getModel().getProfitList(type, pageNumber, pageSize)
                .compose(RxUtil.<List<RewardDetailsListResult>>translate(getView()))
                .subscribe(new RxObserver<List<RewardDetailsListResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // The error code is ignored; the view only gets the message text.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<RewardDetailsListResult> result) {
                        getView().getProfitListSuccess(result);
                    }

                    @Override
                    protected void complete() {
                        // The base RxObserver completion runs before the view is notified, so the
                        // view's complete handling always comes after it.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
