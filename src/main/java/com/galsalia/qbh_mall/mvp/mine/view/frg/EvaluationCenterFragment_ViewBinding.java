/*
 * Looks up the fragment's recycler view, status view and refresh layout by id in the inflated
 * layout and puts them into its fields, then nulls them again on unbind.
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

public class EvaluationCenterFragment_ViewBinding implements Unbinder {
  private EvaluationCenterFragment target;

  @UiThread
  public EvaluationCenterFragment_ViewBinding(EvaluationCenterFragment target, View source) {
    this.target = target;

    // A required lookup that fails if the view is missing or is of another type; the quoted field
    // name appears in that error.
    target.rvEvaluationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvEvaluationRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationCenterFragment target = this.target;
    // Unbinding twice throws, because target is cleared right after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluationRecyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
  }
}
