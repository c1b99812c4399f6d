/*
 * Turns the fragment's cart actions into requests and routes the replies back to the fragment.
 * Each method takes the matching CartModel Observable, composes it with RxUtil.translate bound to
 * the view, and subscribes an observer. That observer maps the error to a view method and the
 * success to a view callback. cartList uses a typed RxObserver and also reports completion. The
 * other methods use RxObserver1 and receive the raw HttpResult. Several of them read the new cart
 * total from result.getObject().
 */
package com.galsalia.qbh_mall.mvp.cart.presenter.frg;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.entity.cart.CartListResult;
import com.galsalia.qbh_mall.mvp.cart.model.frg.CartModel;
import com.galsalia.qbh_mall.mvp.cart.view.frg.CartFragment;
import com.galsalia.qbh_mall.mvp.home.contract.frg.CartContract;
import com.galsalia.qbh_mall.net.RxObserver;
import com.galsalia.qbh_mall.net.RxObserver1;

import java.math.BigDecimal;
import java.util.List;

public class CartPresenter extends BasePresenter<CartFragment, CartModel> implements CartContract.Presenter {

    /**
     * Supplies the CartModel instance that getModel() returns for every request below.
     */
    @Override
    protected CartModel crateModel() {
        return new CartModel();
    }

    @Override
    public void cartList() {
        getModel()
                .cartList()
                .compose(RxUtil.<CartListResult>translate(getView()))
                .subscribe(new RxObserver<CartListResult>(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(CartListResult result) {
                        getView().getCartListSuccess(result);
                    }

                    // super.complete() runs first so RxObserver keeps its own completion handling.
                    // Only after that is the view told that loading ended.
                    @Override
                    protected void complete() {
                        super.complete();
                        getView().complete();
                    }
                });
    }

    @Override
    public void clearFail(List<String> cartIds) {
        getModel()
                .clearFail(cartIds)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().clearFailProductSuccess();
                    }
                });
    }

    @Override
    public void moveCollect(List<String> collectProductlist) {
        getModel()
                .moveCollect(collectProductlist)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().moveCollectSuccess();
                    }
                });
    }

    @Override
    public void moveCart(List<String> cartIds) {
        getModel()
                .moveCart(cartIds)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().moveCartSuccess();
                    }
                });
    }

    /**
     * Only cartId and amont are sent to the server. position is carried through the closure so the
     * view knows which row to update. For example, setting 3 items on row 2 with a server total of
     * 59.90 leads to setAmountSuccess(59.90, 2, 3).
     */
    @Override
    public void setAmount(String cartId, int amont, int position) {
        getModel()
                .setAmount(cartId, amont)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        // Failures here use a dedicated view method instead of the generic
                        // error(msg). The view can then handle a rejected quantity change
                        // separately.
                        getView().setAmountError(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The server's total passes through String before BigDecimal. A Double 0.1
                        // therefore becomes "0.1" and converts to exactly 0.1, instead of the long
                        // binary expansion that new BigDecimal(double) would keep.
                        BigDecimal totalPrice = new BigDecimal(String.valueOf(result.getObject()));
                        getView().setAmountSuccess(totalPrice, position, amont);
                    }
                });
    }

    @Override
    public void setChecked(String cartId, String status) {
        getModel()
                .setChecked(cartId, status)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        // As with setAmount, failures go to a dedicated view method rather than
                        // the shared error(msg).
                        getView().setCheckedError(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // The reply carries the recalculated cart total after the check change. It
                        // is parsed the same way as in setAmount.
                        BigDecimal totalPrice = new BigDecimal(String.valueOf(result.getObject()));
                        getView().setCheckedSuccess(totalPrice);
                    }
                });
    }

    @Override
    public void selSecurity(String cartId, List<String> selSecurity) {
        getModel()
                .selSecurity(cartId, selSecurity)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        BigDecimal totalPrice = new BigDecimal(String.valueOf(result.getObject()));
                        // The selSecurity reply carries the new cart total, which is handed to the
                        // view.
                        getView().selSecuritySuccess(totalPrice);
                    }
                });
    }

    @Override
    public void setAllChecked(String status) {
        getModel()
                .setAllChecked(status)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        BigDecimal totalPrice = new BigDecimal(String.valueOf(result.getObject()));
                        // Checking or unchecking everything also returns the new total, parsed the
                        // same way.
                        getView().setAllCheckedSuccess(totalPrice);
                    }
                });
    }

    @Override
    public void delCanotBuy(String cartId) {
        getModel()
                .delCanotBuy(cartId)
                .compose(RxUtil.<HttpResult>translate(getView()))
                .subscribe(new RxObserver1(getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().error(msg);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // Success reuses the view's moveCartSuccess callback rather than a
                        // callback of its own.
                        getView().moveCartSuccess();
                    }
                });
    }
}
