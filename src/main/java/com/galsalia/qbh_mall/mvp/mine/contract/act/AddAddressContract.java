/*
 * Declares add, modify and delete operations for a delivery address across view, presenter and
 * model. Each model call returns an Observable of an untyped HttpResult, and the view has one
 * parameterless success callback per operation.
 */
package com.galsalia.qbh_mall.mvp.mine.contract.act;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;

import io.reactivex.Observable;

public class AddAddressContract {
    public interface View extends IView{
        void addSuccess();

        void modifySuccess();

        void delSuccess();
    }

    public interface Presenter{

        /**
         * The region is passed as four separate string ids, from province down to street.
         * Presenter and model take the same positional order, so swapping two adjacent strings
         * still compiles.
         */
        void addAddress(String detail, String name, String phone, String tag,
                        int set,String provinceId,String cityId,String districtId,String streetId);

        /**
         * Takes the same fields as addAddress, with the target addressId in front.
         */
        void modifyAddress(String addressId, String detail, String name, String phone, String tag,
                           int set,String provinceId,String cityId,String districtId,String streetId);


        void delAddress(String addressId);
    }

    public interface Model extends IModel{
        Observable<HttpResult> addAddress(String detail, String name, String phone, String tag,
                                          int set, String provinceId, String cityId, String districtId, String streetId);

        Observable<HttpResult> modifyAddress(String addressId, String detail, String name, String phone, String tag,
                                             int set, String provinceId, String cityId, String districtId, String streetId);

        Observable<HttpResult> delAddress(String addressId);
    }
}
