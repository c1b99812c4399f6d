/*
 * Defines the login contract: the presenter starts password login, code login, code sending and
 * article-title lookups, and each outcome returns to the view as a callback rather than a return
 * value.
 */
package com.galsalia.qbh_mall.mvp.account.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.UserResult;

import io.reactivex.Observable;

public class LoginContract {

    public interface View extends IView {

        void loginSuccess(UserResult result);

        void sendCodeSuccess();

        /**
         * The type is never sent to the server; the presenter only echoes it back with the title,
         * so one callback serves several lookups.
         */
        void getArticleTitleSuccess(String title, int type);
    }

    public interface Model extends IModel {

        Observable<HttpResult<UserResult>> loginByPwd(String phone, String pwd);

        Observable<HttpResult<UserResult>> loginByCode(String phone, String code);

        Observable<HttpResult> getCode(String phone, String code, String token);

        Observable<HttpResult> messageValid();

        Observable<HttpResult> logs(String phone);

        Observable<HttpResult> systemArticleTitle(String code);
    }

    public interface Presenter {

        void loginByPwd(String phone, String pwd);

        void loginByCode(String phone, String code);

        void getCode(String phone, String code);

        void systemArticleTitle(String code, int type);
    }
}
