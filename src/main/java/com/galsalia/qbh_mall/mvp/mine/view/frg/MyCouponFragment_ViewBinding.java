/*
 * Binds MyCouponFragment's recycler view, status view and refresh layout from the given root.
 * unbind() nulls those fields once and throws on any later call.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;

public class MyCouponFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment; null after unbind(), which is how repeat calls are detected.
   */
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws while binding, naming the field.
    target.rvMyCouponRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvMyCouponRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCouponRecyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
  }
}
