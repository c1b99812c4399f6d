/*
 * Connects the activity's view fields and click handlers to views under a root view, and undoes it
 * in unbind. The constructor looks each view up by id, checks its type and assigns the field. Five
 * views get click listeners that call the activity's matching handlers, and those views are kept
 * so unbind can remove the listeners. unbind clears every field, and calling it a second time
 * throws.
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
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

public class WaitPayOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null marks the bindings as already cleared.
   */
  private WaitPayOrderDetailsActivity target;

  /**
   * view2131231689 and the four fields below hold the clickable views so unbind can detach their
   * listeners.
   */
  private View view2131231689;

  private View view2131231682;

  private View view2131231789;

  private View view2131231663;

  private View view2131231819;

  @UiThread
  public WaitPayOrderDetailsActivity_ViewBinding(WaitPayOrderDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayOrderDetailsActivity_ViewBinding(final WaitPayOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, if the id is missing or the
    // view has another type.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderStatus'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.odvOrderDetails = Utils.findRequiredViewAsType(source, R.id.odv_order_details, "field 'odvOrderDetails'", OrderDetailsPriceInfoView.class);
    target.plvLocationView = Utils.findRequiredViewAsType(source, R.id.plv_pay_location_view, "field 'plvLocationView'", PayLocationView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber' and method 'onCopyOrderNumber'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    view2131231689 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOrderNumber();
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_close_date, "field 'tvCloseDate'", TextView.class);
    // The close, modify-address, customer-service and pay views are bound only for clicks, so no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_close_order, "method 'onCloseOrder'");
    view2131231682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onModifyAddress'");
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "method 'onGotoCustomerView'");
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCustomerView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onGotoPayView'");
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoPayView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayOrderDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails fast.
    this.target = null;

    target.msvStatusView = null;
    target.tlToolbar = null;
    target.tvOrderStatus = null;
    target.rvRecyclerView = null;
    target.odvOrderDetails = null;
    target.plvLocationView = null;
    target.tvOrderNumber = null;
    target.tvCopyOrderNumber = null;
    target.tvCreateDate = null;
    target.tvCloseDate = null;

    // Removing listeners drops the view-to-activity references that the handlers hold.
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
  }
}
