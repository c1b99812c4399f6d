/*
 * Declares the contract for loading the user's balance, which reaches the View as a String through
 * getBalanceSuccess.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class VoucherContact {
    public interface Model extends IModel {
        Observable<HttpResult> getBalance();
    }

    public interface View extends IView {
        void getBalanceSuccess(String balance);
    }

    public interface Presenter {
        void getBalance();
    }
}
