package com.galsalia.qbh_mall.entity.event;

/**
 * 打开在线客服的事件
 */
public class OpenCustomerEnvent {


}
