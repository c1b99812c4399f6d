package com.galsalia.qbh_mall.common.mvp.model;

/**
 * 数据层的基础接口
 */
public interface IModel {
}
