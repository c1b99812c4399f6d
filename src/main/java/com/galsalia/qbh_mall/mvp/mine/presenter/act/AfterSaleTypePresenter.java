/*
 * Loads the details of one after-sale order by id and gives the view a typed AfterOrderInfoResult.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.common.utils.JsonUtil;
import com.galsalia.qbh_mall.entity.afterorder.AfterOrderInfoResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AfterSaleTypeContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.AfterSaleTypeModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleTypeActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class AfterSaleTypePresenter extends BasePresenter<AfterSaleTypeActivity, AfterSaleTypeModel>
implements AfterSaleTypeContract.Presenter{
    @Override
    protected AfterSaleTypeModel crateModel() {
        return new AfterSaleTypeModel();
    }

    /**
     * The observer is raw-typed, so success receives a plain Object. JsonUtil.fromObject converts
     * it to AfterOrderInfoResult before it reaches the view. There is no complete override, so
     * this request gives the view no completion callback.
     */
    @Override
    public void afterOrderInfo(String id) {
        getModel().afterOrderInfo(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(Object result) {
                        getView().success(JsonUtil.fromObject(result,AfterOrderInfoResult.class));
                    }
                });
    }
}
