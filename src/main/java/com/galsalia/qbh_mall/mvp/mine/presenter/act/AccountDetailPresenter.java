/*
 * Fetches one page of account detail records for the account detail screen. The request goes from
 * the model through RxUtil.translate to an RxObserver whose callbacks report back to the view.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.AccountDetailListDto;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AccountDetailContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.AccountDetailModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.AccountDetailActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class AccountDetailPresenter extends BasePresenter<AccountDetailActivity, AccountDetailModel>
implements AccountDetailContract.Presenter{

    @Override
    protected AccountDetailModel crateModel() {
        return new AccountDetailModel();
    }

    /**
     * Paging values go to the model as given, with no range check here. Errors pass only the
     * message to failure. Success uses accountDetailSuccess rather than a generic success method.
     */
    @Override
    public void accountDetail(int current, int size) {
        getModel().accountDetail(current, size)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AccountDetailListDto>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<AccountDetailListDto> detailDtoList) {
                        getView().accountDetailSuccess(detailDtoList);
                    }

                    // The base class handles completion first, then the view's complete is called.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });

    }
}
