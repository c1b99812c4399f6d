/*
 * Declares the Retrofit endpoints for accounts, grouped by path prefix. The auth prefix covers
 * login by code or password, registration, forgotten and first-time passwords, and company
 * registration. The appUser prefix covers profile, phone change, messages, feedback, identity
 * verification, fees, support phone, membership packages and renewal. The profit prefix covers the
 * account change list. Each method returns an RxJava Observable of the server's HttpResult
 * envelope, typed where a payload is declared and raw otherwise. All arguments are sent as URL
 * query parameters, whether the method is GET or POST.
 */
package com.galsalia.qbh_mall.api;

import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.AccountDetailListDto;
import com.galsalia.qbh_mall.entity.VipPackageDto;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.entity.user.AuthStatusResult;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.CustomerPhoneResult;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.entity.user.MsgCenterListResult;
import com.galsalia.qbh_mall.entity.user.UserInfoResult;
import com.galsalia.qbh_mall.entity.user.UserResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit drops any query parameter whose argument is null. This lets modifyUserInfo send only
 * the fields given, and the boxed Integer notificationEnabled can be left out the same way. List
 * arguments repeat the name per element. For example, feedback("1", "text", ["a", "b"]) sends
 * type=1&content=text&pics=a&pics=b. resetPwd, setPassword and modifyPhone each carry a token
 * string beside the new value. authByMore passes every verification field separately, with image
 * fields given as URLs per its comment. renew sends the package id and payWay as strings.
 */
public interface UserApi {


    /**
     * 验证码登录
     *
     * @param phone 用户手机号码
     * @param code  验证码
     * @return
     */
    @POST("auth/loginByCode.json")
    Observable<HttpResult<UserResult>> loginByCode(@Query("phone") String phone, @Query("code") String code);


    /**
     * 密码登录
     *
     * @param phone    用户手机号码
     * @param password 密码
     * @return
     */
    @POST("auth/loginByPassword.json")
    Observable<HttpResult<UserResult>> loginByPwd(@Query("phone") String phone, @Query("password") String password);


    /**
     * 忘记密码验证码验证
     *
     * @param phone
     * @param code
     * @return
     */
    @POST("auth/forgetPassword.json")
    Observable<HttpResult> validPhone(@Query("phone") String phone, @Query("code") String code);


    /**
     * 忘记密码后重置密码
     *
     * @param newPassword
     * @param token
     * @return
     */
    @POST("auth/resetPassword.json")
    Observable<HttpResult> resetPwd(@Query("newPassword") String newPassword, @Query("token") String token);


    /**
     * 初次登陆：设置密码
     *
     * @param password
     * @param token
     * @return
     */
    @POST("auth/setPassword.json")
    Observable<HttpResult> setPassword(@Query("password") String password, @Query("token") String token);

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @return
     */
    @POST("auth/regist.json")
    Observable<HttpResult> register(@Query("phone") String phone, @Query("code") String code);


    /**
     * 设置修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @return
     */
    @POST("appUser/updatePassword.json")
    Observable<HttpResult> modifyPwd(@Query("oldPwd") String oldPwd, @Query("newPwd") String newPwd);


    /**
     * 修改用户资料
     *
     * @param nickname
     * @param photo
     * @param sex
     * @param birth
     * @param notificationEnabled
     * @return
     */
    @POST("appUser/update.json")
    Observable<HttpResult> modifyUserInfo(
            @Query("nickname") String nickname
            , @Query("photo") String photo
            , @Query("sex") String sex
            , @Query("birth") String birth
            , @Query("notificationEnabled") Integer notificationEnabled
    );

    /**
     * 查询用户资料
     *
     * @return
     */

    @POST("appUser/userInfo.json")
    Observable<HttpResult<UserInfoResult>> userInfo();

    /**
     * 我的
     *
     * @return
     */

    @GET("appUser/my.json")
    Observable<HttpResult<MineResult>> getMineInfo();


    /**
     * 验证旧手机验证码
     *
     * @param oldPhone
     * @param code
     * @return
     */
    @POST("appUser/validPhone.json")
    Observable<HttpResult> validOldPhone(@Query("oldPhone") String oldPhone, @Query("code") String code);


    /**
     * 修改手机
     *
     * @param token
     * @param newPhone
     * @param code
     * @return
     */

    @POST("appUser/updatePhone.json")
    Observable<HttpResult> modifyPhone(@Query("token") String token
            , @Query("newPhone") String newPhone
            , @Query("code") String code);


    /**
     * 退出登录
     *
     * @return
     */
    @POST("appUser/logout.json")
    Observable<HttpResult> logout();

