/*
 * Loads the user's summary for the membership approval screen and picks one of four view states
 * from the user's auth status. MineResult comes from VipApproveModel through RxUtil.translate with
 * VipApproveActivity, and errors pass their message to failure.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.VipApproveContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.VipApproveModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.VipApproveActivity;
import com.galsalia.qbh_mall.net.RxObserver;

public class VipApprovePresenter extends BasePresenter<VipApproveActivity, VipApproveModel> implements VipApproveContract.Presenter {

    @Override
    protected VipApproveModel crateModel() {
        return new VipApproveModel();
    }


    @Override
    public void getMineInfo() {
        getModel().getMineInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MineResult>(getView()) {
                    @Override
                    protected void success(MineResult model) {
                        // Statuses are compared by exact, case-sensitive match, and each branch
                        // passes the full MineResult. For example, a status of Fail fails the
                        // first three tests and calls authFailLLB. Any value other than No, Wait,
                        // Success or Fail calls no view method, so the screen keeps its prior
                        // state.
                        if (model.getUser().getAuthStatus().equals("No")) { // 未会员认证
                            getView().authNoLLB(model);
                        } else if (model.getUser().getAuthStatus().equals("Wait")) { // 正在认证中
                            getView().authWaitLLB(model);
                        } else if (model.getUser().getAuthStatus().equals("Success")) { // 会员认证通过
                            getView().authSuccessLLB(model);
                        } else if (model.getUser().getAuthStatus().equals("Fail")) { // 会员认证失败
                            getView().authFailLLB(model);
                        }
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }
}
