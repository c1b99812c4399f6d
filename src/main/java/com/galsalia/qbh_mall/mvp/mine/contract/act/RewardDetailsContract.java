/*
 * Declares the contract for a reward details screen that loads one ProfitCountResult. The result
 * reaches the View through getProfitCountSuccess.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.profit.ProfitCountResult;

import io.reactivex.Observable;

public class RewardDetailsContract {
    public interface Model extends IModel {
        Observable<HttpResult<ProfitCountResult>> getProfitCount();
    }

    public interface View extends IView {
        void getProfitCountSuccess(ProfitCountResult result);
    }

    public interface Presenter {
        void getProfitCount();
    }
}
