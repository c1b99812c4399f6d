/*
 * Read-only record of an order that can be invoiced, plus one mutable selection flag that lives
 * only on the device and is toggled through getChoose and setChoose.
 */
package com.galsalia.qbh_mall.entity.invoice;

/**
 * 可开票订单
 */
public class InvoiceOrderResult {

    private long id;//订单id
    private String orderNo;//订单编号
    private String orderTime;//下单时间
    private String picture;//商品图
    private float totalPrice;//实付金额，即开票金额
    /**
     * transient keeps this flag out of Java serialization, so it starts as false and changes only
     * through setChoose.
     */
    private transient boolean choose;//本地勾选状态

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPicture() {
        return picture;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public boolean getChoose() {
        return choose;
    }

    /**
     * The only setter in the class; it changes the local selection and leaves every other field
     * untouched.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
