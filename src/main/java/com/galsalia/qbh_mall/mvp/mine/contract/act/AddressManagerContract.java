/*
 * Loads the saved address list. The presenter's getAddressList takes no paging arguments, the
 * model returns the wrapped list as an Observable, and the view gets success with the list and
 * complete when loading ends.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.address.AddressListResult;

import io.reactivex.Observable;

import java.util.List;

public class AddressManagerContract {
    public interface View extends IView {
        void complete();

        void success(List<AddressListResult> dataList);

    }

    public interface Presenter {
        void getAddressList();
    }

    public interface Model extends IModel {
        Observable<HttpResult<List<AddressListResult>>> getAddressList();
    }
}
