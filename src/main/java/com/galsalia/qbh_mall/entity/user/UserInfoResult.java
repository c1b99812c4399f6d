/*
 * Holds a user's profile as five text fields: avatar, nickname, phone, sex description and
 * birthday. With no setters or constructor, only reflection, such as a JSON parser, can fill them.
 */
package com.galsalia.qbh_mall.entity.user;

/**
 * 个人资料
 */
public class UserInfoResult {

    // 头像
    private String realPhoto;
    // 昵称
    private String nickName;
    // 手机号
    private String phone;
    // 性别 男/女
    private String sexDesc;
    // 生日
    private String birth;

    public String getRealPhoto() {
        return realPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSexDesc() {
        return sexDesc;
    }

    public String getBirth() {
        return birth;
    }
}
