package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.address.AddressListResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 收货地址
 */
public interface AddressApi {
    /**
     * 获取收货地址列表
     */
    @POST("address/listAddress.json")
    Observable<HttpResult<List<AddressListResult>>> getAddressList();

    /**
     * 添加收货地址
     */
    @POST("address/addAddress.json")
    Observable<HttpResult> addAddress(@Query("name") String name, @Query("phone") String phone, @Query("address") String address,
                                      @Query("detailAddress") String detailAddress, @Query("isDefault") int isDefault, @Query("proviceId") String proviceId,
                                      @Query("provice") String provice, @Query("cityId") String cityId, @Query("city") String city);

    /**
     * 删除收货地址
     */
    @POST("address/delAddress.json")
    Observable<HttpResult> delAddress(@Query("id") String id);

    /**
     * 编辑收货地址
     */
    @POST("address/editAddress.json")
    Observable<HttpResult> editorAddress(@Query("id") String id, @Query("name") String name, @Query("phone") String phone,
                                         @Query("address") String address, @Query("detailAddress") String detailAddress,
                                         @Query("isDefault") int isDefault, @Query("proviceId") String proviceId,
                                         @Query("provice") String provice, @Query("cityId") String cityId, @Query("city") String city);
}
