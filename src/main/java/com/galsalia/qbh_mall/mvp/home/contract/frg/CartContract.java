/*
 * Declares the MVP contract for the shopping cart. The Model lists the cart and changes it through
 * checked flags, amounts, moves between cart and collection, removal of items and a security
 * selection, each as an RxJava Observable of HttpResult. The Presenter starts these calls. The
 * View receives the list, a success callback per operation, some error callbacks, and a complete
 * signal after listing.
 */
package com.galsalia.qbh_mall.mvp.home.contract.frg;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.entity.cart.CartListResult;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

public class CartContract {

    /**
     * Checked states travel as strings, and most change calls return a bare HttpResult with no
     * typed payload.
     */
    public interface Model extends IModel {

        /**
         * 购物车列表
         */
        Observable<HttpResult<CartListResult>> cartList();

        /**
         * 选中/取消 商品
         */
        Observable<HttpResult> setChecked(String cartIds, String checked);

        /**
         * 设置数量
         */
        Observable<HttpResult> setAmount(String cartId, int amount);

        /**
         * 全选/取消
         */
        Observable<HttpResult> setAllChecked(String checked);

        /**
         * 删除失效商品
         */
        Observable<HttpResult> delCanotBuy(String skuType);

        /**
         * 返回购物车
         */
        Observable<HttpResult> moveCart(List<String> cartIds);

        /**
         * 移动收藏
         */
        Observable<HttpResult> moveCollect(List<String> cartIds);

        /**
         * 删除失效单
         */
        Observable<HttpResult> clearFail(List<String> cartIds);

        /**
         * Sends one security id together with a list of cart ids.
         */
        Observable<HttpResult> selSecurity(String securityId, List<String> cartIds);
    }

    /**
     * Success callbacks for checking, check-all and security selection each receive a BigDecimal
     * total.
     */
    public interface View extends IView {

        /**
         * 获取购物车列表结束
         */
        void complete();

        /**
         * 获取购物车列表成功
         */
        void getCartListSuccess(CartListResult data);

        /**
         * 选中/取消 商品成功
         */
        void setCheckedSuccess(BigDecimal total);

        /**
         * 选中/取消 商品失败
         */
        void setCheckedError(String msg);

        /**
         * 设置数量成功
         */
        void setAmountSuccess(BigDecimal subtotal, int position, int amount);

        /**
         * 设置数量失败
         */
        void setAmountError(String msg);

        /**
         * 全选/取消 成功
         */
        void setAllCheckedSuccess(BigDecimal totalFee);

        /**
         * 删除失效商品成功
         */
        void clearFailProductSuccess();

        /**
         * 移入购物车成功
         */
        void moveCartSuccess();

        /**
         * 移入收藏
         */
        void moveCollectSuccess();

        /**
         * Receives the total fee after a security selection.
         */
        void selSecuritySuccess(BigDecimal totalFee);

        /**
         * 错误消息
         */
        void error(String msg);
    }

    /**
     * setAmount takes a row position that the Model call does not send. The View's
     * setAmountSuccess takes that same position and amount along with a subtotal.
     */
    public interface Presenter {

        /**
         * 购物车列表
         */
        void cartList();

        /**
         * 选中/取消 商品
         */
        void setChecked(String cartId, String checked);

        /**
         * 商品数量
         */
        void setAmount(String cartId, int amount, int position);

        /**
         * 全选/取消
         */
        void setAllChecked(String checked);

        /**
         * 删除失效商品
         */
        void delCanotBuy(String skuType);

        /**
         * 移入购物车
         */
        void moveCart(List<String> cartIds);

        /**
         * 移入收藏
         */
        void moveCollect(List<String> cartIds);

        /**
         * 清除失效商品
         */
        void clearFail(List<String> cartIds);

        /**
         * Mirrors the Model call, with the same security id and cart id list.
         */
        void selSecurity(String securityId, List<String> cartIds);
    }

}
