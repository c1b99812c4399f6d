/*
 * Carries an upload token and the domain used to reach uploaded files. Neither field is set
 * anywhere within the class.
 */
package com.galsalia.qbh_mall.entity.common;

/**
 * 七牛上传凭证
 */
public class QiniuTokenResult {

    // 上传token
    private String token;
    // 访问域名
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
