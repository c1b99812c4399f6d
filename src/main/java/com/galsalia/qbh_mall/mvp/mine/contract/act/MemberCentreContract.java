/*
 * Declares the contract for a membership screen that lists VIP packages for a member type and
 * renews one with a chosen payment way. Each Model call returns an Observable of HttpResult, and
 * each result has its own View callback.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.VipPackageDto;
import com.galsalia.qbh_mall.entity.order.PayResult;

import io.reactivex.Observable;

import java.util.List;

public class MemberCentreContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<VipPackageDto>>> vipPackageList(String memberType);

        Observable<HttpResult<PayResult>> renew(String packageId, String payWay);
    }

    public interface View extends IView {
        void vipPackageListSuccess(List<VipPackageDto> list);

        /**
         * The View gets the pay type as its own argument beside the PayResult, so it can branch on
         * the payment channel without reading the result.
         */
        void renewSuccess(String payType, PayResult result);
    }

    public interface Presenter {
        void vipPackageList(String memberType);

        void renew(String packageId, String payWay);
    }
}
