/*
 * Connects WaitShipOrderDetailsActivity's annotated fields and click methods to the views in a
 * layout. The constructor looks up each view by id, assigns it to the matching activity field, and
 * attaches debouncing click listeners that call the activity's handler methods. unbind later
 * clears those fields and listeners so the activity no longer holds the views. Construction must
 * come before any use of the fields, and unbind may run only once.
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

public class WaitShipOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private WaitShipOrderDetailsActivity target;

  /**
   * This field and the next three hold the views that received click listeners, so unbind can
   * detach them.
   */
  private View view2131231689;

  private View view2131231789;

  private View view2131231859;

  private View view2131231663;

  @UiThread
  public WaitShipOrderDetailsActivity_ViewBinding(WaitShipOrderDetailsActivity target) {
    // Binds against the window's decor view, so each id is searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitShipOrderDetailsActivity_ViewBinding(final WaitShipOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderStatus'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.odvOrderDetails = Utils.findRequiredViewAsType(source, R.id.odv_order_details, "field 'odvOrderDetails'", OrderDetailsPriceInfoView.class);
    target.plvLocationView = Utils.findRequiredViewAsType(source, R.id.plv_pay_location_view, "field 'plvLocationView'", PayLocationView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // The copy view is both a field and a click target, so it is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber' and method 'onCopyOrderNumber'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    view2131231689 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOrderNumber();
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    // This view and the two after it are only click targets, so they are not assigned to activity
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_remind_ship, "method 'onRemindShip'");
    view2131231859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindShip();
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
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onModifyAddress'");
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitShipOrderDetailsActivity target = this.target;
    // A second call fails at once rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.msvStatusView = null;
    target.tlToolbar = null;
    target.tvOrderStatus = null;
    target.rvRecyclerView = null;
    target.odvOrderDetails = null;
    target.plvLocationView = null;
    target.tvOrderNumber = null;
    target.tvCopyOrderNumber = null;
    target.tvCreateDate = null;
    target.tvPayDate = null;
    target.tvOrderRemarks = null;

    // Each listener holds the target activity, so it is detached before the view reference is
    // cleared.
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231859.setOnClickListener(null);
    view2131231859 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
  }
}
