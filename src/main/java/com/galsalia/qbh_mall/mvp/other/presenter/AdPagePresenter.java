/*
 * Connects AdPageActivity to AdPageModel: getAdInfo takes the model's Observable, applies
 * RxUtil.translate with the view, and subscribes an RxObserver that hands the unwrapped
 * CAdInfoResult or the failure message back to the view.
 */
package com.galsalia.qbh_mall.mvp.other.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.CAdInfoResult;
import com.galsalia.qbh_mall.mvp.other.act.AdPageActivity;
import com.galsalia.qbh_mall.mvp.other.contract.AdPageContract;
import com.galsalia.qbh_mall.mvp.other.model.AdPageModel;
import com.galsalia.qbh_mall.net.RxObserver;

public class AdPagePresenter extends BasePresenter<AdPageActivity, AdPageModel> implements AdPageContract.Presenter {

    @Override
    protected AdPageModel crateModel() {
        return new AdPageModel();
    }

    @Override
    public void getAdInfo() {
        getModel().getAdInfo().compose(RxUtil.translate(getView())).subscribe(new RxObserver<CAdInfoResult>(getView()) {
            @Override
            protected void error(String code, String message) {
                // Only the message reaches the view; the code RxObserver passes in, whether a
                // server code other than "1" or an ErrorStatus code, is dropped here.
                getView().failure(message);
            }

            @Override
            protected void success(CAdInfoResult result) {
                getView().getAdInfoSuccess(result);
            }
        });
    }
}
