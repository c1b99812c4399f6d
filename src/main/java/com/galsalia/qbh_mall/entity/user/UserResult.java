/*
 * Holds the login reply: numeric user id, phone, nickname, member type and token. With getters
 * only, values must be set by reflection, and id reads 0 when it was never filled.
 */
package com.galsalia.qbh_mall.entity.user;

/**
 * 登录结果
 */
public class UserResult {

    // 用户id
    private long id;
    // 手机号
    private String phone;
    // 昵称
    private String nickName;
    // 会员类型
    private String vipType;
    // 登录token
    private String authentication;

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getVipType() {
        return vipType;
    }

    public String getAuthentication() {
        return authentication;
    }
}
