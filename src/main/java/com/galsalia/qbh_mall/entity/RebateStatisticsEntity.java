/*
 * Carries a rebate summary as a mutable bean: five BigDecimal amounts and one Long count, each
 * reached only through its own getter and setter. Nothing here computes one amount from another,
 * so any link between the usable, total, sent, used and waiting amounts is kept by whoever fills
 * the object. Every field is null until set.
 */
package com.galsalia.qbh_mall.entity;

import java.math.BigDecimal;

/**
 * 返利
 */

public class RebateStatisticsEntity {

    //可使用返利
    private BigDecimal usableRebate;
    // 返利
    private BigDecimal totalRebate;
    // 已返利
    private BigDecimal alreadySent;
    // 已使用返利
    private BigDecimal totalUsed;
    // 等待返利
    private BigDecimal waitingSend;
    /**
     * A Long, not a primitive, so an unset count reads as null rather than zero.
     */
    private Long enterpriceSum;

    public BigDecimal getUsableRebate() {
        return usableRebate;
    }

    public void setUsableRebate(BigDecimal usableRebate) {
        this.usableRebate = usableRebate;
    }

    public BigDecimal getTotalRebate() {
        return totalRebate;
    }

    public void setTotalRebate(BigDecimal totalRebate) {
        this.totalRebate = totalRebate;
    }

    public BigDecimal getAlreadySent() {
        return alreadySent;
    }

    public void setAlreadySent(BigDecimal alreadySent) {
        this.alreadySent = alreadySent;
    }

    public BigDecimal getTotalUsed() {
        return totalUsed;
    }

    public void setTotalUsed(BigDecimal totalUsed) {
        this.totalUsed = totalUsed;
    }

    public BigDecimal getWaitingSend() {
        return waitingSend;
    }

    public void setWaitingSend(BigDecimal waitingSend) {
        this.waitingSend = waitingSend;
    }

    public Long getEnterpriceSum() {
        return enterpriceSum;
    }

    public void setEnterpriceSum(Long enterpriceSum) {
        this.enterpriceSum = enterpriceSum;
    }

    @Override
    public String toString() {
        // Prints four of the six fields; usableRebate and totalRebate do not appear in this text.
        return "RebateMaster{" +
                "alreadySent=" + alreadySent +
                ", totalUsed=" + totalUsed +
                ", waitingSend=" + waitingSend +
                ", enterpriceSum=" + enterpriceSum +
                '}';
    }

}
