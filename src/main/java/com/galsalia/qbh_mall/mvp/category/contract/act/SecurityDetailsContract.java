/*
 * Declares the roles for loading one security details record by id. The presenter's
 * securityDetails call mirrors the model's, whose Observable wraps a SecurityDetailsResult that
 * the view receives in getSecuritySuccess.
 */
package com.galsalia.qbh_mall.mvp.category.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.product.SecurityDetailsResult;

import io.reactivex.Observable;

public class SecurityDetailsContract {

    public interface Presenter {

        void securityDetails(String id);

    }

    public interface Model extends IModel {

        Observable<HttpResult<SecurityDetailsResult>> securityDetails(String id);

    }


    public interface View extends IView {

        void getSecuritySuccess(SecurityDetailsResult infoBean);

    }

}
