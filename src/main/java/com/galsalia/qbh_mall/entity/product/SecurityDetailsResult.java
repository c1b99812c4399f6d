/*
 * Detail page of one protection service: its name, a picture carousel whose first item may be a
 * video, and its terms with their prices. PicListBean has the same three fields as
 * ProductDetailsResult.PicListBeanX but no setters.
 */
package com.galsalia.qbh_mall.entity.product;

import java.math.BigDecimal;
import java.util.List;

/**
 * 保障服务详情
 */
public class SecurityDetailsResult {

    private String name;//服务名称
    private List<PicListBean> picList;//轮播图，第一张可为视频
    private List<SpListBean> spList;//服务规格

    public String getName() {
        return name;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public List<SpListBean> getSpList() {
        return spList;
    }

    public static class PicListBean {

        private String realPicture;//图片地址
        private String videoPath;//视频路径，无视频为""
        private String realVideoPath;//视频地址

        public String getRealPicture() {
            return realPicture;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getRealVideoPath() {
            return realVideoPath;
        }
    }

    public static class SpListBean {

        /**
         * The term is text, such as a number of periods, so ordering terms numerically needs
         * parsing.
         */
        private String value;//规格值（期数）
        private BigDecimal securityPrice;//服务价格

        public String getValue() {
            return value;
        }

        public BigDecimal getSecurityPrice() {
            return securityPrice;
        }
    }
}
