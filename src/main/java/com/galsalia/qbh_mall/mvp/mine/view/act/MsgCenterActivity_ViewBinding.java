/*
 * Connects MsgCenterActivity's view fields to the views of its layout, and later clears them.
 * Either constructor looks up each view by id in a root view and assigns it to the matching field
 * of the activity. unbind then drops the activity and nulls the same eight fields, so it must run
 * once, after construction; a second call fails.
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
import com.galsalia.qbh_mall.common.widget.MyRadioGroup;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses that null to detect a repeated call.
   */
  private MsgCenterActivity target;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given type, so a layout lacking any of these ids breaks construction.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvMsgRecyclerView'", RecyclerView.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.mrgMsgCenterGroup = Utils.findRequiredViewAsType(source, R.id.mrg_msg_center_radio_group, "field 'mrgMsgCenterGroup'", MyRadioGroup.class);
    target.tvCountMsgSystem = Utils.findRequiredViewAsType(source, R.id.tv_count_msg_system, "field 'tvCountMsgSystem'", TextView.class);
    target.tvCountMsgLogistics = Utils.findRequiredViewAsType(source, R.id.tv_count_msg_logistics, "field 'tvCountMsgLogistics'", TextView.class);
    target.tvCountMsgActivity = Utils.findRequiredViewAsType(source, R.id.tv_count_msg_activity, "field 'tvCountMsgActivity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvMsgRecyclerView = null;
    target.msvStatusView = null;
    target.srlRefreshLayout = null;
    target.mrgMsgCenterGroup = null;
    target.tvCountMsgSystem = null;
    target.tvCountMsgLogistics = null;
    target.tvCountMsgActivity = null;
  }
}
