/*
 * Connects the views of one closed-layout order row to the fields of
 * OrderAllAdapter.CancelViewHolder, and later releases them. The constructor finds each view by
 * resource id under the source view and stores it on the holder. unbind undoes this, so the calls
 * must come in this order: construct once, then unbind at most once.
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

public class OrderAllAdapter$CancelViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is what marks the bindings as
   * released.
   */
  private OrderAllAdapter.CancelViewHolder target;

  @UiThread
  public OrderAllAdapter$CancelViewHolder_ViewBinding(OrderAllAdapter.CancelViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not found under source or the view has the
    // wrong type, and the quoted field name goes into its message.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    // The tv_cancel_order id fills tvCancelOrder here, while the WaitPay binding puts the same id
    // into tvClosedOrder.
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets this.target be nulled first while the holder's fields are
    // still reachable through the copy.
    OrderAllAdapter.CancelViewHolder target = this.target;
    // A second unbind finds null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the holder from keeping the row's views alive.
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvTotalProduct = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.tvDeleteOrder = null;
    target.tvCancelOrder = null;
    target.tvRetry = null;
  }
}
