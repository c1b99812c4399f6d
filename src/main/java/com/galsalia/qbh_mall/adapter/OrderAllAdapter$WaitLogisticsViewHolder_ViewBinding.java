/*
 * Wires the eight views of an order row awaiting shipment into
 * OrderAllAdapter.WaitLogisticsViewHolder by resource id and releases them in unbind. The target
 * field links the two calls: the constructor sets it, and unbind reads it, clears it and nulls
 * each view field. A second unbind therefore throws.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class OrderAllAdapter$WaitLogisticsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays non-null only until unbind runs.
   */
  private OrderAllAdapter.WaitLogisticsViewHolder target;

  @UiThread
  public OrderAllAdapter$WaitLogisticsViewHolder_ViewBinding(
      OrderAllAdapter.WaitLogisticsViewHolder target, View source) {
    this.target = target;

    // Each view is required: a missing id or the wrong view type makes the lookup throw, and the
    // quoted field name shows in the message.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tvRemindShip and the tv_remind_ship id appear only in this row type; the adapter uses this
    // view for its remind-ship button.
    target.tvRemindShip = Utils.findRequiredViewAsType(source, R.id.tv_remind_ship, "field 'tvRemindShip'", TextView.class);
    target.tvCallCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
    target.tvModifyAddress = Utils.findRequiredViewAsType(source, R.id.tv_modify_address, "field 'tvModifyAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be nulled while the holder is still
    // reachable.
    OrderAllAdapter.WaitLogisticsViewHolder target = this.target;
    // A repeat call finds target already null and throws, so a double release is reported as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvTotalProduct = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.tvRemindShip = null;
    target.tvCallCustomerService = null;
    target.tvModifyAddress = null;
  }
}
