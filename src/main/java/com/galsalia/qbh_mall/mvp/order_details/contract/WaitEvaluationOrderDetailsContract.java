/*
 * Declares a single-operation contract for a wait-evaluation order's screen: the Model loads order
 * details by string id, and the View receives the unwrapped OrderDetailsResult.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;

import io.reactivex.Observable;

public class WaitEvaluationOrderDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<OrderDetailsResult>> orderDetails(String orderId);

    }

    public interface View extends IView {

        void getOrderDetailsSuccess(OrderDetailsResult result);
    }

    public interface Presenter {
        void orderDetails(String orderId);

    }
}
