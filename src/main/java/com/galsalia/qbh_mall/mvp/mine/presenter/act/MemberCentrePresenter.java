/*
 * Loads VIP packages and places renewal orders for the member centre screen, each through one
 * model request whose result is routed back to MemberCentreActivity. Both requests run through the
 * RxUtil.translate transformer built from the view. Each is consumed by an RxObserver subclass
 * that sends errors to failure(msg) and successes to a matching view callback. The two calls share
 * no state and can be made in any order.
 */
package com.galsalia.qbh_mall.mvp.mine.presenter.act;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.VipPackageDto;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.MemberCentreContract;
import com.galsalia.qbh_mall.mvp.mine.model.act.MemberCentreModel;
import com.galsalia.qbh_mall.mvp.mine.view.act.MemberCentreActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.List;

public class MemberCentrePresenter extends BasePresenter<MemberCentreActivity, MemberCentreModel> implements MemberCentreContract.Presenter {

    @Override
    protected MemberCentreModel crateModel() {
        return new MemberCentreModel();
    }

    @Override
    public void vipPackageList(String type) {
        // The type argument is forwarded untouched, and the list in the response reaches
        // vipPackageListSuccess as delivered, whether or not it holds any packages.
        getModel().vipPackageList(type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<VipPackageDto>>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(List<VipPackageDto> result) {
                        getView().vipPackageListSuccess(result);
                    }
                });
    }

    @Override
    public void renew(String packageId, final String payWay) {
        // payWay is final so the anonymous observer can capture it, and the view receives the same
        // pay way it asked for alongside the PayResult.
        getModel().renew(packageId, payWay)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<PayResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(PayResult result) {
                        getView().renewSuccess(payWay, result);
                    }
                });
    }

}