    /**
     * 开关单向消息（开关通知消息）
     *
     * @param switcher
     * @return
     */
    @POST("appUser/switchMessage.json")
    Observable<HttpResult> switchPusher(@Query("switcher") String switcher);

    /**
     * 注销
     *
     * @return
     */
    @POST("appUser/unsubscribe.json")
    Observable<HttpResult> unsubscribe();

    /**
     * 消息中心未读消息统计
     *
     * @return
     */
    @POST("appUser/couontMsg.json")
    Observable<HttpResult<CountMsgResult>> countMsg();


    /**
     * 消息中心列表
     *
     * @param type       0订单物流消息，1系统消息
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @POST("appUser/listMsg.json")
    Observable<HttpResult<List<MsgCenterListResult>>> listMsg(
            @Query("type") String type
            , @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
    );

    /**
     * 查看单条消息详情
     *
     * @param id
     * @return
     */

    @POST("appUser/readMsg.json")
    Observable<HttpResult> readMsg(@Query("id") String id);


    /**
     * 意见反馈
     *
     * @return
     */
    @POST("appUser/feedback.json")
    Observable<HttpResult> feedback(
            @Query("type") String type
            , @Query("content") String content
            , @Query("pics") List<String> pics
    );

    /**
     * 注册企业
     *
     * @return
     */
    @POST("auth/eRegist.json")
    Observable<HttpResult> companyRegister(@Query("name") String name
            , @Query("abbreviation") String abbreviation
            , @Query("businessLicense") String businessLicense
            , @Query("licensePicture") String licensePicture
            , @Query("addrDetail") String addrDetail
            , @Query("phone") String phone
            , @Query("code") String code
    );


    /**
     * 认证信息查询
     *
     * @return
     */

    @POST("appUser/authStatus.json")
    Observable<HttpResult<AuthStatusResult>> authStatus();


    /**
     * 实名企业认证
     *
     * @return
     */
    @POST("appUser/authByEnterprise.json")
    Observable<HttpResult> authByEnterprise(@Query("name") String name
            , @Query("abbreviation") String abbreviation
            , @Query("businessLicense") String businessLicense
            , @Query("licensePicture") String licensePicture
            , @Query("addrDetail") String addrDetail
    );

    /**
     * 按认证类型认证
     * <p>
     * 图片参数为url
     *
     * @return
     */
    @POST("appUser/auth.json")
    Observable<HttpResult> authByMore(
            @Query("authType") String authType
            , @Query("code") String code,//验证码
            @Query("dingding") String dingding,//我的钉钉，图片地址
            @Query("ewx") String ewx,//企业微信，一二维码图片地址
            @Query("otherCert") String otherCert,//其他证件，图片地址
            @Query("certNo") String certNo

    );

    /**
     * 商务名片认证
     *
     * @return
     */
    @POST("appUser/authByBusinessCard.json")
    Observable<HttpResult> authByBusinessCard(@Query("businessCard") String businessCard);

    /**
     * 工牌认证
     *
     * @return
     */
    @POST("appUser/authByWorkCard.json")
    Observable<HttpResult> authByWorkCard(@Query("workCard") String workCard);

    /**
     * 邮箱认证
     *
     * @return
     */
    @POST("appUser/authByEmail.json")
    Observable<HttpResult> authByEmail(@Query("email") String email
            , @Query("code") String code
    );

    /**
     * 获取开通支付相关费用
     * paymentPrice
     */

    @POST("appUser/paymentPrice.json")
    Observable<HttpResult> paymentPrice();


    /**
     * @return 我的-- 客服电话
     */
    @POST("appUser/configure.json")
    Observable<HttpResult<CustomerPhoneResult>> cusromerPhone();


    /**
     * 会员购买的相关接口
     *
     * @param type
     * @return
     */
    @GET("appUser/vipPackage.json")
    Observable<HttpResult<List<VipPackageDto>>> vipPackageList(@Query("type") String type);


    /**
     * 个人账户变更收益列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */

    @GET("profit/accountDetail.json")
    Observable<HttpResult<List<AccountDetailListDto>>> accountDetail(
            @Query("pageNumber") int pageNumber
            , @Query("pageSize") int pageSize
    );

    /**
     * 续费 id :会员套餐id payWay:支付方式：2线下；3支付宝；4微信
     *
     * @param id
     * @param payWay
     * @return
     */

    @GET("appUser/renew.json")
    Observable<HttpResult<PayResult>> renew(@Query("id") String id, @Query("payWay") String payWay);
}
