/*
 * Drives a transfer payment screen. It loads the payee company's bank details, gets an upload
 * token with its domain, submits a transfer record with a picture reference and remark, and reads
 * back an existing transfer record. Each method subscribes to its model request after
 * RxUtil.translate and sends failures to the view's failure with only the message. Most results
 * are unpacked here into separate field values, so the view does not handle the response types
 * directly.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.CompanyInfoResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.order.CommonPayBean;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CommonPayContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.CommonPayModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.CommonPayActivity;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

public class CommonPayPresenter extends BasePresenter<CommonPayActivity, CommonPayModel>
implements CommonPayContract.Presenter{

    @Override
    protected CommonPayModel crateModel() {
        return new CommonPayModel();
    }

    /**
     * orderId is a boxed Long passed as is, so a null would reach the model unchanged. This is the
     * only method here that passes the whole HttpResult to the view, and the only one that calls
     * the view's complete.
     */
    @Override
    public void addTransferOrder(Long orderId, String picture, String remark) {
        getModel().addTransferOrder(orderId,picture,remark)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().success(result);
                    }

                    // The base observer's completion runs before the view's complete is called.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    /**
     * Unlike the after-sale token request, this one passes the domain along with the token and
     * carries no media item.
     */
    @Override
    public void getToken() {
        getModel().getToken()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QiniuTokenResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(QiniuTokenResult result) {
                        getView().getTokenSuccess(result.getToken(),result.getDomain());
                    }
                });
    }

    /**
     * The four company fields are passed by position: company name, open account, open bank,
     * payment account. The getter order must match the parameters of getCompanyInfoSuccess.
     */
    @Override
    public void getCompanyInfo() {
        getModel().getCompanyInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CompanyInfoResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(CompanyInfoResult result) {
                        getView().getCompanyInfoSuccess(result.getCompanyName(),
                                result.getOpenAccount(),
                                result.getOpenBank(),
                                result.getPaymentAccount());
                    }
                });
    }

    /**
     * Passes the same four payee fields in the same order as getCompanyInfo, then the record's
     * picture and remark. All six are passed by position to getTransferOrderInfoSuccess.
     */
    @Override
    public void getTransferOrderInfo(Long orderId) {
        getModel().getTransferOrderInfo(orderId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CommonPayBean>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(CommonPayBean commonPayBean) {
                        getView().getTransferOrderInfoSuccess(commonPayBean.getCompanyName(),
                                commonPayBean.getOpenAccount(),
                                commonPayBean.getOpenBank(),
                                commonPayBean.getPaymentAccount(),
                                commonPayBean.getPicture(),
                                commonPayBean.getRemark());
                    }
                });
    }
}
