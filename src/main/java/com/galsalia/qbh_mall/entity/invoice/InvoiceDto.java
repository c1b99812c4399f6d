/*
 * Holds the data collected before an invoice is issued: order ids, a mailing address id, type
 * codes, title and tax number, company phone, bank and address, a delivery way and an email. Every
 * field is a String or a wrapper type with a plain getter and setter, so nothing is validated,
 * defaulted or derived here, and any field may be null. Implementing Serializable lets the whole
 * object be written out, since String, Long and Integer are all serializable.
 */
package com.galsalia.qbh_mall.entity.invoice;

import java.io.Serializable;

/**
 * 发票前置
 */

public class InvoiceDto implements Serializable {
    /**
     * Several ids kept as one String, so splitting or joining them happens outside this class.
     */
    private String orderIds;
    private Long addressId;//邮寄地址ID
    /**
     * A code separate from type below; this class defines the allowed values for neither field.
     */
    private Integer invoiceType;
    private Integer type;//普通/增值
    private String invoiceTitle;//发票抬头
    private String identificationNumber;//纳税人识别号
    private String businessPhone;//企业电话
    private String openBank;//开户行
    private String bankNo;//银行卡号
    private String businessAddress  ;//经营地址
    /**
     * Another Integer code whose values are not defined here.
     */
    private Integer way;
    private String email;

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public Integer getWay() {
        return way;
    }

    public void setWay(Integer way) {
        this.way = way;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
