/*
 * Declares the contract for loading a list of transfer accounts. Rows reach the View through
 * success, and complete marks the end of a load.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.TransferAccountResult;

import io.reactivex.Observable;

import java.util.List;

public class TransferAccountListContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<TransferAccountResult>>> getList();
    }

    public interface View extends IView {
        void success(List<TransferAccountResult> list);

        void complete();
    }

    public interface Presenter {
        /**
         * Pairs with the Model's getList, which takes no arguments.
         */
        void getAddressList();

    }
}
