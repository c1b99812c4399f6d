/*
 * Read-only model of the product detail response: the current user's member type, and one product
 * with its prices, sale state, carousel media, specifications, coupons, gifts, protection services
 * and a preview of reviews. appUser is null for a guest. Price display draws on both halves: the
 * member type sits beside the vip, enterprise and market prices and an optional activity price.
 * Every nested bean exposes only getters except the carousel item, whose two setters let other
 * code build items from specification images.
 */
package com.galsalia.qbh_mall.entity.product;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailsResult {

    /**
     * Null for guests, so getAppUser().getVipType() throws NullPointerException unless appUser is
     * checked first.
     */
    private AppUserBean appUser;//当前用户，未登录时为null
    private ProductDetailBean productDetail;//商品

    public AppUserBean getAppUser() {
        return appUser;
    }

    public ProductDetailBean getProductDetail() {
        return productDetail;
    }

    public static class AppUserBean {

        /**
         * A plain string, so matching is case-sensitive; put the constant first, as in
         * "Enterprise".equals(vipType), to stay safe when it is null.
         */
        private String vipType;//会员类型：Common 普通 / Enterprise 企业 ...

        public String getVipType() {
            return vipType;
        }
    }

    public static class ProductDetailBean {

        private String name;//商品名称
        private String title;//副标题
        private String concatSpecification;//默认规格拼接
        /**
         * Compare prices with compareTo, not equals: equals also checks scale, so 9.9 and 9.90
         * differ by equals while compareTo returns 0.
         */
        private BigDecimal vipPrice;//内购价
        /**
         * The nullable BigDecimals here, markerPrice and activityPrice, need a null check before
         * any arithmetic or formatting.
         */
        private BigDecimal markerPrice;//官方价，可为null
        private BigDecimal eprice;//企业内购价
        private BigDecimal activityPrice;//活动价，可为null
        /**
         * Compared as a string. Activity pairs with activityPrice and endTimestamp, and Promotions
         * pairs with the promotions text.
         */
        private String putStatus;//Activity 限时活动 / Promotions 满减 ...
        private String promotions;//满减说明
        /**
         * Same countdown arithmetic as the home flash sale: remaining ms is endTimestamp minus
         * now, so 7,200,000 left is two hours. An absent value reads as 0, which is already past.
         */
        private long endTimestamp;//活动结束时间戳（毫秒）
        /**
         * An int flag: only 1 has a meaning in the notes, and an absent field reads as 0, the same
         * as unset.
         */
        private int canProfit;//1 可分享赚佣金
        private BigDecimal headPostage;//运费
        private int saleAmount;//销量
        /**
         * Reflects the state only at load time; with no setter, a page that toggles the favourite
         * must track the new state itself.
         */
        private int isCollect;//1 已收藏
        private String status;//PutOn 上架
        /**
         * A string flag, unlike the int flags above, so test "1".equals(buyReturn); comparing it
         * with the Integer 1 never matches.
         */
        private String buyReturn;//"1" 下单购买立返
        /**
         * Picks which of the next two fields holds the return. "1" uses returnAmount as is; any
         * other value applies returnRate as a percent, so a rate of 5 on a price of 200 gives 10.
         */
        private String returnType;//"1" 返固定金额，其他按比例
        private BigDecimal returnAmount;//返现金额
        private BigDecimal returnRate;//返现比例（百分数）
        /**
         * Only the first entry may carry a video; for the others, and for a first entry whose
         * videoPath is empty, realPicture is what is shown.
         */
        private List<PicListBeanX> picList;//轮播图，第一张可为视频
        /**
         * Each entry is one dimension with its own list of values, so a full specification means
         * one value chosen per entry.
         */
        private List<SpecificationListBean> specificationList;//规格
        private List<DiscountsBean> discounts;//可领优惠券
        private List<GiftListBean> giftList;//赠品
        private List<SecurityListBean> securityList;//保障服务
        /**
         * A preview only: list holds the latest reviews, while total counts all of them.
         */
        private CommentsBean comments;//评价

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getConcatSpecification() {
            return concatSpecification;
        }

        public BigDecimal getVipPrice() {
            return vipPrice;
        }

        public BigDecimal getMarkerPrice() {
            return markerPrice;
        }

        public BigDecimal getEprice() {
            return eprice;
        }

        public BigDecimal getActivityPrice() {
            return activityPrice;
        }

        public String getPutStatus() {
            return putStatus;
        }

        public String getPromotions() {
            return promotions;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public int getCanProfit() {
            return canProfit;
        }

        public BigDecimal getHeadPostage() {
            return headPostage;
        }

        public int getSaleAmount() {
            return saleAmount;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getStatus() {
            return status;
        }

        public String getBuyReturn() {
            return buyReturn;
        }

        public String getReturnType() {
            return returnType;
        }

        public BigDecimal getReturnAmount() {
            return returnAmount;
        }

        public BigDecimal getReturnRate() {
            return returnRate;
        }

        public List<PicListBeanX> getPicList() {
            return picList;
        }

        public List<SpecificationListBean> getSpecificationList() {
            return specificationList;
        }

        public List<DiscountsBean> getDiscounts() {
            return discounts;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public List<SecurityListBean> getSecurityList() {
            return securityList;
        }

        public CommentsBean getComments() {
            return comments;
        }

        /**
         * 轮播图。两个 setter 供 ListUtil.toBannerList 把规格图地址（QueryPriceResult.adList）转成轮播项
         */
        public static class PicListBeanX {

            private String realPicture;//图片地址
            /**
             * An empty string, not null, marks no video per the note, so a video check needs both
             * tests, e.g. TextUtils.isEmpty.
             */
            private String videoPath;//视频路径，无视频为""
            /**
             * Has no setter, so items built through setRealPicture and setVideoPath keep this
             * null.
             */
            private String realVideoPath;//视频地址

            public String getRealPicture() {
                return realPicture;
            }

            public void setRealPicture(String realPicture) {
                this.realPicture = realPicture;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getRealVideoPath() {
                return realVideoPath;
            }
        }

        /**
         * 一种规格及其可选值
         */
        public static class SpecificationListBean {

            private String name;//规格名，如颜色
            private List<ProductSpecificationBean> productSpecification;//可选值

            public String getName() {
                return name;
            }

            public List<ProductSpecificationBean> getProductSpecification() {
                return productSpecification;
            }

            public static class ProductSpecificationBean {

                private long id;//规格值id
                private String value;//规格值
                /**
                 * 1 means this value has its own pictures; the absent default 0, like any other
                 * value, means none.
                 */
                private int haspic;//1 该规格值有专属图片

                public long getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }

                public int getHaspic() {
                    return haspic;
                }
            }
        }

        /**
         * 优惠券
         */
        public static class DiscountsBean {

            private long id;//优惠券id
            private String name;//名称
            private String type;//Product 商品券 / LimitDiscount 满减券
            /**
             * Read with discountAmount as a spend-over-X-take-Y rule: a limit of 100 with a
             * discount of 20 takes 20 off a 120 order and nothing off 99.
             */
            private BigDecimal limitAmount;//满多少可用
            private BigDecimal discountAmount;//减多少
            /**
             * Times are plain strings, so checking validity or order needs parsing first.
             */
            private String startTime;//开始时间
            private String endTime;//结束时间

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public BigDecimal getLimitAmount() {
                return limitAmount;
            }

            public BigDecimal getDiscountAmount() {
                return discountAmount;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * 赠品
         */
        public static class GiftListBean {

            private String name;//赠品名称
            private String realPicture;//赠品图
            private List<SpListBean> spList;//赠品规格

            public String getName() {
                return name;
            }

            public String getRealPicture() {
                return realPicture;
            }

            public List<SpListBean> getSpList() {
                return spList;
            }

            public static class SpListBean {

                private long id;//规格id
                private String value;//规格值
                /**
                 * Stock per gift variant. 0, which is also the value when the field is absent,
                 * leaves that variant with none to give.
                 */
                private int inventoryAmount;//库存

                public long getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }

                public int getInventoryAmount() {
                    return inventoryAmount;
                }
            }
        }

        /**
         * 保障服务
         */
        public static class SecurityListBean {

            private long id;//服务id
            private String name;//服务名称
            private List<SpListBeanX> spList;//服务规格

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SpListBeanX> getSpList() {
                return spList;
            }

            public static class SpListBeanX {

                private long id;//服务规格id
                private String value;//规格值，如年限
                /**
                 * Price of this one term. An absent field leaves it null, so check before adding
                 * it to any total.
                 */
                private BigDecimal securityPrice;//服务价格

                public long getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }

                public BigDecimal getSecurityPrice() {
                    return securityPrice;
                }
            }
        }

        public static class CommentsBean {

            private int total;//评价总数
            private List<ListBean> list;//最新评价

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Lighter than ProductCommentResult.ListBean: it has no createTime or specification
             * and is not Serializable.
             */
            public static class ListBean {

                private String nickname;//昵称
                private String realPhoto;//头像
                private int star;//星级
                private String content;//评价内容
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

                public List<PicListBean> getPicList() {
                    return picList;
                }

                public static class PicListBean {

                    private String realPicture;//图片地址

                    public String getRealPicture() {
                        return realPicture;
                    }
                }
            }
        }
    }
}
