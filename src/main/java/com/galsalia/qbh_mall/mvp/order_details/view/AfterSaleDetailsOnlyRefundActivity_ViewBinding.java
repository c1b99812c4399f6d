/*
 * Connects the activity's view fields and click handlers to views in its layout and undoes that
 * connection on unbind. The constructor finds each id under the source view and casts it to the
 * field's type. For each clickable view it keeps the view in a field and attaches a listener that
 * calls the matching activity method. unbind clears every field and listener, and a second unbind
 * throws because target is already null.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class AfterSaleDetailsOnlyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private AfterSaleDetailsOnlyRefundActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the negotiate-history view
   * is held only here because the activity has no field for it.
   */
  private View viewCallCustomerService;
  private View viewApplicationCanceled;
  private View viewModifyApplication;
  private View viewAgreeCancel;
  private View viewProductDetails;
  private View viewNegotiateHistory;

  @UiThread
  public AfterSaleDetailsOnlyRefundActivity_ViewBinding(AfterSaleDetailsOnlyRefundActivity target) {
    // The window's decor view is used as the root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailsOnlyRefundActivity_ViewBinding(final AfterSaleDetailsOnlyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist under the source; the quoted description names the
    // field in the error raised when it is missing or has the wrong type.
    target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
    target.tvAfterStatus = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_status, "field 'tvAfterStatus'", TextView.class);
    target.tvAfterCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_close_time, "field 'tvAfterCloseTime'", TextView.class);
    target.llAfterContentPrompt = Utils.findRequiredViewAsType(source, R.id.ll_after_content_prompt, "field 'llAfterContentPrompt'", LinearLayout.class);
    target.tvAfterContent = Utils.findRequiredViewAsType(source, R.id.tv_after_content, "field 'tvAfterContent'", TextView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductParams = Utils.findRequiredViewAsType(source, R.id.tv_product_params, "field 'tvProductParams'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundTotalNumber = Utils.findRequiredViewAsType(source, R.id.rv_refund_total_number, "field 'tvRefundTotalNumber'", TextView.class);
    target.tvRefundApplyForTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_for_time, "field 'tvRefundApplyForTime'", TextView.class);
    target.tvRefundOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_number, "field 'tvRefundOrderNumber'", TextView.class);
    target.llRefundSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_refund_success_layout, "field 'llRefundSuccessLayout'", LinearLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundGotoAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_goto_amount, "field 'tvRefundGotoAmount'", TextView.class);
    target.tvRefundWhereToReturn = Utils.findRequiredViewAsType(source, R.id.tv_refund_where_to_return, "field 'tvRefundWhereToReturn'", TextView.class);
    // Views with a click handler are found once, then cast into the field, so the field and the
    // listener share the same view; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService' and method 'onGotoCustomerView'");
    target.tvCallCustomerService = Utils.castView(view, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
    viewCallCustomerService = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps reaches
    // onGotoCustomerView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCustomerView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_application_canceled, "field 'tvApplicationCanceled' and method 'onCanceledApplication'");
    target.tvApplicationCanceled = Utils.castView(view, R.id.tv_application_canceled, "field 'tvApplicationCanceled'", TextView.class);
    viewApplicationCanceled = view;
    // Withdraw taps go to onCanceledApplication, which asks the presenter to cancel the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanceledApplication();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_application, "field 'tvModifyApplication' and method 'onModifyApplication'");
    target.tvModifyApplication = Utils.castView(view, R.id.tv_modify_application, "field 'tvModifyApplication'", TextView.class);
    viewModifyApplication = view;
    // Modify taps open the apply screen through onModifyApplication.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyApplication();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_cancel, "field 'tvAgreeCancel' and method 'onAgreeCancel'");
    target.tvAgreeCancel = Utils.castView(view, R.id.tv_agree_cancel, "field 'tvAgreeCancel'", TextView.class);
    viewAgreeCancel = view;
    // Agree taps go to onAgreeCancel, which sends the agree request through the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_details, "field 'rlProductDetails' and method 'onGotoView'");
    target.rlProductDetails = Utils.castView(view, R.id.rl_product_details, "field 'rlProductDetails'", RelativeLayout.class);
    viewProductDetails = view;
    // Taps on the product row open the product screen using the id from the last load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoView();
      }
    });
    // Only a method is bound to this id, so the view is found but not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tl_negotiate_history, "method 'onGotoNegotiateHistoryView'");
    viewNegotiateHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoNegotiateHistoryView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after the field is cleared, so its view fields can
    // still be nulled below.
    AfterSaleDetailsOnlyRefundActivity target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.tlToolbar = null;
    target.msvStatusView = null;
    target.tvAfterStatus = null;
    target.tvAfterCloseTime = null;
    target.llAfterContentPrompt = null;
    target.tvAfterContent = null;
    target.ivProductImage = null;
    target.tvProductTitle = null;
    target.tvProductParams = null;
    target.tvRefundReason = null;
    target.tvRefundPrice = null;
    target.tvRefundTotalNumber = null;
    target.tvRefundApplyForTime = null;
    target.tvRefundOrderNumber = null;
    target.llRefundSuccessLayout = null;
    target.tvRefundAmount = null;
    target.tvRefundGotoAmount = null;
    target.tvRefundWhereToReturn = null;
    target.tvCallCustomerService = null;
    target.tvApplicationCanceled = null;
    target.tvModifyApplication = null;
    target.tvAgreeCancel = null;
    target.rlProductDetails = null;

    // Listeners are detached before the views are dropped, so a later tap cannot call back into
    // the activity.
    viewCallCustomerService.setOnClickListener(null);
    viewCallCustomerService = null;
    viewApplicationCanceled.setOnClickListener(null);
    viewApplicationCanceled = null;
    viewModifyApplication.setOnClickListener(null);
    viewModifyApplication = null;
    viewAgreeCancel.setOnClickListener(null);
    viewAgreeCancel = null;
    viewProductDetails.setOnClickListener(null);
    viewProductDetails = null;
    viewNegotiateHistory.setOnClickListener(null);
    viewNegotiateHistory = null;
  }
}
