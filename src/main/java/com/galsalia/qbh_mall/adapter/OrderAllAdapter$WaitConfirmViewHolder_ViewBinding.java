/*
 * Binds the eight views of an order row awaiting receipt into
 * OrderAllAdapter.WaitConfirmViewHolder and clears them again in unbind. The constructor stores
 * the holder in target and fills its fields by resource id, and unbind uses target to find the
 * holder, nulls it and empties the fields. That makes construction followed by a single unbind the
 * only valid order.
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

public class OrderAllAdapter$WaitConfirmViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already gone.
   */
  private OrderAllAdapter.WaitConfirmViewHolder target;

  @UiThread
  public OrderAllAdapter$WaitConfirmViewHolder_ViewBinding(
      OrderAllAdapter.WaitConfirmViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view has a different type, and the quoted
    // field name identifies which binding failed.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLookLogistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tvLookLogistics'", TextView.class);
    target.tvCallCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
    // tvConfirmReceipt uses the tv_confirm_receipt id, which appears only in this row type.
    target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps access to the holder once this.target has been cleared.
    OrderAllAdapter.WaitConfirmViewHolder target = this.target;
    // The first unbind leaves target null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvTotalProduct = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.tvLookLogistics = null;
    target.tvCallCustomerService = null;
    target.tvConfirmReceipt = null;
  }
}
