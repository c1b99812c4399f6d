/*
 * Drives the splash screen's two requests, boot page and ad info, each piped through
 * RxUtil.translate with the view and handed to an RxObserver that unwraps the payload; each
 * request reports success and failure through its own view callbacks.
 */
package com.galsalia.qbh_mall.mvp.other.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.BootPageDto;
import com.galsalia.qbh_mall.entity.CAdInfoResult;
import com.galsalia.qbh_mall.mvp.other.act.SplashActivity;
import com.galsalia.qbh_mall.mvp.other.contract.SplashContract;
import com.galsalia.qbh_mall.mvp.other.model.SplashModel;
import com.galsalia.qbh_mall.net.RxObserver;

public class SplashPresenter extends BasePresenter<SplashActivity, SplashModel> implements SplashContract.Presenter {

    @Override
    protected SplashModel crateModel() {
        return new SplashModel();
    }

    @Override
    public void bootPage() {
        getModel().bootPage().compose(RxUtil.translate(getView())).subscribe(new RxObserver<BootPageDto>(getView()) {
            @Override
            protected void error(String code, String message) {
                // Boot-page failures go to the generic failure callback with the message only; the
                // code is discarded.
                getView().failure(message);
            }

            @Override
            protected void success(BootPageDto dto) {
                getView().bootPageSuccess(dto);
            }
        });
    }

    @Override
    public void getAdInfo() {
        getModel().getAdInfo().compose(RxUtil.translate(getView())).subscribe(new RxObserver<CAdInfoResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                // Ad-info failures use getAdInfoFail rather than failure, so the view can tell a
                // failed ad request from a failed boot-page request.
                getView().getAdInfoFail(message);
            }

            @Override
            protected void success(CAdInfoResult result) {
                getView().getAdInfoSuccess(result);
            }
        });
    }
}
