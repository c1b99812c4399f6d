/*
 * Binds AfterSaleTypeActivity's fields by view id and wires its three option rows to the
 * activity's click handlers through DebouncingOnClickListener. Each clickable row is also kept in
 * a private field, so unbind can remove its listener after nulling the activity's fields. The
 * constructor looks every view up in source, and unbind can run only once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class AfterSaleTypeActivity_ViewBinding implements Unbinder {
  private AfterSaleTypeActivity target;

  /**
   * The only references left to the click targets once unbind has nulled the activity's fields,
   * used to detach the listeners.
   */
  private View rlOnlyRefundView;
  private View rlRefundReturnOfGoodsView;
  private View rlExchangeView;

  @UiThread
  public AfterSaleTypeActivity_ViewBinding(AfterSaleTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleTypeActivity_ViewBinding(final AfterSaleTypeActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    View view;
    // The row is looked up once and used both as the field and as the click target; the
    // description names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_only_refund, "field 'rlOnlyRefundLayout' and method 'onGotoOnlyRefundView'");
    target.rlOnlyRefundLayout = Utils.castView(view, R.id.rl_only_refund, "field 'rlOnlyRefundLayout'", RelativeLayout.class);
    rlOnlyRefundView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a fast double tap opens the apply screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoOnlyRefundView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_return_of_goods, "field 'rlRefundReturnOfGoodsLayout' and method 'onGotoOnlyRefundReturnOfGoodsView'");
    target.rlRefundReturnOfGoodsLayout = Utils.castView(view, R.id.rl_refund_return_of_goods, "field 'rlRefundReturnOfGoodsLayout'", RelativeLayout.class);
    rlRefundReturnOfGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoOnlyRefundReturnOfGoodsView();
      }
    });
    // These three views only fill the product header and get no click handler.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductParams = Utils.findRequiredViewAsType(source, R.id.tv_product_params, "field 'tvProductParams'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_exchange, "field 'mRlExchange' and method 'onGotoExchangeView'");
    target.mRlExchange = Utils.castView(view, R.id.rl_exchange, "field 'mRlExchange'", RelativeLayout.class);
    rlExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoExchangeView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleTypeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.msvStatusView = null;
    target.rlOnlyRefundLayout = null;
    target.rlRefundReturnOfGoodsLayout = null;
    target.ivProductImage = null;
    target.tvProductTitle = null;
    target.tvProductParams = null;
    target.mRlExchange = null;

    // Removing the listeners drops their captured reference to the activity, and each view field
    // is nulled after its listener is detached.
    rlOnlyRefundView.setOnClickListener(null);
    rlOnlyRefundView = null;
    rlRefundReturnOfGoodsView.setOnClickListener(null);
    rlRefundReturnOfGoodsView = null;
    rlExchangeView.setOnClickListener(null);
    rlExchangeView = null;
  }
}
