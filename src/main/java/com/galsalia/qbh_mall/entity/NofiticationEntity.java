/*
 * Wraps the push extras, which are held in the n_extras field.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 推送消息的附加数据（JSON）
 */
public class NofiticationEntity {

    // 附加字段
    private NotificationResult n_extras;

    public NotificationResult getN_extras() {
        return n_extras;
    }
}
