/*
 * Connects the four TextViews of an IncomeViewHolder to the views in its item layout and releases
 * them again.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class RebateAdapter$IncomeViewHolder_ViewBinding implements Unbinder {
  private RebateAdapter.IncomeViewHolder target;

  @UiThread
  public RebateAdapter$IncomeViewHolder_ViewBinding(RebateAdapter.IncomeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to TextView, and it throws an
    // exception naming the field when the id is absent.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_rebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tv_rebate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateAdapter.IncomeViewHolder target = this.target;
    // A second unbind call fails here; target is cleared before the fields, so this binding cannot
    // be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_date = null;
    target.tv_type = null;
    target.tv_rebate = null;
  }
}
