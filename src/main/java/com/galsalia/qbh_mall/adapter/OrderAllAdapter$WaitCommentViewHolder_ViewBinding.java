package com.galsalia.qbh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

/**
 * Fills OrderAllAdapter.WaitCommentViewHolder with the seven views of an order row awaiting
 * evaluation, looked up by resource id under the source view, and clears them in unbind. unbind
 * depends on the constructor having set target, and it can run only once.
 */
public class OrderAllAdapter$WaitCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, and that null is the check for a second call.
   */
  private OrderAllAdapter.WaitCommentViewHolder target;

  @UiThread
  public OrderAllAdapter$WaitCommentViewHolder_ViewBinding(
      OrderAllAdapter.WaitCommentViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is not found under source or the view is not of the requested
    // class, and the quoted field name is reported in the message.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLookLogistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tvLookLogistics'", TextView.class);
    // tvComment is filled from the tv_evaluation id, so the field name and the id name differ.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local so the field can be nulled before the views are released.
    OrderAllAdapter.WaitCommentViewHolder target = this.target;
    // Calling unbind again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvTotalProduct = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.tvLookLogistics = null;
    target.tvComment = null;
  }
}
