/*
 * Fetches logistics progress for one order and shows it on the logistics screen. The model call
 * runs through RxUtil.translate with the view. Success hands the whole LogisticsProgressResult to
 * getLogisticsSuccess, errors forward only their message to failure, and completion is reported
 * separately.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.LookLogisticsInfoContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.LookLogisticsInfoModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.LookLogisticsInfoActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class LookLogisticsInfoPresenter extends BasePresenter<LookLogisticsInfoActivity, LookLogisticsInfoModel> implements LookLogisticsInfoContract.Presenter {

    @Override
    protected LookLogisticsInfoModel crateModel() {
        return new LookLogisticsInfoModel();
    }

    @Override
    public void logistics(String orderId) {
        // orderId goes to the model as given; a null or empty id is not checked here.
        getModel().logistics(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<LogisticsProgressResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(LogisticsProgressResult logisticsResult) {
                        getView().getLogisticsSuccess(logisticsResult);
                    }

                    // Runs the base completion step, then view.complete().
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
