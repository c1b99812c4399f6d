/*
 * Event object carrying one boolean flag, fixed at construction but still changeable through
 * setHas.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 更新商品状态的事件
 */
public class InventoryEvent {

    private boolean isHas;

    public InventoryEvent(boolean isHas) {
        this.isHas = isHas;
    }

    public boolean isHas() {
        return isHas;
    }

    public void setHas(boolean has) {
        isHas = has;
    }

}
