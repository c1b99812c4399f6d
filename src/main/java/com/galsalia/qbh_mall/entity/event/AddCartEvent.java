package com.galsalia.qbh_mall.entity.event;

/**
 * 添加购物车成功的事件
 */
public class AddCartEvent {


}
