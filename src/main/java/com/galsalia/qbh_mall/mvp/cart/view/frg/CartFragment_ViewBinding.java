/*
 * Binds the cart fragment's views and click handlers to a CartFragment and releases them again.
 * The constructor looks up each view by id under the given root view and assigns it to a field on
 * the target. For six of these views it also installs a debouncing click listener that forwards to
 * a target method. Each clicked view is kept in a field here, because unbind needs it to detach
 * the listener after the target fields are cleared. The constructor must run before unbind, and
 * unbind may succeed only once per instance.
 */
package com.galsalia.qbh_mall.mvp.cart.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CartFragment target;

    /**
     * Views that carry click listeners, kept so unbind can detach each listener; the last two have
     * no matching field on the target.
     */
    private View view2131230865;
    private View view2131231791;
    private View view2131231707;
    private View view2131231742;
    private View view2131231679;
    private View view2131231792;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, when the id is missing from source or the view has another type, so every
        // binding here is mandatory for the layout.
        target.rvFailRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fail_recycler_view, "field 'rvFailRecyclerView'", RecyclerView.class);
        target.rvCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cart_recycler_view, "field 'rvCartRecyclerView'", RecyclerView.class);
        // The view is fetched once and then cast, because the same instance both fills the target
        // field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.cb_settlement_layout, "field 'cbSettlementLayout' and method 'onGotoSettlementView'");
        target.cbSettlementLayout = Utils.castView(view, R.id.cb_settlement_layout, "field 'cbSettlementLayout'", CheckBox.class);
        view2131230865 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
        // onGotoSettlementView once; the listener captures the final target parameter, which is
        // why unbind must remove it to drop the view's reference to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGotoSettlementView();
            }
        });
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.llManagerCartLayout = Utils.findRequiredViewAsType(source, R.id.ll_manager_cart_layout, "field 'llManagerCartLayout'", LinearLayout.class);
        target.cbMoveAll = Utils.findRequiredViewAsType(source, R.id.cb_move_all, "field 'cbMoveAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_move_collection, "field 'tvMoveCollection' and method 'onMoveCartCollect'");
        target.tvMoveCollection = Utils.castView(view, R.id.tv_move_collection, "field 'tvMoveCollection'", TextView.class);
        view2131231791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoveCartCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDeleteCart' and method 'onDeleteProduct'");
        target.tvDeleteCart = Utils.castView(view, R.id.tv_delete, "field 'tvDeleteCart'", TextView.class);
        view2131231707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteProduct();
            }
        });
        target.llNotVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_vip_layout, "field 'llNotVipLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_goto_authenticate, "field 'tvGotoAuth' and method 'onGotoVipView'");
        target.tvGotoAuth = Utils.castView(view, R.id.tv_goto_authenticate, "field 'tvGotoAuth'", TextView.class);
        view2131231742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGotoVipView();
            }
        });
        target.cbAccountsAll = Utils.findRequiredViewAsType(source, R.id.cb_accounts_all, "field 'cbAccountsAll'", CheckBox.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.llAccountsLayout = Utils.findRequiredViewAsType(source, R.id.ll_accounts_layout, "field 'llAccountsLayout'", LinearLayout.class);
        target.rlFailProductLayout = Utils.findRequiredViewAsType(source, R.id.rl_fail_product_layout, "field 'rlFailProductLayout'", RelativeLayout.class);
        // Only a click handler is bound here; the fragment has no field for this view, so the
        // reference lives only in view2131231679.
        view = Utils.findRequiredView(source, R.id.tv_clear_fail_product, "method 'onClearFailProduct'");
        view2131231679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearFailProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_move_favorites, "method 'onMoveCollect'");
        view2131231792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoveCollect();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still null out the fragment's view fields.
        CartFragment target = this.target;
        // A second call fails fast instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set by the constructor so the fragment holds no views once its
        // layout goes away; the listeners on clickable views are removed below.
        target.rvFailRecyclerView = null;
        target.rvCartRecyclerView = null;
        target.cbSettlementLayout = null;
        target.tlToolbar = null;
        target.llManagerCartLayout = null;
        target.cbMoveAll = null;
        target.tvMoveCollection = null;
        target.tvDeleteCart = null;
        target.llNotVipLayout = null;
        target.tvGotoAuth = null;
        target.cbAccountsAll = null;
        target.tvTotalPrice = null;
        target.msvStatusView = null;
        target.srlRefreshLayout = null;
        target.llAccountsLayout = null;
        target.rlFailProductLayout = null;

        // Each listener is removed before its view reference is dropped; after this, a click on a
        // still-attached view no longer reaches the fragment.
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131231791.setOnClickListener(null);
        view2131231791 = null;
        view2131231707.setOnClickListener(null);
        view2131231707 = null;
        view2131231742.setOnClickListener(null);
        view2131231742 = null;
        view2131231679.setOnClickListener(null);
        view2131231679 = null;
        view2131231792.setOnClickListener(null);
        view2131231792 = null;
    }
}
