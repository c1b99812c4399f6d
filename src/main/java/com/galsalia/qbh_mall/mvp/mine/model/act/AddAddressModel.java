/*
 * Supplies AddAddressContract's Model with three address requests, each a single forward to
 * AddressApi obtained from Http.get().apiService, with the Observables returned unchanged. Adding
 * and modifying take the same address fields in the same order; modifying also takes the record id
 * first.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.AddressApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AddAddressContract;

import io.reactivex.Observable;

public class AddAddressModel implements AddAddressContract.Model {
    @Override
    public Observable<HttpResult> addAddress(String realName, String phone, String nationName, String cityName, int isDefult, String areaName, String detailAddress, String areaCode, String idCard) {
        return Http.get().apiService(AddressApi.class).addAddress(realName, phone, nationName, cityName, isDefult, areaName, detailAddress, areaCode, idCard);
    }

    @Override
    public Observable<HttpResult> modifyAddress(String id, String realName, String phone, String nationName, String cityName, int isDefult, String areaName, String detailAddress, String areaCode, String idCard) {
        // Forwards to AddressApi.editorAddress, whose name differs from modifyAddress. All
        // arguments are positional, so their order must match that API method's declaration.
        return Http.get().apiService(AddressApi.class).editorAddress(id, realName, phone, nationName, cityName, isDefult, areaName, detailAddress, areaCode, idCard);
    }

    @Override
    public Observable<HttpResult> delAddress(String id) {
        return Http.get().apiService(AddressApi.class).delAddress(id);
    }

}
