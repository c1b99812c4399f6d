/*
 * Connects the six TextViews of a WaitingSendViewHolder, including the cancel-status and
 * expected-arrival views, to its item layout and clears them on unbind.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class RebateAdapter$WaitingSendViewHolder_ViewBinding implements Unbinder {
  private RebateAdapter.WaitingSendViewHolder target;

  @UiThread
  public RebateAdapter$WaitingSendViewHolder_ViewBinding(
      RebateAdapter.WaitingSendViewHolder target, View source) {
    this.target = target;

    // Every lookup requires its id in the row layout and casts the view to TextView; a missing id
    // throws with the quoted field name in the message.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_rebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tv_rebate'", TextView.class);
    target.tv_cancel_status = Utils.findRequiredViewAsType(source, R.id.tv_cancel_status, "field 'tv_cancel_status'", TextView.class);
    target.tv_except_time = Utils.findRequiredViewAsType(source, R.id.tv_except_time, "field 'tv_except_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateAdapter.WaitingSendViewHolder target = this.target;
    // Only one unbind is allowed: target is nulled before the six fields, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_date = null;
    target.tv_type = null;
    target.tv_rebate = null;
    target.tv_cancel_status = null;
    target.tv_except_time = null;
  }
}
