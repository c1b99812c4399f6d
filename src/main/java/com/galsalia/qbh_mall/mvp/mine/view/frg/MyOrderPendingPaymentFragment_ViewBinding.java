/*
 * Looks up the three views of MyOrderPendingPaymentFragment by id in its inflated layout, assigns
 * them to its fields, and sets them back to null on unbind. The constructor fails immediately if
 * an id is absent or names a view of the wrong type, and unbind may be called only once per
 * binding.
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

public class MyOrderPendingPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind can detect that it already ran.
   */
  private MyOrderPendingPaymentFragment target;

  @UiThread
  public MyOrderPendingPaymentFragment_ViewBinding(MyOrderPendingPaymentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or cannot be cast. The quoted field
    // name appears in that error.
    target.rvNotPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvNotPayRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderPendingPaymentFragment target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null here, so it must not touch them after unbind.
    target.rvNotPayRecyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
