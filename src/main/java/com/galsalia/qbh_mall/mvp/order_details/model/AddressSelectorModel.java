/*
 * Supplies area data for the address selector by passing parentId unchanged to the common API's
 * getArea call. The class has no fields, so each call stands alone and the caller subscribes to
 * the returned stream.
 */
package com.galsalia.qbh_mall.mvp.order_details.model;

import com.galsalia.qbh_mall.api.CommonApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.common.AddressSelectorResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AddressSelectorContract;

import io.reactivex.Observable;

import java.util.List;

public class AddressSelectorModel implements AddressSelectorContract.Model
{
    @Override
    public Observable<HttpResult<List<AddressSelectorResult>>> getAreaList(String parentId)
    {
        return Http.get().apiService(CommonApi.class).getArea(parentId);
    }
}
