/*
 * Assigns WaitCheckOrderDetailsActivity's twelve view fields from the layout by id, and hooks four
 * click targets to the activity's handlers: copy order number, pay info, customer service and
 * modify address. Only the copy view is both a field and a click target. The other three views are
 * kept only so that unbind can detach their listeners. unbind clears the fields and listeners in
 * one pass and throws if it is called a second time.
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

public class WaitCheckOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is also how a repeated unbind is detected.
   */
  private WaitCheckOrderDetailsActivity target;

  private View tvCopyOrderNumberView;

  private View tvPayInfoView;

  private View tvCallCustomerServiceView;

  private View tvModifyAddressView;

  @UiThread
  public WaitCheckOrderDetailsActivity_ViewBinding(WaitCheckOrderDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitCheckOrderDetailsActivity_ViewBinding(final WaitCheckOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change is caught at bind time.
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_status_tip, "field 'tvOrderStatusTip'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.odvOrderDetails = Utils.findRequiredViewAsType(source, R.id.odv_order_details, "field 'odvOrderDetails'", OrderDetailsPriceInfoView.class);
    target.plvLocationView = Utils.findRequiredViewAsType(source, R.id.plv_pay_location_view, "field 'plvLocationView'", PayLocationView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // The view is found once and then cast, so the same view serves as the tvCopyOrderNumber field
    // and as the target of onCopyOrderNumber.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber' and method 'onCopyOrderNumber'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    tvCopyOrderNumberView = view;
    // The debouncing listener filters rapid repeated taps; the same kind of listener is used for
    // each of the four click targets below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyOrderNumber();
      }
    });
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    // Pay info, customer service and modify address have no field in the activity; they are only
    // looked up to receive click handlers.
    view = Utils.findRequiredView(source, R.id.tv_pay_info, "method 'onPayInfo'");
    tvPayInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "method 'onGotoCustomerView'");
    tvCallCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCustomerView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onModifyAddress'");
    tvModifyAddressView = view;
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
    WaitCheckOrderDetailsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvStatusView = null;
    target.tlToolbar = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusTip = null;
    target.rvRecyclerView = null;
    target.odvOrderDetails = null;
    target.plvLocationView = null;
    target.tvOrderNumber = null;
    target.tvCopyOrderNumber = null;
    target.tvCreateDate = null;
    target.tvPayDate = null;
    target.tvOrderRemarks = null;

    // Detaching the four listeners drops their references to the activity, so the views no longer
    // keep it alive.
    tvCopyOrderNumberView.setOnClickListener(null);
    tvCopyOrderNumberView = null;
    tvPayInfoView.setOnClickListener(null);
    tvPayInfoView = null;
    tvCallCustomerServiceView.setOnClickListener(null);
    tvCallCustomerServiceView = null;
    tvModifyAddressView.setOnClickListener(null);
    tvModifyAddressView = null;
  }
}
