/*
 * Binds ApplyForAfterSaleActivity's fields by view id: the product header, the refund reason,
 * amount and description inputs, the image list, the submit button and the after-sale labels.
 * Clicks on the submit button and the refund reason row are routed to onSubmit and onRefundReason
 * through DebouncingOnClickListener. Both click targets are kept in private fields, so unbind can
 * detach their listeners after nulling the activity's view fields. Each binding can be unbound
 * only once.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class ApplyForAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyForAfterSaleActivity target;

  /**
   * Held only so unbind can remove the click listeners; the reason row has no activity field at
   * all.
   */
  private View btnSubmitView;
  private View refundReasonLayoutView;

  @UiThread
  public ApplyForAfterSaleActivity_ViewBinding(ApplyForAfterSaleActivity target) {
    // Looks views up across the whole window, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForAfterSaleActivity_ViewBinding(final ApplyForAfterSaleActivity target, View source) {
    this.target = target;

    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.rvImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_recycler_view, "field 'rvImageRecyclerView'", RecyclerView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductParams = Utils.findRequiredViewAsType(source, R.id.tv_product_params, "field 'tvProductParams'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.etRefundPrice = Utils.findRequiredViewAsType(source, R.id.et_refund_price, "field 'etRefundPrice'", EditText.class);
    target.tvRefundMostPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_most_price, "field 'tvRefundMostPrice'", TextView.class);
    target.etRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'etRefundDesc'", EditText.class);
    View view;
    // The button is looked up once and serves both as the btnSubmit field and as the onSubmit
    // click target; the description names both, so a failure points at this binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced, so a quick double tap on submit calls onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.mTvAfterSaleType = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_type, "field 'mTvAfterSaleType'", TextView.class);
    target.mTvAfterSaleReason = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_reason, "field 'mTvAfterSaleReason'", TextView.class);
    target.mLlRefundAmount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'mLlRefundAmount'", LinearLayout.class);
    target.mTvAfterSaleDes = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_des, "field 'mTvAfterSaleDes'", TextView.class);
    // The reason row is bound only for its click; no activity field receives it, so
    // refundReasonLayoutView is the sole reference unbind can use.
    view = Utils.findRequiredView(source, R.id.rl_refund_reason_layout, "method 'onRefundReason'");
    refundReasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundReason();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForAfterSaleActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlToolbar = null;
    target.rvImageRecyclerView = null;
    target.ivProductImage = null;
    target.tvProductTitle = null;
    target.tvProductParams = null;
    target.tvRefundReason = null;
    target.etRefundPrice = null;
    target.tvRefundMostPrice = null;
    target.etRefundDesc = null;
    target.btnSubmit = null;
    target.msvStatusView = null;
    target.mTvAfterSaleType = null;
    target.mTvAfterSaleReason = null;
    target.mLlRefundAmount = null;
    target.mTvAfterSaleDes = null;

    // The listeners are removed through these private references because the activity's own fields
    // are already null at this point.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    refundReasonLayoutView.setOnClickListener(null);
    refundReasonLayoutView = null;
  }
}
