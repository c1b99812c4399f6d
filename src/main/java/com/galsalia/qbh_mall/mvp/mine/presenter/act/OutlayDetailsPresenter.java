/*
 * Loads pages of expense records for OutlayDetailsActivity, with one model request per call. The
 * list goes to outlayDetailsSuccess and an error message goes to failure(msg). The view's
 * complete() is signalled when the observer completes.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.profit.OutlayDetailsListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.OutlayDetailsContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.OutlayDetailsModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.OutlayDetailsActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class OutlayDetailsPresenter extends BasePresenter<OutlayDetailsActivity, OutlayDetailsModel> implements OutlayDetailsContract.Presenter {

    @Override
    protected OutlayDetailsModel crateModel() {
        return new OutlayDetailsModel();
    }

    @Override
    public void getOutlayDetails(int page, int size) {
        // page and size pass through unchanged, so paging is driven entirely by the view's
        // arguments.
        getModel().getOutlayDetails(page, size)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OutlayDetailsListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<OutlayDetailsListResult> result) {
                        getView().outlayDetailsSuccess(result);
                    }

                    @Override
                    protected void complete() {
                        // The base observer's completion runs first, then the view's complete().
                        // This is separate from success, so the view can react to the end of the
                        // request on its own.
                        super.complete();
                        getView().complete();
                    }
                });
    }

}
