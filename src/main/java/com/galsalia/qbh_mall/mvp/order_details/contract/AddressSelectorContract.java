/*
 * Declares the contract for loading areas under a parent id: the Model returns the request as an
 * Observable wrapping an HttpResult of a list, the Presenter takes the same parent id, and the
 * View receives only the unwrapped list.
 */
package com.galsalia.qbh_mall.mvp.order_details.contract;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.AddressSelectorResult;

import io.reactivex.Observable;

import java.util.List;

public class AddressSelectorContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<AddressSelectorResult>>> getAreaList(String parentId);

    }

    public interface View extends IView {

        void getAreaListSuccess(List<AddressSelectorResult> areaList);
    }

    public interface Presenter {
        void getAreaList(String parentId);
    }
}
