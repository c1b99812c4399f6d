/*
 * Read-only model of a product's parameter page: two name/value lists for main and other
 * parameters, plus single name/value blocks for after-sales and packing. All four beans share the
 * same two-string shape but are separate types, so one cannot be passed where another is expected.
 */
package com.galsalia.qbh_mall.entity.product;

import java.util.List;

/**
 * 商品参数
 */
public class ProductParamsResult {

    private List<MajoyParametersBean> majoyParameters;//主要参数
    private List<OtherParametersBean> otherParameters;//其他参数
    /**
     * The single blocks may be null per their notes, so call getName or getValue only after a null
     * check; the two lists are null only when absent.
     */
    private AfterSaleBean afterSale;//售后与服务，可为null
    private PackingListBean packingList;//包装清单，可为null

    public List<MajoyParametersBean> getMajoyParameters() {
        return majoyParameters;
    }

    public List<OtherParametersBean> getOtherParameters() {
        return otherParameters;
    }

    public AfterSaleBean getAfterSale() {
        return afterSale;
    }

    public PackingListBean getPackingList() {
        return packingList;
    }

    public static class MajoyParametersBean {

        private String name;//参数名
        private String value;//参数值

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class OtherParametersBean {

        private String name;//参数名
        private String value;//参数值

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class AfterSaleBean {

        private String name;//标题
        private String value;//内容

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class PackingListBean {

        private String name;//标题
        private String value;//内容

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
