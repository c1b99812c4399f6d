/*
 * Declares the MVP contract for a paged list of reward records. The Model returns a List of
 * RewardDetailsListResult inside an HttpResult for a given recordType string. The View takes that
 * list or is told complete(), and the Presenter takes the same three arguments.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.profit.RewardDetailsListResult;

import io.reactivex.Observable;

import java.util.List;

public class RewardDetailsFragmentContract {

    public interface Model extends IModel {
        //根据条件查询所有历史账单
        Observable<HttpResult<List<RewardDetailsListResult>>> getProfitList(String recordType, int currentPage, int pageSize);
    }

    public interface View extends IView {

        void getProfitListSuccess(List<RewardDetailsListResult> list);

        void complete();
    }

    public interface Presenter {

        void getProfitList(String recordType, int currentPage, int pageSize);
    }
}
