/*
 * Drives the company membership approval screen. getToken fetches an upload token and its domain,
 * and authByEnterprise submits the company details together with an image URL. Each call takes an
 * Observable from the model, passes it through RxUtil.translate with the view, and subscribes an
 * observer that reports back to the activity. Both error paths forward only the message text to
 * failure, so the error code never reaches the view.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CompanyVipApproveContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.CompanyVipApproveModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.CompanyVipApproveActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class CompanyVipApprovePresenter extends BasePresenter<CompanyVipApproveActivity, CompanyVipApproveModel> implements CompanyVipApproveContract.Presenter {

    /**
     * Returns a new model built with no arguments; the presenter keeps no other state of its own.
     */
    @Override
    protected CompanyVipApproveModel crateModel() {
        return new CompanyVipApproveModel();
    }

    @Override
    public void getToken() {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // Passes the token and domain as two separate values, so the view never sees
                    // the QiniuTokenResult object itself.
                    @Override
                    protected void success(QiniuTokenResult vo) {
                        getView().getTokenSuccess(vo.getToken(), vo.getDomain());
                    }
                });
    }

    @Override
    public void authByEnterprise(String companyName, String creditCode, String legalPersonName, String legalPersonPhone,
                                 String imageUrl) {
        // The five strings go to the model unchanged and in the same order.
        getModel().authByEnterprise(companyName, creditCode, legalPersonName, legalPersonPhone, imageUrl)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // The HttpResult body is not read; success only tells the view that the
                    // submission was accepted.
                    @Override
                    protected void success(HttpResult result) {
                        getView().authSuccess();
                    }
                });
    }
}
