/*
 * Wires an OrderSettlementActivity to its layout. The constructor finds each required view under
 * the source view, casts it and stores it in the activity's fields. It also attaches debounced
 * click listeners that forward to the activity's handlers for the address view, order submit and
 * the two coupon areas. The four clicked views are kept in fields so unbind can detach their
 * listeners. unbind clears the target first, nulls every bound activity field and removes the
 * listeners; a second call throws IllegalStateException.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.widget.PayLocationView;

public class OrderSettlementActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private OrderSettlementActivity target;

    /**
     * Views that received click listeners, held so unbind can call setOnClickListener(null) on
     * each. The two coupon layouts are stored only here, not in any activity field.
     */
    private View view2131231003;
    private View view2131231323;
    private View view2131231004;
    private View view2131231893;

    /**
     * Uses the window's decor view as the search root, so lookups only succeed once the activity's
     * content view is in place.
     */
    @UiThread
    public OrderSettlementActivity_ViewBinding(OrderSettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSettlementActivity_ViewBinding(final OrderSettlementActivity target, View source) {
        this.target = target;

        View view;
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        // Looked up once as a plain View so the same instance can be cast into plvLocationView and
        // also receive the click listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.plv_pay_location_view, "field 'plvLocationView' and method 'onGotoAddressView'");
        target.plvLocationView = Utils.castView(view, R.id.plv_pay_location_view, "field 'plvLocationView'", PayLocationView.class);
        view2131231323 = view;
        // DebouncingOnClickListener ignores further debounced clicks until its re-enable runnable
        // runs on the main thread, so a quick double tap calls onGotoAddressView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGotoAddressView();
            }
        });
        target.tvCanUseCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_can_use, "field 'tvCanUseCount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_value_total_price, "field 'tvProductTotalPrice'", TextView.class);
        target.tvProductPostage = Utils.findRequiredViewAsType(source, R.id.tv_value_freight, "field 'tvProductPostage'", TextView.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_value_favorable, "field 'tvDiscountAmount'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_value_settlement, "field 'tvProfit'", TextView.class);
        target.tvTotalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_value_total, "field 'tvTotalPrice1'", TextView.class);
        target.cbIsUseProfit = Utils.findRequiredViewAsType(source, R.id.cb_is_use_profit, "field 'cbIsUseProfit'", CheckBox.class);
        target.tvCanUseProfit = Utils.findRequiredViewAsType(source, R.id.tv_can_use_profit, "field 'tvCanUseProfit'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        // The submit control is bound as a CheckBox. A tap toggles its checked state inside
        // performClick before the listener calls onGotoPayView.
        view = Utils.findRequiredView(source, R.id.tv_submit_order_layout, "field 'cbSubmitOrder' and method 'onGotoPayView'");
        target.cbSubmitOrder = Utils.castView(view, R.id.tv_submit_order_layout, "field 'cbSubmitOrder'", CheckBox.class);
        view2131231893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGotoPayView();
            }
        });
        target.tvCanSpeUseCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_spe_can_use, "field 'tvCanSpeUseCount'", TextView.class);
        target.layout_rebate = Utils.findRequiredViewAsType(source, R.id.layout_rebate, "field 'layout_rebate'", RelativeLayout.class);
        target.tv_can_use_rebate = Utils.findRequiredViewAsType(source, R.id.tv_can_use_rebate, "field 'tv_can_use_rebate'", TextView.class);
        target.cb_is_use_rebate = Utils.findRequiredViewAsType(source, R.id.cb_is_use_rebate, "field 'cb_is_use_rebate'", CheckBox.class);
        target.layout_rebate_calculate = Utils.findRequiredViewAsType(source, R.id.layout_rebate_calculate, "field 'layout_rebate_calculate'", RelativeLayout.class);
        target.tv_value_rebate = Utils.findRequiredViewAsType(source, R.id.tv_value_rebate, "field 'tv_value_rebate'", TextView.class);
        // These coupon areas are click targets only. No activity field receives them, so the
        // stored view is the only reference kept for unbinding.
        view = Utils.findRequiredView(source, R.id.fl_coupon_layout, "method 'showCouponDialog'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCouponDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_coupon_spe_layout, "method 'showCouponSpeDialog'");
        view2131231004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCouponSpeDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local, then nulls the field before clearing anything, so a second
        // unbind reaches the null check and throws.
        OrderSettlementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.msvStatusView = null;
        target.rvRecyclerView = null;
        target.plvLocationView = null;
        target.tvCanUseCount = null;
        target.tvTotalPrice = null;
        target.tvProductTotalPrice = null;
        target.tvProductPostage = null;
        target.tvDiscountAmount = null;
        target.tvProfit = null;
        target.tvTotalPrice1 = null;
        target.cbIsUseProfit = null;
        target.tvCanUseProfit = null;
        target.etRemarks = null;
        target.cbSubmitOrder = null;
        target.tvCanSpeUseCount = null;
        target.layout_rebate = null;
        target.tv_can_use_rebate = null;
        target.cb_is_use_rebate = null;
        target.layout_rebate_calculate = null;
        target.tv_value_rebate = null;

        // The anonymous listeners capture the final target parameter, so they are removed from
        // each stored view to stop those views from keeping the activity referenced.
        view2131231323.setOnClickListener(null);
        view2131231323 = null;
        view2131231893.setOnClickListener(null);
        view2131231893 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
    }
}
