/*
 * Binds the order details screen's views to the fields of CompleteOrderDetailsActivity and wires
 * four taps to its handlers, using ButterKnife's Utils lookups, which throw when a required view
 * is missing or has another type. The one-argument constructor passes the window's decor view as
 * the search root to the two-argument one, which does all the lookups. The four view fields keep
 * the tapped views so that unbind can detach their listeners. unbind then clears every bound
 * field, and a second call throws.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.widget.OrderDetailsLogisticsView;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

public class CompleteOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind knows the bindings were
   * already cleared.
   */
  private CompleteOrderDetailsActivity target;

  /**
   * Holds the logistics view for unbind; view2131231689, view2131231781 and view2131231663 do the
   * same for the copy, look-logistics and customer-service views.
   */
  private View view2131231290;

  private View view2131231689;

  private View view2131231781;

  private View view2131231663;

  @UiThread
  public CompleteOrderDetailsActivity_ViewBinding(CompleteOrderDetailsActivity target) {
    // The search covers the whole window, so the activity must have set its content view before
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteOrderDetailsActivity_ViewBinding(final CompleteOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderStatus'", TextView.class);
    // This view is both a field and a tap target, so it is found as a plain View, kept for unbind,
    // and cast on its own; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.odv_order_logistics, "field 'odvOrderLogistics' and method 'onGotoLogisticsView'");
    target.odvOrderLogistics = Utils.castView(view, R.id.odv_order_logistics, "field 'odvOrderLogistics'", OrderDetailsLogisticsView.class);
    view2131231290 = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself after the
    // previous one, so a quick double tap opens the logistics screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoLogisticsView();
      }
    });
    target.plvLocationView = Utils.findRequiredViewAsType(source, R.id.plv_pay_location_view, "field 'plvLocationView'", PayLocationView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.odvOrderDetails = Utils.findRequiredViewAsType(source, R.id.odv_order_details, "field 'odvOrderDetails'", OrderDetailsPriceInfoView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber' and method 'onCopyOrderNumber'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOrderNumber();
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvShipDate = Utils.findRequiredViewAsType(source, R.id.tv_ship_date, "field 'tvShipDate'", TextView.class);
    target.tvReceiptDate = Utils.findRequiredViewAsType(source, R.id.tv_receipt_date, "field 'tvReceiptDate'", TextView.class);
    // This view has no field and only shares onGotoLogisticsView with the logistics view, so both
    // lead to the same screen.
    view = Utils.findRequiredView(source, R.id.tv_look_logistics, "method 'onGotoLogisticsView'");
    view2131231781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoLogisticsView();
      }
    });
    // Only the handler is bound here; the activity keeps no field for the customer-service view.
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "method 'onGotoCustomerView'");
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCustomerView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrderDetailsActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.msvStatusView = null;
    target.tvOrderStatus = null;
    target.odvOrderLogistics = null;
    target.plvLocationView = null;
    target.rvRecyclerView = null;
    target.odvOrderDetails = null;
    target.tvOrderNumber = null;
    target.tvCopyOrderNumber = null;
    target.tvCreateDate = null;
    target.tvPayDate = null;
    target.tvShipDate = null;
    target.tvReceiptDate = null;

    // Each listener is an anonymous class holding target, so it is removed to stop the views from
    // keeping the activity reachable after unbind.
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231781.setOnClickListener(null);
    view2131231781 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
  }
}
