/*
 * Sends a profile update built from portrait, nickname, gender and city to the model and reports
 * the outcome to ModifyNicknameActivity. Failures show the server message through failure(msg),
 * and success carries no data to the view.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyNicknameContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.ModifyNicknameModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.ModifyNicknameActivity;
import com.galsalia.qbh_mall.net.RxObserver1;

public class ModifyNicknamePresenter extends BasePresenter<ModifyNicknameActivity, ModifyNicknameModel>
        implements ModifyNicknameContract.Presenter {

    @Override
    protected ModifyNicknameModel crateModel() {
        return new ModifyNicknameModel();
    }

    @Override
    public void modifyUserInfo(String portrait, String nickname, String gender, String city) {
        // All four fields go out in one request, each sent as the caller passed it. The HttpResult
        // body is ignored, so only the fact that the request succeeded reaches the view.
        getModel().modifyUserInfo(portrait, nickname, gender, city)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifyUserInfoSuccess();
                    }
                });
    }

}
