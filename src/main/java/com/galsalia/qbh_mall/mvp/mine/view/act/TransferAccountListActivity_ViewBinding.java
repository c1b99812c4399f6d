/*
 * Connects TransferAccountListActivity's four annotated view fields to views found by id under a
 * root view, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root, so the content view must already be set before it is called.
 * Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
 * name is included in that error.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class TransferAccountListActivity_ViewBinding implements Unbinder {
  private TransferAccountListActivity target;

  @UiThread
  public TransferAccountListActivity_ViewBinding(TransferAccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAccountListActivity_ViewBinding(TransferAccountListActivity target, View source) {
    this.target = target;

    target.rvAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address_recycler_view, "field 'rvAddressRecyclerView'", RecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAccountListActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is set to null before the fields are
    // cleared, which is what makes any later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressRecyclerView = null;
    target.tlToolbar = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
  }
}
