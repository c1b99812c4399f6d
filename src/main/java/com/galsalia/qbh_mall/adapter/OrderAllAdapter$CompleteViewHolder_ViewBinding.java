/*
 * Connects the six views of a completed-order row to OrderAllAdapter.CompleteViewHolder by
 * resource id, and releases them again in unbind. It must be constructed before unbind is called,
 * and unbind may run only once.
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

public class OrderAllAdapter$CompleteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is null after unbind, and that null makes any later
   * unbind call fail.
   */
  private OrderAllAdapter.CompleteViewHolder target;

  @UiThread
  public OrderAllAdapter$CompleteViewHolder_ViewBinding(OrderAllAdapter.CompleteViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source, and the quoted field name appears in
    // the message to show which holder field failed.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tvLookLogistics is filled from the tv_view_logistics id, which the WaitConfirm and
    // WaitComment bindings use as well.
    target.tvLookLogistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tvLookLogistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy first means this.target can be cleared before the fields are nulled
    // through the copy.
    OrderAllAdapter.CompleteViewHolder target = this.target;
    // Throws on a repeat call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvTotalProduct = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.tvLookLogistics = null;
  }
}
