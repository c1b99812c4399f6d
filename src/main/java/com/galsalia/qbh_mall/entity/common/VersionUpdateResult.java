/*
 * Describes an available app update: version text, change notes, download address and a primitive
 * force flag, so a missing flag reads as false rather than null.
 */
package com.galsalia.qbh_mall.entity.common;

/**
 * 版本更新
 */
public class VersionUpdateResult {

    // 版本号，如 1.2.3
    private String version;
    // 更新内容
    private String content;
    // 下载地址
    private String url;
    // 是否强制更新
    private boolean force;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
