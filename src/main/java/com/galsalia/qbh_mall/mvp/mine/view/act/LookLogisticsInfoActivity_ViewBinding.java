/*
 * Binds six views of LookLogisticsInfoActivity's layout into the activity's fields by id, and
 * clears them on unbind. Each lookup checks both presence and type and throws
 * IllegalStateException on a mismatch; for example, tv_logistics_number must be a TextView. A
 * layout change that drops or retypes one of these views therefore fails at binding time rather
 * than later.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class LookLogisticsInfoActivity_ViewBinding implements Unbinder {
  private LookLogisticsInfoActivity target;

  @UiThread
  public LookLogisticsInfoActivity_ViewBinding(LookLogisticsInfoActivity target) {
    // The decor view is the window's root, so the search covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogisticsInfoActivity_ViewBinding(LookLogisticsInfoActivity target, View source) {
    // Kept so that unbind knows which activity to clear. Must be called on the UI thread.
    this.target = target;

    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvLogisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_logistics_recycler_view, "field 'rvLogisticsRecyclerView'", RecyclerView.class);
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLogisticsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind throws above instead of running
    // again.
    this.target = null;

    target.msvStatusView = null;
    target.tlToolbar = null;
    target.rvLogisticsRecyclerView = null;
    target.tvLogisticsNumber = null;
    target.tvLogisticsName = null;
    target.srlRefreshLayout = null;
  }
}
