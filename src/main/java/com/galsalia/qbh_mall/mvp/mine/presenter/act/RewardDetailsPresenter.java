/*
 * Loads the profit count summary for the reward details screen. RewardDetailsModel fetches it,
 * RxUtil.translate is applied with RewardDetailsActivity, and the result or the error message is
 * passed to the view.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.profit.ProfitCountResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.RewardDetailsContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.RewardDetailsModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.RewardDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class RewardDetailsPresenter extends BasePresenter<RewardDetailsActivity, RewardDetailsModel> implements RewardDetailsContract.Presenter {
    /**
     * Returns a new RewardDetailsModel on each call.
     */
    @Override
    protected RewardDetailsModel crateModel() {
        return new RewardDetailsModel();
    }

    @Override
    public void getProfitCount() {
        // The result object goes to the view untouched. The error code is dropped, and only the
        // message is shown through failure.
        getModel().getProfitCount()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<ProfitCountResult>(getView()) {
                    @Override
                    protected void success(ProfitCountResult model) {
                        getView().getProfitCountSuccess(model);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });

    }
}
