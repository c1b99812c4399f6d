/*
 * Butter Knife binding for RewardDetailsFragment. The constructor finds the three views by id in
 * the inflated layout and stores them in the fragment's fields; the list view is stored in
 * rvRewardRecyclerView even though its id is rv_recycler_view. unbind clears those fields.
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

public class RewardDetailsFragment_ViewBinding implements Unbinder {
  private RewardDetailsFragment target;

  @UiThread
  public RewardDetailsFragment_ViewBinding(RewardDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type,
    // naming the field in the message.
    target.rvRewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRewardRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailsFragment target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRewardRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
