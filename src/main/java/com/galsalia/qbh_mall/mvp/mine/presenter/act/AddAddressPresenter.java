/*
 * Sends create, edit and delete requests for a delivery address. Each method calls the matching
 * model request, applies RxUtil.translate with the view, and subscribes an RxObserver1. On success
 * each reports a different view method: addSuccess, modifySuccess or delSuccess. All three send
 * failures to the view's failure with the message only. None of the observers overrides complete,
 * so these requests give the view no completion callback.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AddAddressContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.AddAddressModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddAddressActivity;
import com.galsalia.qbh_mall.net.RxObserver1;

public class AddAddressPresenter extends BasePresenter<AddAddressActivity,AddAddressModel>
implements AddAddressContract.Presenter {
    @Override
    protected AddAddressModel crateModel() {
        return new AddAddressModel();
    }

    /**
     * All nine values go to the model in this order. isDefault is an int flag. Nothing is
     * validated here, so empty or null strings reach the model as given. The HttpResult from a
     * successful call is not read.
     */
    @Override
    public void addAddress(String name, String phone, String province, String city, int isDefault,
                           String zoneCode, String region, String address, String code) {
        getModel().addAddress(name,phone,province,city,isDefault,zoneCode,region,
                address,code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().addSuccess();
                    }
                });
    }

    /**
     * Takes the same fields as addAddress, with reid first to identify the address record being
     * changed. Success is reported through modifySuccess, not addSuccess.
     */
    @Override
    public void modifyAddress(String reid, String name, String phone, String province, String city,
                              int isDefault, String zoneCode, String region, String address,
                              String code) {
        getModel().modifyAddress(reid,name,phone,province,city,isDefault,zoneCode,region,
                address,code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().modifySuccess();
                    }
                });
    }

    /**
     * Deleting needs only reid. Success is reported without any result data, so the view must
     * already know which entry it removed.
     */
    @Override
    public void delAddress(String reid) {
        getModel().delAddress(reid)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().delSuccess();
                    }
                });
    }
}
