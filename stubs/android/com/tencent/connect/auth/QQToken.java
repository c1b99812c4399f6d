package com.tencent.connect.auth;

/**
 * Stand-in for the QQ open SDK's QQToken, written for this project: the app id, openid and
 * access token of a QQ session.
 */
public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
