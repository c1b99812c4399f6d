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
 * Binds the eight views of an order row awaiting audit into OrderAllAdapter.WaitCheckViewHolder by
 * resource id, then clears them in unbind. The two calls depend on each other through the target
 * field: the constructor sets it, unbind reads it, nulls it and empties the holder, and a second
 * unbind throws.
 */
public class OrderAllAdapter$WaitCheckViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private OrderAllAdapter.WaitCheckViewHolder target;

  @UiThread
  public OrderAllAdapter$WaitCheckViewHolder_ViewBinding(OrderAllAdapter.WaitCheckViewHolder target,
      View source) {
    this.target = target;

    // Every lookup must succeed: if an id is missing from the inflated row, or the view there has
    // the wrong type, the call throws and names the field given in quotes.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_product_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCallCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
    target.tvModifyAddress = Utils.findRequiredViewAsType(source, R.id.tv_modify_address, "field 'tvModifyAddress'", TextView.class);
    // tvPayInfo and its tv_pay_info id appear only in this row type; the adapter uses this view to
    // report pay-info clicks.
    target.tvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is set to null on the next
    // lines.
    OrderAllAdapter.WaitCheckViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise do nothing and hide the mistake.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvTotalProduct = null;
    target.tvTotalPrice = null;
    target.recyclerView = null;
    target.tvCallCustomerService = null;
    target.tvModifyAddress = null;
    target.tvPayInfo = null;
  }
}
