package com.galsalia.qbh_mall.entity.event;

/**
 * 立即购买事件
 */
public class BuyEvent {


}
