/*
 * Binds the nine views of an unpaid-order row into OrderAllAdapter.WaitPayViewHolder and clears
 * them in unbind. The constructor keeps the holder in target and fills each field by resource id
 * under the source view. unbind takes the holder back from target, nulls that field and then the
 * views, so it works once and only after construction.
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

public class OrderAllAdapter$WaitPayViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private OrderAllAdapter.WaitPayViewHolder target;

  @UiThread
  public OrderAllAdapter$WaitPayViewHolder_ViewBinding(OrderAllAdapter.WaitPayViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the id is missing under source or the view is not of the requested
    // type, and the quoted field name is included in the message.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCallCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
    // The tv_cancel_order id fills the field tvClosedOrder here, while CancelViewHolder's binding
    // stores the same id in tvCancelOrder.
    target.tvClosedOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvClosedOrder'", TextView.class);
    target.tvModifyAddress = Utils.findRequiredViewAsType(source, R.id.tv_modify_address, "field 'tvModifyAddress'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The copy keeps the holder reachable after this.target is cleared on the following lines.
    OrderAllAdapter.WaitPayViewHolder target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvTotalProduct = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.tvCallCustomerService = null;
    target.tvClosedOrder = null;
    target.tvModifyAddress = null;
    target.tvPay = null;
  }
}
