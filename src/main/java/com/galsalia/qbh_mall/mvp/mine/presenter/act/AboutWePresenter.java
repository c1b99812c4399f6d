/*
 * Loads one page of article entries for the about screen. The presenter asks the model from
 * getModel for the page, passes the request through RxUtil.translate bound to the view, and
 * subscribes an RxObserver that hands the outcome to the view's failure, success and complete
 * methods.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AboutWeContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.AboutWeModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.AboutWeActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class AboutWePresenter extends BasePresenter<AboutWeActivity, AboutWeModel>
        implements AboutWeContract.Presenter {

    @Override
    protected AboutWeModel crateModel() {
        return new AboutWeModel();
    }

    /**
     * current and size pass through unchanged and are not checked here, so the model and server
     * decide what an out-of-range page returns. On error only msg reaches the view; the code
     * argument is dropped.
     */
    @Override
    public void aboutWeList(int current, int size) {
        getModel().aboutWeList(current, size)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<AboutWeArticleListResult>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<AboutWeArticleListResult> resultList) {
                        getView().success(resultList);
                    }

                    // super.complete() runs first so the base observer's own completion handling
                    // is kept before the view is told.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

}
