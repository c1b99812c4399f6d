/*
 * Connects WaitReceiptOrderDetailsActivity to its layout. The constructor looks up each required
 * view by id in the source view and stores it in the activity's field. It also attaches debounced
 * click listeners that call the activity's click handlers. The one-argument constructor uses the
 * window's decor view as the source. Views with handlers are kept in private fields so unbind can
 * detach their listeners. unbind clears all of these, and a second call throws
 * IllegalStateException.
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

public class WaitReceiptOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WaitReceiptOrderDetailsActivity target;

  /**
   * Each of the five View fields holds one clickable view, assigned once in the constructor, so
   * unbind can remove its listener.
   */
  private View view7f080149;

  private View view7f0800e4;

  private View view7f0800d3;

  private View view7f08003b;

  private View view7f080036;

  @UiThread
  public WaitReceiptOrderDetailsActivity_ViewBinding(WaitReceiptOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitReceiptOrderDetailsActivity_ViewBinding(final WaitReceiptOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the source view or the view has
    // another type, and the quoted text names the field in that error.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderStatus'", TextView.class);
    // The logistics view is both a field and a click target, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.odv_order_logistics, "field 'odvOrderLogistics' and method 'onGotoLogisticsView'");
    target.odvOrderLogistics = Utils.castView(view, R.id.odv_order_logistics, "field 'odvOrderLogistics'", OrderDetailsLogisticsView.class);
    view7f080149 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a previous one, so a
    // fast double tap calls the handler once.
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
    view7f08003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOrderNumber();
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvShipDate = Utils.findRequiredViewAsType(source, R.id.tv_ship_date, "field 'tvShipDate'", TextView.class);
    // Confirm receipt, check delivery and customer service are click targets only, with no
    // matching field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm_receipt, "method 'onConfirmOrder'");
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_deliver, "method 'onCheckDeliver'");
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDeliver();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "method 'onGotoCustomerView'");
    view7f080036 = view;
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
    WaitReceiptOrderDetailsActivity target = this.target;
    // Reads and clears target first, so any call after the first fails here before touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvStatusView = null;
    target.tlToolbar = null;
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

    // Removing the listeners stops these views from keeping the activity reachable through target.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f08003b.setOnClickListener(null);
    view7f08003b = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
  }
}
