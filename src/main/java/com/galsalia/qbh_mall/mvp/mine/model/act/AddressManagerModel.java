/*
 * Supplies AddressManagerContract's Model. getAddressList takes no arguments, uses no paging and
 * does not subscribe. It returns the Observable of a List of AddressListResult from
 * AddressApi.getAddressList unchanged.
 */
package com.galsalia.qbh_mall.mvp.mine.model.act;

import com.galsalia.qbh_mall.api.AddressApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AddressManagerContract;

import io.reactivex.Observable;

import java.util.List;

public class AddressManagerModel implements AddressManagerContract.Model {

    @Override
    public Observable<HttpResult<List<AddressListResult>>> getAddressList() {
        return Http.get().apiService(AddressApi.class).getAddressList();
    }
}
