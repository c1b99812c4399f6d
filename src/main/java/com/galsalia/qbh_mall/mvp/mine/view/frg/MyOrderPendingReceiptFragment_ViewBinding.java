/*
 * Looks up the three views of MyOrderPendingReceiptFragment by id in its inflated layout, assigns
 * them to its fields, and sets them back to null on unbind. Construction fails immediately if an
 * id is absent or has the wrong view type, and unbind may run only once for each binding.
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

public class MyOrderPendingReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which lets a repeated unbind be detected.
   */
  private MyOrderPendingReceiptFragment target;

  @UiThread
  public MyOrderPendingReceiptFragment_ViewBinding(MyOrderPendingReceiptFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or cannot be cast. The quoted field
    // name is used in that error.
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvWaitReceiptRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvWaitReceiptRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderPendingReceiptFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null, so it must not use them after unbind.
    target.srlRefreshLayout = null;
    target.rvWaitReceiptRecyclerView = null;
    target.msvStatusView = null;
  }
}
