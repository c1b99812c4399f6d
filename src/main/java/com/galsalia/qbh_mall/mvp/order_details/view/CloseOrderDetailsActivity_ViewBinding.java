/*
 * Connects CloseOrderDetailsActivity's annotated fields and click methods to views found in a
 * source view, and disconnects them in unbind. The constructor looks up each required view by id
 * and casts it into the matching activity field. For the five clickable views it also stores the
 * view in a field of its own and sets a debouncing listener that calls the matching activity
 * method. unbind nulls those activity fields, removes the listeners, and works only once.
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

public class CloseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used there to detect a second call.
   */
  private CloseOrderDetailsActivity target;

  /**
   * Each clickable view is held so that unbind can remove its listener; view2131231663 is the
   * customer-service view, which has no field in the activity.
   */
  private View view2131231689;

  private View view2131231708;

  private View view2131231668;

  private View view2131231861;

  private View view2131231663;

  @UiThread
  public CloseOrderDetailsActivity_ViewBinding(CloseOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseOrderDetailsActivity_ViewBinding(final CloseOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderStatus'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.odvOrderDetails = Utils.findRequiredViewAsType(source, R.id.odv_order_details, "field 'odvOrderDetails'", OrderDetailsPriceInfoView.class);
    target.plvLocationView = Utils.findRequiredViewAsType(source, R.id.plv_pay_location_view, "field 'plvLocationView'", PayLocationView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // Views that are both fields and click targets are found once, cast into the field, then kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber' and method 'onCopyOrderNumber'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    view2131231689 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // double tap does not copy or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOrderNumber();
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    // The delete-order view is wired to onGotoLogisticsView, which opens the delete confirmation.
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onGotoLogisticsView'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    view2131231708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoLogisticsView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onCancelOrder'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    view2131231668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onRetry'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    view2131231861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    // The customer-service view is only a click target, so it is not cast into any activity field.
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
    CloseOrderDetailsActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the state counts as unbound even if a later step throws.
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
    target.tvDeleteOrder = null;
    target.tvCancelOrder = null;
    target.tvRetry = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231708.setOnClickListener(null);
    view2131231708 = null;
    view2131231668.setOnClickListener(null);
    view2131231668 = null;
    view2131231861.setOnClickListener(null);
    view2131231861 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
  }
}
