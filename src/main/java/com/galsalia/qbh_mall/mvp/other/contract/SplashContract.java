/*
 * MVP contract for the splash screen's two requests, the boot page and ad info. Each Presenter
 * method matches a Model method returning an Observable of HttpResult. Only the ad request
 * declares a failure callback, which passes a result message to the View.
 */
package com.galsalia.qbh_mall.mvp.other.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.BootPageDto;
import com.galsalia.qbh_mall.entity.CAdInfoResult;

import io.reactivex.Observable;

public class SplashContract {

    public interface View extends IView {

        void bootPageSuccess(BootPageDto entity);

        void getAdInfoSuccess(CAdInfoResult result);

        void getAdInfoFail(String resultMsg);
    }

    public interface Model extends IModel {

        Observable<HttpResult<BootPageDto>> bootPage();

        Observable<HttpResult<CAdInfoResult>> getAdInfo();

    }

    public interface Presenter {

        void bootPage();

        void getAdInfo();

    }
}
