/*
 * MVP contract for loading ad info: Presenter.getAdInfo drives Model.getAdInfo's Observable, and a
 * result is delivered through View.getAdInfoSuccess. No failure callback is declared here.
 */
package com.galsalia.qbh_mall.mvp.other.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.CAdInfoResult;

import io.reactivex.Observable;

public class AdPageContract {

    public interface View extends IView {

        void getAdInfoSuccess(CAdInfoResult result);
    }

    public interface Model extends IModel {

        Observable<HttpResult<CAdInfoResult>> getAdInfo();

    }

    public interface Presenter {

        void getAdInfo();

    }
}
