/*
 * One page of product reviews. total counts every review, while list holds only the entries on
 * this page. Each review and its pictures implement Serializable, so a whole review can be written
 * out by Java serialization.
 */
package com.galsalia.qbh_mall.entity.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价（分页）
 */
public class ProductCommentResult {

    /**
     * Counts across all pages, so it can exceed list.size(); comparing it with the number of items
     * loaded so far tells whether more pages remain.
     */
    private int total;//评价总数
    private List<ListBean> list;//评价

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条评价，整条经Bundle传给评价详情页
     */
    public static class ListBean implements Serializable {

        private String nickname;//昵称
        private String realPhoto;//头像
        private int star;//星级
        private String content;//评价内容
        private String createTime;//评价时间
        private String specification;//规格
        private List<PicListBean> picList;//评价图片

        public String getNickname() {
            return nickname;
        }

        public String getRealPhoto() {
            return realPhoto;
        }

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSpecification() {
            return specification;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        /**
         * Must stay Serializable: ListBean holds a list of these, and Java serialization of a
         * review throws NotSerializableException on any element that is not.
         */
        public static class PicListBean implements Serializable {

            private String realPicture;//图片地址

            public String getRealPicture() {
                return realPicture;
            }
        }
    }
}
