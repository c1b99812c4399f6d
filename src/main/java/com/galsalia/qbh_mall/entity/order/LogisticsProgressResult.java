/*
 * Logistics tracking result: the com and nu values plus a list of DataBean nodes, each holding a
 * context text and an ftime string.
 */
package com.galsalia.qbh_mall.entity.order;

import java.util.List;

/**
 * 物流进度
 */
public class LogisticsProgressResult {

    private String com;//物流公司
    private String nu;//运单号
    private List<DataBean> data;//物流节点

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    /**
     * Null unless filled from outside, so guard before iterating; entries keep the order in which
     * they were received.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String context;//物流信息
        private String ftime;//时间，如 "2020-01-01 12:00:00"

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
