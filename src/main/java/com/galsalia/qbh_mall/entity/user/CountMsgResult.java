/*
 * Holds three int message counts. Because one field is named System, a bare System in this class
 * means that int field rather than java.lang.System, so reaching the library class here requires
 * its full name.
 */
package com.galsalia.qbh_mall.entity.user;

public class CountMsgResult {

    // 特殊
    private int Specifal;
    // 系统
    private int System;
    // 物流
    private int Logistics;

    public int getSpecifal() {
        return Specifal;
    }

    public void setSpecifal(int specifal) {
        Specifal = specifal;
    }

    public int getSystem() {
        return System;
    }

    public void setSystem(int system) {
        System = system;
    }

    public int getLogistics() {
        return Logistics;
    }

    public void setLogistics(int logistics) {
        Logistics = logistics;
    }

}
