/*
 * Connects the RecyclerView, refresh layout and status view of MyOrderWaitCheckFragment to the
 * views of its inflated layout. The constructor binds them and unbind releases them. Each instance
 * supports exactly one bind and one unbind.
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

public class MyOrderWaitCheckFragment_ViewBinding implements Unbinder {
  private MyOrderWaitCheckFragment target;

  @UiThread
  public MyOrderWaitCheckFragment_ViewBinding(MyOrderWaitCheckFragment target, View source) {
    this.target = target;

    // If an id is absent or the view has another type, ButterKnife throws an exception naming the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderWaitCheckFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed views.
    target.recyclerView = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;
  }
}
