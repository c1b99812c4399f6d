/*
 * Declares the contract for a paged list of outlay details by current page and page size. Rows
 * reach the View through outlayDetailsSuccess, and complete marks the end of a load.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.profit.OutlayDetailsListResult;

import io.reactivex.Observable;

import java.util.List;

public class OutlayDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<OutlayDetailsListResult>>> getOutlayDetails(int curPage, int pageSize);
    }

    public interface View extends IView {
        void outlayDetailsSuccess(List<OutlayDetailsListResult> list);

        void complete();
    }

    public interface Presenter {
        void getOutlayDetails(int curPage, int pageSize);
    }
}
