/*
 * Holds a cart snapshot: buyable items, unavailable items, the user's member type and the total
 * price. The total is a server value, not a sum done here, so a local quantity change leaves it
 * stale until a reload. Nested beans hold per-item services and gifts.
 */
package com.galsalia.qbh_mall.entity.cart;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车
 */
public class CartListResult {

    // 有效商品
    private List<ProductListBean> productList;
    // 失效商品
    private List<DisableListBean> disableList;
    // 当前用户
    private AppUserBean appUser;
    // 合计
    private BigDecimal totalPrice;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<DisableListBean> getDisableList() {
        return disableList;
    }

    public AppUserBean getAppUser() {
        return appUser;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * One buyable item. checked is an int flag in which 1 means selected, and canBuy false marks
     * it unpurchasable. price and unitPrice are both BigDecimal, and the class does not multiply
     * them, so price does not follow a local amount change.
     */
    public static class ProductListBean {

        // 购物车条目id
        private long id;
        // 商品id
        private long productId;
        // 商品名称
        private String productName;
        // 规格
        private String specification;
        // 商品图片
        private String realProductPicture;
        // 单价
        private BigDecimal unitPrice;
        // 价格
        private BigDecimal price;
        // 数量
        private int amount;
        // 库存
        private int inventoryAmount;
        // 1=选中
        private int checked;
        // false=无法购买
        private boolean canBuy;
        // 0=显示满减
        private int isPromotions;
        // 满减文字
        private String promotions;
        // 可选购的服务
        private List<SecurityListBean> securityList;
        // 已购买的服务
        private List<ShoppingcarSecurityBean> shoppingcarSecurity;
        // 赠品配件
        private List<GiftBean> gift;

        public long getId() {
            return id;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getRealProductPicture() {
            return realProductPicture;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * The only setter in the cart model, used to change quantity locally; it does not enforce
         * 1..inventoryAmount, so callers must check the range.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getInventoryAmount() {
            return inventoryAmount;
        }

        public int getChecked() {
            return checked;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        /**
         * Inverted sense: 0 means show the promotions text, and any other value hides it.
         */
        public int getIsPromotions() {
            return isPromotions;
        }

        public String getPromotions() {
            return promotions;
        }

        public List<SecurityListBean> getSecurityList() {
            return securityList;
        }

        public List<ShoppingcarSecurityBean> getShoppingcarSecurity() {
            return shoppingcarSecurity;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        /**
         * A service offered for this item; spList holds its priced options.
         */
        public static class SecurityListBean {

            // 服务id
            private long id;
            // 服务名称
            private String name;
            // 服务规格
            private List<SpListBean> spList;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<SpListBean> getSpList() {
                return spList;
            }

            /**
             * One option of a service, such as a one-year term, with its price in securityPrice.
             */
            public static class SpListBean {

                // 规格id
                private long id;
                // 规格，如 1年
                private String value;
                // 价格
                private BigDecimal securityPrice;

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

        /**
         * A service already added to this cart line, stored as name, option text and price.
         */
        public static class ShoppingcarSecurityBean {

            // 服务名称
            private String security;
            // 服务规格
            private String securitySpecification;
            // 价格
            private BigDecimal price;

            public String getSecurity() {
                return security;
            }

            public String getSecuritySpecification() {
                return securitySpecification;
            }

            public BigDecimal getPrice() {
                return price;
            }
        }

        /**
         * A gift attached to the item, with its own name, picture and count.
         */
        public static class GiftBean {

            // 名称
            private String name;
            // 图片
            private String realPicture;
            // 数量
            private int amount;

            public String getName() {
                return name;
            }

            public String getRealPicture() {
                return realPicture;
            }

            public int getAmount() {
                return amount;
            }
        }
    }

    /**
     * An item that can no longer be bought; it carries only identity, name, picture and count,
     * with no price.
     */
    public static class DisableListBean {

        // 购物车条目id
        private long id;
        // 商品id
        private long productId;
        // 商品名称
        private String productName;
        // 商品图片
        private String realProductPicture;
        // 数量
        private int amount;

        public long getId() {
            return id;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getRealProductPicture() {
            return realProductPicture;
        }

        public int getAmount() {
            return amount;
        }
    }

    /**
     * Member type; a value of Common cannot check out, so callers must test it before checkout.
     */
    public static class AppUserBean {

        // 会员类型，Common 不能结算
        private String vipType;

        public String getVipType() {
            return vipType;
        }
    }
}
