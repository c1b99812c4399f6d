package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.BootPageDto;
import com.galsalia.qbh_mall.entity.CAdInfoResult;
import com.galsalia.qbh_mall.entity.CompanyInfoResult;
import com.galsalia.qbh_mall.entity.SpecialListDto;
import com.galsalia.qbh_mall.entity.TransferAccountResult;
import com.galsalia.qbh_mall.entity.common.AddressSelectorResult;
import com.galsalia.qbh_mall.entity.common.FindBannerResult;
import com.galsalia.qbh_mall.entity.common.HomeBannerResult;
import com.galsalia.qbh_mall.entity.common.LogisticsCompanyResult;
import com.galsalia.qbh_mall.entity.common.QiniuTokenResult;
import com.galsalia.qbh_mall.entity.common.VersionUpdateResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>
 * 公用接口
 */
public interface CommonApi {
    /**
     * 上传七牛token
     */
    @GET("common/qiniu/getToken.json")
    Observable<HttpResult<QiniuTokenResult>> getQiniToken();

    /**
     * 获取敬请期待banner位Ad_page接口
     */
    @GET("common/adList.json")
    Observable<HttpResult<List<HomeBannerResult>>> getHomeBanner();

    /**
     * 敬请期待banner位Ad_page接口
     */
    @POST("ad_page/getAd.json")
    Observable<HttpResult<List<HomeBannerResult>>> getGoodsAd();

    /**
     * 广告弹窗接口*
     */
    @GET("common/adPages.json")
    Observable<HttpResult<CAdInfoResult>> getAdInfo();

    /**
     * 开机广告页接口*
     */
    @GET("common/bootPage.json")
    Observable<HttpResult<BootPageDto>> bootPage();

    /**
     * 获取验证码
     */
    @POST("common/sendMessage.json")
    Observable<HttpResult> getCode(@Query("phone") String phone, @Query("type") String type, @Query("token") String token);

    /**
     * 渠道日志
     */
    @POST("common/logs.json")
    Observable<HttpResult> logs(@Query("phone") String phone);

    /**
     * 获取地区信息
     */
    @POST("common/area.json")
    Observable<HttpResult<List<AddressSelectorResult>>> getArea(@Query("id") String id);

    /**
     * 版本更新
     */
    @POST("common/version.json")
    Observable<HttpResult<VersionUpdateResult>> versionUpdate(@Query("version") String version, @Query("device") String device);

    /**
     * 发现内容
     */
    @POST("common/discover.json")
    Observable<HttpResult<FindBannerResult>> discover();

    /**
     * 物流公司list
     */
    @POST("common/logisticsCompany.json")
    Observable<HttpResult<List<LogisticsCompanyResult>>> logisticsCompany();

    /**
     * 获取公司信息.html
     */
    @GET("common/getCompanyInfo.jhtml")
    Observable<HttpResult<CompanyInfoResult>> getCompanyInfo();

    /**
     * 发送邮件
     */
    @POST("common/email.json")
    Observable<HttpResult> sendEmail(@Query("email") String email);

    /**
     * 校验验证码
     */
    @POST("common/messageValid.json")
    Observable<HttpResult> messageValid();

    /**
     * 获取转账方式列表
     */
    @POST("transferAccount/findAll.json")
    Observable<HttpResult<List<TransferAccountResult>>> getTransferAccountList();

    /**
     * 批量领取优惠券
     */
    @POST("discounts/batchGetDis.json")
    Observable<HttpResult> batchGetDis(@Query("discountIds") String discountIds,@Query("popId") Long popId);

    /**
     * 专场城市 广告位列表
     */
    @GET("special/specialList.json")
    Observable<HttpResult<List<SpecialListDto>>> specialList();

}
