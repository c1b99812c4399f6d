/*
 * Declares the MVP contract for a read-only order list screen with one paged getOrderList request,
 * whose HttpResult carries a List of OrderListResult. The View takes that list or is told
 * complete(), and the Presenter has the same three parameters as the Model.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderCommentContract {

    public interface Model extends IModel {

        Observable<HttpResult<List<OrderListResult>>> getOrderList(String productStatusType, int pageNumber, int pageSize);
    }

    public interface View extends IView {

        void getOrderListSuccess(List<OrderListResult> list);

        void complete();
    }

    public interface Presenter {

        void getOrderList(String productStatusType, int pageNumber, int pageSize);
    }
}
