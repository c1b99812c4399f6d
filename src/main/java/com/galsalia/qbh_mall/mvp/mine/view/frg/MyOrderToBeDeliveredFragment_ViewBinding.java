/*
 * Connects the three views that MyOrderToBeDeliveredFragment declares with @BindView to the views
 * found in the inflated layout, and releases them again on unbind. The constructor does the
 * binding and unbind clears it. One instance serves exactly one bind and one unbind.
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

public class MyOrderToBeDeliveredFragment_ViewBinding implements Unbinder {
  private MyOrderToBeDeliveredFragment target;

  @UiThread
  public MyOrderToBeDeliveredFragment_ViewBinding(MyOrderToBeDeliveredFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the expected view class; otherwise ButterKnife
    // throws an exception naming the field.
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.rvWaitShipRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_wait_ship_recycler_view, "field 'rvWaitShipRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderToBeDeliveredFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is torn down.
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
    target.rvWaitShipRecyclerView = null;
  }
}
