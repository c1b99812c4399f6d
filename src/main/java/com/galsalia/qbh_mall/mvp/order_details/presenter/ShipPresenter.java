/*
 * Supports the shipping screen. It loads the list of logistics companies and submits shipment
 * details, either for a buyer's returned goods or for sending an exchange. Every request comes
 * from ShipModel, is composed with RxUtil.translate bound to ShipActivity, and is subscribed by an
 * observer that reports back to that activity. Both submissions take the same five strings and
 * report their outcome through the same pair of view callbacks, failure and
 * saleReturnBuyerSuccess.
 */
package com.galsalia.qbh_mall.mvp.order_details.presenter;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.common.LogisticsCompanyResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.ShipContract;
import com.galsalia.qbh_mall.mvp.order_details.model.ShipModel;
import com.galsalia.qbh_mall.mvp.order_details.view.ShipActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.util.List;

public class ShipPresenter extends BasePresenter<ShipActivity, ShipModel> implements ShipContract.Presenter {

    /**
     * Returns a newly constructed ShipModel on every call.
     */
    @Override
    protected ShipModel crateModel() {
        return new ShipModel();
    }

    /**
     * The parsed list of LogisticsCompanyResult goes to getLogisticsCompanySuccess as is. Failures
     * pass only their message to failure.
     */
    @Override
    public void getLogisticsCompany() {
        getModel()
                .getLogisticsCompany()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<LogisticsCompanyResult>>(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<LogisticsCompanyResult> list) {
                        getView().getLogisticsCompanySuccess(list);
                    }
                });
    }

    /**
     * All five arguments go to the model unchanged. Unlike the after-sale action presenters, a
     * failure here is reported through failure rather than error, and success carries the server's
     * result message to saleReturnBuyerSuccess.
     */
    @Override
    public void saleReturnBuyer(String id, String companyCode, String companyName, String invoiceNumber, String images) {
        getModel()
                .saleReturnBuyer(id, companyCode, companyName, invoiceNumber, images)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().saleReturnBuyerSuccess(result.getMessage());
                    }
                });
    }

    /**
     * Takes the same arguments as saleReturnBuyer but calls exchangeSend on the model. Success is
     * still reported through saleReturnBuyerSuccess with the server's message, so the view cannot
     * tell the two submissions apart by callback.
     */
    @Override
    public void exchangeSend(String id, String companyCode, String companyName, String invoiceNumber, String images) {
        getModel()
                .exchangeSend(id, companyCode, companyName, invoiceNumber, images)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().saleReturnBuyerSuccess(result.getMessage());
                    }
                });
    }
}
