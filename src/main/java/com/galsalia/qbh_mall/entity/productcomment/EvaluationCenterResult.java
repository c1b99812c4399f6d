/*
 * One page of the review centre, used for both the pending and the reviewed tab. Each entry is
 * Serializable so it can be handed whole to another page.
 */
package com.galsalia.qbh_mall.entity.productcomment;

import java.io.Serializable;
import java.util.List;

/**
 * 评价中心：待评价 / 已评价（分页）
 */
public class EvaluationCenterResult {

    private List<ListBean> list;//商品

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个待评价或已评价的商品，经Bundle传给发布评价页
     */
    public static class ListBean implements Serializable {

        /**
         * Its meaning depends on the tab, so code reading it must know which list the entry came
         * from.
         */
        private long id;//待评价时为订单商品id，已评价时为评价id
        private String productTitle;//商品标题
        private String specification;//规格
        private String realProductPicture;//商品图

        public long getId() {
            return id;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getSpecification() {
            return specification;
        }

        public String getRealProductPicture() {
            return realProductPicture;
        }
    }
}
