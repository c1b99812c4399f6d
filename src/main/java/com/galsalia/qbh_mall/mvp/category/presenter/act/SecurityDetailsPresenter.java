/*
 * Runs a security-code lookup for SecurityDetailsActivity. The request is taken from
 * SecurityDetailsModel, passed through RxUtil.translate with the view, and subscribed with a typed
 * RxObserver. Its outcome goes to the view as either a result or a failure message.
 */
package com.galsalia.qbh_mall.mvp.category.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.product.SecurityDetailsResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.SecurityDetailsContract;
import com.galsalia.qbh_mall.mvp.category.model.act.SecurityDetailsModel;
import com.galsalia.qbh_mall.mvp.category.view.act.SecurityDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class SecurityDetailsPresenter extends BasePresenter<SecurityDetailsActivity, SecurityDetailsModel> implements SecurityDetailsContract.Presenter {
    @Override
    protected SecurityDetailsModel crateModel() {
        return new SecurityDetailsModel();
    }

    @Override
    public void securityDetails(String securityCode) {
        getModel().securityDetails(securityCode)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SecurityDetailsResult>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message reaches the view; the code argument is not used.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SecurityDetailsResult result) {
                        // The unwrapped SecurityDetailsResult is handed over as is. There is no
                        // complete override here, so the view gets no separate completion call
                        // from this presenter.
                        getView().getSecuritySuccess(result);
                    }
                });
    }
}
