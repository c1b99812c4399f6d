/*
 * Declares the contract for a VIP approval screen. It loads MineResult once through getMineInfo.
 * The View has one callback for each authorisation state, none, waiting, failed and succeeded, and
 * each receives that same result type.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.user.MineResult;

import io.reactivex.Observable;

public class VipApproveContract {
    public interface Model extends IModel {
        Observable<HttpResult<MineResult>> getMineInfo();
    }

    public interface View extends IView {
        void authNoLLB(MineResult result);

        void authWaitLLB(MineResult result);

        void authFailLLB(MineResult result);

        void authSuccessLLB(MineResult result);

    }

    public interface Presenter {
        void getMineInfo();
    }
}
