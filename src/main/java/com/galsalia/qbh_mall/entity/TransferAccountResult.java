/*
 * Holds a transfer account's name, bank and number; Serializable, so it can be put into Intent
 * extras.
 */
package com.galsalia.qbh_mall.entity;

import java.io.Serializable;

/**
 * 转账收款账户
 */
public class TransferAccountResult implements Serializable {

    // 户名
    private String name;
    // 开户银行
    private String depositBank;
    // 账号
    private String account;

    public String getName() {
        return name;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getAccount() {
        return account;
    }
}
