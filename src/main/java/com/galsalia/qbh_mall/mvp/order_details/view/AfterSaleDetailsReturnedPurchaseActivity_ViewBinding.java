/*
 * Connects the activity's fields and click handlers to the views of its layout, and disconnects
 * them again. The constructor looks up each view by id inside the source view, which defaults to
 * the window's decor view, and stores it into the matching activity field. Clickable views also
 * get a listener that forwards to the activity's handler method. These views are kept in this
 * object so unbind can detach their listeners after clearing the activity's fields; unbind may run
 * only once per binding.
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
import com.galsalia.qbh_mall.widget.PayLocationView;

/**
 * Holds the bound activity until unbind, plus the clickable views whose listeners unbind must
 * remove.
 */
public class AfterSaleDetailsReturnedPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private AfterSaleDetailsReturnedPurchaseActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener even though the
   * activity's own field is cleared first.
   */
  private View viewCallCustomerService;

  private View viewApplicationCanceled;

  private View viewModifyApplication;

  private View viewAgreeCancel;

  private View viewConsignment;

  private View viewProductDetails;

  /**
   * The negotiation-history view is kept only here, since the activity has no field for it.
   */
  private View viewNegotiateHistory;

  @UiThread
  public AfterSaleDetailsReturnedPurchaseActivity_ViewBinding(
      AfterSaleDetailsReturnedPurchaseActivity target) {
    // Binds against the whole window content, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailsReturnedPurchaseActivity_ViewBinding(
      final AfterSaleDetailsReturnedPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view has another type;
    // the quoted description names the field in that failure message.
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
    target.plvPayLocationView = Utils.findRequiredViewAsType(source, R.id.plv_pay_location_view, "field 'plvPayLocationView'", PayLocationView.class);
    // Views with a click handler are first found as plain View and then cast to the field type, so
    // one reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "field 'tvCallCustomerService' and method 'onGotoCustomerServiceView'");
    target.tvCallCustomerService = Utils.castView(view, R.id.tv_call_customer_service, "field 'tvCallCustomerService'", TextView.class);
    viewCallCustomerService = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCustomerServiceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_application_canceled, "field 'tvApplicationCanceled' and method 'onApplicationCanceled'");
    target.tvApplicationCanceled = Utils.castView(view, R.id.tv_application_canceled, "field 'tvApplicationCanceled'", TextView.class);
    viewApplicationCanceled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplicationCanceled();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_application, "field 'tvModifyApplication' and method 'onGotoModifyView'");
    target.tvModifyApplication = Utils.castView(view, R.id.tv_modify_application, "field 'tvModifyApplication'", TextView.class);
    viewModifyApplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoModifyView();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_cancel, "field 'tvAgreeCancel' and method 'onAgreeCancel'");
    target.tvAgreeCancel = Utils.castView(view, R.id.tv_agree_cancel, "field 'tvAgreeCancel'", TextView.class);
    viewAgreeCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignment, "field 'tvConsignment' and method 'onGotoShipView'");
    target.tvConsignment = Utils.castView(view, R.id.tv_consignment, "field 'tvConsignment'", TextView.class);
    viewConsignment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoShipView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_product_details, "field 'rlProductDetails' and method 'onGotoProductView'");
    target.rlProductDetails = Utils.castView(view, R.id.rl_product_details, "field 'rlProductDetails'", RelativeLayout.class);
    viewProductDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoProductView();
      }
    });
    // Only a method is bound for this id, so no activity field is set and the description names
    // just the handler.
    view = Utils.findRequiredView(source, R.id.tv_negotiate_history, "method 'onGotoNegotiateHistoryView'");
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
    AfterSaleDetailsReturnedPurchaseActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree; a handler that ran
    // after this point would see null fields.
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
    target.plvPayLocationView = null;
    target.tvCallCustomerService = null;
    target.tvApplicationCanceled = null;
    target.tvModifyApplication = null;
    target.tvAgreeCancel = null;
    target.tvConsignment = null;
    target.rlProductDetails = null;

    // Listeners are removed through the kept references, because the activity fields were nulled
    // above and the negotiation-history view never had a field.
    viewCallCustomerService.setOnClickListener(null);
    viewCallCustomerService = null;
    viewApplicationCanceled.setOnClickListener(null);
    viewApplicationCanceled = null;
    viewModifyApplication.setOnClickListener(null);
    viewModifyApplication = null;
    viewAgreeCancel.setOnClickListener(null);
    viewAgreeCancel = null;
    viewConsignment.setOnClickListener(null);
    viewConsignment = null;
    viewProductDetails.setOnClickListener(null);
    viewProductDetails = null;
    viewNegotiateHistory.setOnClickListener(null);
    viewNegotiateHistory = null;
  }
}
