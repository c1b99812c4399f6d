/*
 * Finds the list, refresh layout and status view of MyOrderCommentFragment by layout id and writes
 * them into its fields. unbind later nulls them so the fragment stops holding those views.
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

public class MyOrderCommentFragment_ViewBinding implements Unbinder {
  private MyOrderCommentFragment target;

  @UiThread
  public MyOrderCommentFragment_ViewBinding(MyOrderCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must provide all three.
    target.rvEvaluationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvEvaluationRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderCommentFragment target = this.target;
    // Clearing target before the fields makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluationRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
