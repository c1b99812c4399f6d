/*
 * Holds two BigDecimal amounts, profit and waitProfit, through plain getters and setters; both
 * stay null until set, so callers check before doing arithmetic.
 */
package com.galsalia.qbh_mall.entity.profit;

import java.math.BigDecimal;

public class ProfitCountResult {

    private BigDecimal profit;
    private BigDecimal waitProfit;


    public BigDecimal getWaitProfit() {
        return waitProfit;
    }

    public void setWaitProfit(BigDecimal waitProfit) {
        this.waitProfit = waitProfit;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

}
