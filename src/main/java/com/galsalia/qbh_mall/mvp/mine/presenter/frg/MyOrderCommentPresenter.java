package com.galsalia.qbh_mall.mvp.mine.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderCommentContract;
import com.galsalia.qbh_mall.mvp.mine.model.frg.MyOrderCommentModel;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderCommentFragment;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

/**
 * 我的订单 待评论 fragment
 */
public class MyOrderCommentPresenter extends BasePresenter<MyOrderCommentFragment, MyOrderCommentModel> implements MyOrderCommentContract.Presenter {
    @Override
    protected MyOrderCommentModel crateModel() {
        return new MyOrderCommentModel();
    }

    @Override
    public void getOrderList(String status, int page, int pageSize) {
        getModel().getOrderList(status, page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<OrderListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<OrderListResult> result) {
                        getView().getOrderListSuccess(result);
                    }

                    @Override
                    protected void complete() {
                        // The base handling runs first, then the view learns the load ended.
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
