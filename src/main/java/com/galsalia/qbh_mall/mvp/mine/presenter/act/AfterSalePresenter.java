/*
 * Loads the list of after-sale orders for the after-sale screen. The request goes from the model
 * through RxUtil.translate to a typed RxObserver, and each outcome goes back to a view method.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AfterSaleContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.AfterSaleModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class AfterSalePresenter extends BasePresenter<AfterSaleActivity, AfterSaleModel>
implements AfterSaleContract.Presenter{

    @Override
    protected AfterSaleModel crateModel() {
        return new AfterSaleModel();
    }


    /**
     * There is no paging, so the whole list goes to getAfterOrderSuccess. Errors pass only the
     * message to failure.
     */
    @Override
    public void getAfterOrderList() {
        getModel().getAfterOrderList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AfterSaleOrderResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<AfterSaleOrderResult> saleOrderResultList) {
                        getView().getAfterOrderSuccess(saleOrderResultList);
                    }

                    // The base class's completion runs before the view's complete is called.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });

    }
}
