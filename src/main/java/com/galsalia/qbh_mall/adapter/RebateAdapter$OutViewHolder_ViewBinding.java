/*
 * Connects the five TextViews of an OutViewHolder, including tv_cancel_status, to its item layout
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

public class RebateAdapter$OutViewHolder_ViewBinding implements Unbinder {
  private RebateAdapter.OutViewHolder target;

  @UiThread
  public RebateAdapter$OutViewHolder_ViewBinding(RebateAdapter.OutViewHolder target, View source) {
    this.target = target;

    // The layout must contain every one of these ids; a missing one makes the lookup throw, and
    // the quoted field name appears in the message.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_rebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tv_rebate'", TextView.class);
    target.tv_cancel_status = Utils.findRequiredViewAsType(source, R.id.tv_cancel_status, "field 'tv_cancel_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateAdapter.OutViewHolder target = this.target;
    // unbind works once: target is set to null before the fields are cleared, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_date = null;
    target.tv_type = null;
    target.tv_rebate = null;
    target.tv_cancel_status = null;
  }
}
