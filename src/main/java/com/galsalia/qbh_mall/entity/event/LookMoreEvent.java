package com.galsalia.qbh_mall.entity.event;

/**
 * 点击查看更多的事件
 */
public class LookMoreEvent {


}
