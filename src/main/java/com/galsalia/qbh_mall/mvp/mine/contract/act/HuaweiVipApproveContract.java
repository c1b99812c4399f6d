/*
 * Offers several verification routes: an uploaded business card, an uploaded work card, an email
 * code, or a fuller form with name, position, company, phone, email and file key. Card uploads
 * start with getToken, whose success gives an upload token and file key. The email route calls
 * sendEmail first, then authByEmail.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;

import io.reactivex.Observable;

public class HuaweiVipApproveContract {
    public interface View extends IView{

        void sendEmailSuccess();

        void getTokenSuccess(String uploadToken, String fileKey);

        void authSuccess();
    }

    public interface Presenter{
        void getToken();

        void authByBusinessCard(String fileKey);

        void sendEmail(String email);

        /**
         * emailCode is paired with the same email address that was given to sendEmail.
         */
        void authByEmail(String email,String emailCode);

        void authByWorkCard(String fileKey);

        void authByMore(String userName, String position, String companyName, String phone, String email, String fileKey);
    }

    public interface Model extends IModel{
        Observable<HttpResult> authByMore(String userName, String position, String companyName, String phone, String email, String fileKey);

        Observable<HttpResult> authByWorkCard(String fileKey);

        Observable<HttpResult<QiniuTokenResult>> getToken();

        Observable<HttpResult> authByBusinessCard(String fileKey);

        Observable<HttpResult> sendEmail(String email);

        Observable<HttpResult> authByEmail(String email, String emailCode);
    }
}
