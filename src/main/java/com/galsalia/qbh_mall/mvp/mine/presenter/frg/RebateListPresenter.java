/*
 * Fetches one page of rebate entries of a given type through the model and hands the result to the
 * rebate list fragment. The model's observable is composed with RxUtil.translate for the view, and
 * an RxObserver sends failures to the view's error callback, the list to getOrderListSuccess, and
 * the end of the request to the view's complete callback.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.RebateEntity;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.RebateListContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.RebateListModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.RebateListFragment;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class RebateListPresenter extends BasePresenter<RebateListFragment,RebateListModel> implements RebateListContract.Presenter {

    @Override
    protected RebateListModel crateModel() {
        return new RebateListModel();
    }

    @Override
    public void getRebateList(int type, int pageNumber, int pageSize) {
        // Only the error message reaches the view; the code is dropped. In complete, the base
        // observer's own completion runs first and the view is told last.
        getModel().getRebateList(type,pageNumber,pageSize).compose(RxUtil.translate(getView())).subscribe(new RxObserver<List<RebateEntity>>(getView()) {
            @Override
            protected void error(String code, String message) {
                getView().error(message);
            }

            @Override
            protected void success(List<RebateEntity> orderListInfos) {
                getView().getOrderListSuccess(orderListInfos);
            }

            @Override
            protected void complete() {
                super.complete();
                getView().complete();
            }
        });
    }
}
