/*
 * Declares the MVP contract for a paged rebate list. The Model's getRebateList returns a List of
 * RebateEntity inside an HttpResult, with an int type passed alongside the page index and page
 * size.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.RebateEntity;

import io.reactivex.Observable;

import java.util.List;

public class RebateListContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<RebateEntity>>> getRebateList(int type, int pageNumber, int pageSize);
    }

    public interface View extends IView {

        /**
         * Takes the RebateEntity list and is the only success callback in this View.
         */
        void getOrderListSuccess(List<RebateEntity> list);

        void complete();

        void error(String msg);
    }

    public interface Presenter {

        void getRebateList(int type, int pageNumber, int pageSize);
    }
}
