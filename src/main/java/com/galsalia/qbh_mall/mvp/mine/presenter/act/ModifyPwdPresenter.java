/*
 * Submits a password change for ModifyPwdActivity and reports the result. The same request doubles
 * as an old-password check when no new password is given, and the view callback reached depends on
 * which case applies.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import android.text.TextUtils;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyPwdContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.ModifyPwdModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.ModifyPwdActivity;
import com.galsalia.qbh_mall.net.RxObserver1;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdActivity, ModifyPwdModel>
        implements ModifyPwdContract.Presenter {

    @Override
    protected ModifyPwdModel crateModel() {
        return new ModifyPwdModel();
    }

    @Override
    public void modifyPwd(String oldPwd, final String newPwd) {
        getModel().modifyPwd(oldPwd, newPwd)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // TextUtils.isEmpty is true for null or "", so a call with only oldPwd
                        // counts as a validation and reports validPwdSuccess, while any non-empty
                        // newPwd reports modifySuccess. For example, modifyPwd("a", null) ends in
                        // validPwdSuccess. newPwd is final so this callback can read it, and
                        // errors go to failure(msg) in both cases.
                        if(TextUtils.isEmpty(newPwd)){
                            getView().validPwdSuccess();
                        }else{
                            getView().modifySuccess();
                        }
                    }
                });
    }

}
