/*
 * Handles enterprise verification. getToken yields an upload token and file key through
 * getTokenSuccess. authByEnterprise then submits the enterprise name, business number,
 * corporation, business file key and phone, and authSuccess reports acceptance. Both model calls
 * return Observables of HttpResult, and only the token call is typed.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;

import io.reactivex.Observable;

public class CompanyVipApproveContract {

    public interface View extends IView{
        void getTokenSuccess(String token, String fileKey);

        void authSuccess();
    }

    public interface Presenter{
        void getToken();

        void authByEnterprise(String enterpriseName, String businessNo, String corporation,
                              String businessFileKey, String phone);
    }

    public interface Model extends IModel{
        Observable<HttpResult<QiniuTokenResult>> getToken();

        Observable<HttpResult> authByEnterprise(String enterpriseName, String businessNo, String corporation,
                                                String businessFileKey, String phone);
    }
}
