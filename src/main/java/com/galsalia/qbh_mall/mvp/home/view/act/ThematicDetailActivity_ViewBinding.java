/*
 * Connects ThematicDetailActivity's six @BindView fields to their views: the constructor looks up
 * each id under the given root and stores the view in the matching field, and unbind sets them
 * back to null. A binding can be unbound only once.
 */
package com.galsalia.qbh_mall.mvp.home.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ThematicDetailActivity_ViewBinding implements Unbinder {
  private ThematicDetailActivity target;

  @UiThread
  public ThematicDetailActivity_ViewBinding(ThematicDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThematicDetailActivity_ViewBinding(ThematicDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has a
    // different type, so a layout change that drops one of these ids fails here at bind time.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.imgThematic = Utils.findRequiredViewAsType(source, R.id.img_thematic, "field 'imgThematic'", ImageView.class);
    target.rcyCoupon = Utils.findRequiredViewAsType(source, R.id.rcy_coupon, "field 'rcyCoupon'", RecyclerView.class);
    target.rcyGoods = Utils.findRequiredViewAsType(source, R.id.rcy_goods, "field 'rcyGoods'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThematicDetailActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tlToolbar = null;
    target.imgThematic = null;
    target.rcyCoupon = null;
    target.rcyGoods = null;
    target.srlRefreshLayout = null;
  }
}
