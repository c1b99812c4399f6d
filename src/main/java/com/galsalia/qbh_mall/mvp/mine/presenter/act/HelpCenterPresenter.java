/*
 * Loads one page of help center articles and passes it to the screen. The model's Observable runs
 * through RxUtil.translate with the view. The observer sends the list to success and the message
 * of any error to failure, and it signals completion separately.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.HelpCenterContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.HelpCenterModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.HelpCenterActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class HelpCenterPresenter extends BasePresenter<HelpCenterActivity, HelpCenterModel> implements HelpCenterContract.Presenter {

    @Override
    protected HelpCenterModel crateModel() {
        return new HelpCenterModel();
    }

    @Override
    public void helpCenterList(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged, and no range check is made here.
        getModel().helpCenterList(pageNum, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AboutWeArticleListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<AboutWeArticleListResult> list) {
                        getView().success(list);
                    }

                    // The base completion step runs first, then view.complete() tells the screen
                    // the page request has ended.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }
}
