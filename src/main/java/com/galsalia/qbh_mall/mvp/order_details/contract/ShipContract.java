/*
 * Declares the Model, View and Presenter interfaces for a shipping form on an after-sale case. The
 * Model loads the list of logistics companies with no arguments and submits shipment details
 * through two methods with identical parameters. The View declares callbacks for the company list
 * and for saleReturnBuyer.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.LogisticsCompanyResult;

import io.reactivex.Observable;

import java.util.List;

public class ShipContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<LogisticsCompanyResult>>> getLogisticsCompany();

        /**
         * Five string parameters in a fixed order: afterSaleId, logisticsCompany, logisticsNo,
         * receiverName, receiverMobile. Because every one is a String, swapped arguments still
         * compile.
         */
        Observable<HttpResult> exchangeSend(String afterSaleId, String logisticsCompany, String logisticsNo, String receiverName, String receiverMobile);

        /**
         * Same five-parameter order as exchangeSend; only the method name distinguishes the two
         * submissions.
         */
        Observable<HttpResult> saleReturnBuyer(String afterSaleId, String logisticsCompany, String logisticsNo, String receiverName, String receiverMobile);

    }

    public interface View extends IView {
        void getLogisticsCompanySuccess(List<LogisticsCompanyResult> list);

        /**
         * Receives a message string, unlike the after-sale detail contracts, whose success
         * callbacks take no arguments.
         */
        void saleReturnBuyerSuccess(String msg);

    }

    public interface Presenter {
        void exchangeSend(String afterSaleId, String logisticsCompany, String logisticsNo, String receiverName, String receiverMobile);

        void getLogisticsCompany();

        void saleReturnBuyer(String afterSaleId, String logisticsCompany, String logisticsNo, String receiverName, String receiverMobile);

    }
}
