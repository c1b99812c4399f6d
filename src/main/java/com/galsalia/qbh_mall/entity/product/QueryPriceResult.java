/*
 * Price, stock and pictures for one chosen specification. isActivity picks the pair that applies:
 * when it is 1, activityPrice and activityAmount; otherwise the member prices and amount.
 */
package com.galsalia.qbh_mall.entity.product;

import java.math.BigDecimal;
import java.util.List;

/**
 * 所选规格的价格和库存
 */
public class QueryPriceResult {

    private long id;//规格商品id，加购和结算用
    private String specification;//规格
    private int isActivity;//1 活动商品
    private int amount;//库存
    private int activityAmount;//活动库存
    private BigDecimal vipPrice;//内购价
    /**
     * Named marketPrice here but markerPrice in the other product beans, so copying between them
     * means mapping the names by hand.
     */
    private BigDecimal marketPrice;//官方价
    private BigDecimal eprice;//企业内购价
    private BigDecimal activityPrice;//活动价
    private List<String> adList;//该规格的轮播图地址

    public long getId() {
        return id;
    }

    public String getSpecification() {
        return specification;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public int getAmount() {
        return amount;
    }

    public int getActivityAmount() {
        return activityAmount;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getEprice() {
        return eprice;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public List<String> getAdList() {
        return adList;
    }
}
