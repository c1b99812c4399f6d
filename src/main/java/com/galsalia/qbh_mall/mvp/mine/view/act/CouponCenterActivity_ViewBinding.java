/*
 * Connects the coupon center activity's list, toolbar, refresh layout and status view fields to
 * views in its layout, and sends clicks on the my-coupon button to onClickMyCoupon. Each lookup
 * fails with an error naming the field or method if the id is missing or the view has the wrong
 * type.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  private View btnMyCouponView;

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rvCouponCenterRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvCouponCenterRecyclerView'", RecyclerView.class);
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    // The button has no field in the activity, so only its view is kept here, for unbind to detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_my_coupon, "method 'onClickMyCoupon'");
    btnMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterActivity target = this.target;
    // Because target is nulled next, calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCouponCenterRecyclerView = null;
    target.tlToolbar = null;
    target.srlRefreshLayout = null;
    target.msvStatusView = null;

    btnMyCouponView.setOnClickListener(null);
    btnMyCouponView = null;
  }
}
