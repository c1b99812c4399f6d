/*
 * Declares the company-registration contract: the presenter's void getToken asks the model for an
 * observable token result, and the view receives the token and domain through getTokenSuccess.
 */
package com.galsalia.qbh_mall.mvp.account.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;

import io.reactivex.Observable;

public class CompanyRegContract {

    public interface View extends IView {
        void getTokenSuccess(String token, String domain);
    }

    public interface Model extends IModel {
        Observable<HttpResult<QiniuTokenResult>> getToken();
    }

    public interface Presenter {

        void getToken();
    }
}
