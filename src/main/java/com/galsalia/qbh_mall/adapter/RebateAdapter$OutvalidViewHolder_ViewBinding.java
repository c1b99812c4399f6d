/*
 * Connects the three TextViews of an OutvalidViewHolder, which has no tv_type, to its item layout
 * and clears them on unbind.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class RebateAdapter$OutvalidViewHolder_ViewBinding implements Unbinder {
  private RebateAdapter.OutvalidViewHolder target;

  @UiThread
  public RebateAdapter$OutvalidViewHolder_ViewBinding(RebateAdapter.OutvalidViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist under source; otherwise the lookup throws with the quoted field name in
    // its message.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_rebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tv_rebate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateAdapter.OutvalidViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_date = null;
    target.tv_rebate = null;
  }
}
