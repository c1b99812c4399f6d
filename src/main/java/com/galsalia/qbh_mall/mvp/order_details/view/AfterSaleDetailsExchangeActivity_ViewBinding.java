/*
 * Wires AfterSaleDetailsExchangeActivity to its layout using ButterKnife's Unbinder contract. The
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * on the activity. Six views also get a debouncing click listener that forwards to the activity's
 * onViewClicked. References to those six views are kept here, so unbind can detach their listeners
 * after clearing the activity's fields. Bindings are meant to be cleared once; a second unbind
 * throws.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class AfterSaleDetailsExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses it as the already-cleared flag.
     */
    private AfterSaleDetailsExchangeActivity target;

    /**
     * Held apart from the activity's fields so unbind can still reach these views to remove their
     * listeners after those fields are nulled.
     */
    private View tlNegotiateHistoryView;
    private View tvCallCustomerServiceView;
    private View tvAgreeCancelView;
    private View tvModifyApplicationView;
    private View tvApplicationCanceledView;
    private View tvMailedView;

    @UiThread
    public AfterSaleDetailsExchangeActivity_ViewBinding(AfterSaleDetailsExchangeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleDetailsExchangeActivity_ViewBinding(final AfterSaleDetailsExchangeActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found as a plain View, cast into the activity
        // field, remembered, and then given a listener.
        View view;
        // Throws when the id is missing from the layout or the view has the wrong type; the
        // description string names the field in that exception's message.
        target.mTlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'mTlToolbar'", Toolbar.class);
        target.mTvAfterSaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_status, "field 'mTvAfterSaleStatus'", TextView.class);
        target.mTvAfterSaleCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_close_time, "field 'mTvAfterSaleCloseTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // The divider is bound as a plain View, so no cast is needed.
        target.mLineStatus = Utils.findRequiredView(source, R.id.line_status, "field 'mLineStatus'");
        target.mTvStatusDescription = Utils.findRequiredViewAsType(source, R.id.tv_status_description, "field 'mTvStatusDescription'", TextView.class);
        target.mTvBusinessRecipient = Utils.findRequiredViewAsType(source, R.id.tv_business_recipient, "field 'mTvBusinessRecipient'", TextView.class);
        target.mTvBusinessPhone = Utils.findRequiredViewAsType(source, R.id.tv_business_phone, "field 'mTvBusinessPhone'", TextView.class);
        target.mTvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'mTvBusinessAddress'", TextView.class);
        target.mClBusiness = Utils.findRequiredViewAsType(source, R.id.cl_business, "field 'mClBusiness'", ConstraintLayout.class);
        // The description names both the field and the click method, because this view serves
        // both.
        view = Utils.findRequiredView(source, R.id.tl_negotiate_history, "field 'mTlNegotiateHistory' and method 'onViewClicked'");
        target.mTlNegotiateHistory = Utils.castView(view, R.id.tl_negotiate_history, "field 'mTlNegotiateHistory'", TextView.class);
        tlNegotiateHistoryView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while one is still being
        // dispatched, so a quick double tap does not send two presenter requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProductImage'", ImageView.class);
        target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
        target.mTvProductParams = Utils.findRequiredViewAsType(source, R.id.tv_product_params, "field 'mTvProductParams'", TextView.class);
        target.mRlProductDetails = Utils.findRequiredViewAsType(source, R.id.rl_product_details, "field 'mRlProductDetails'", RelativeLayout.class);
        target.mLlRefundInformation = Utils.findRequiredViewAsType(source, R.id.ll_refund_information, "field 'mLlRefundInformation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_call_customer_service, "field 'mTvCallCustomerService' and method 'onViewClicked'");
        target.mTvCallCustomerService = Utils.castView(view, R.id.tv_call_customer_service, "field 'mTvCallCustomerService'", TextView.class);
        tvCallCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_cancel, "field 'mTvAgreeCancel' and method 'onViewClicked'");
        target.mTvAgreeCancel = Utils.castView(view, R.id.tv_agree_cancel, "field 'mTvAgreeCancel'", TextView.class);
        tvAgreeCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_application, "field 'mTvModifyApplication' and method 'onViewClicked'");
        target.mTvModifyApplication = Utils.castView(view, R.id.tv_modify_application, "field 'mTvModifyApplication'", TextView.class);
        tvModifyApplicationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_application_canceled, "field 'mTvApplicationCanceled' and method 'onViewClicked'");
        target.mTvApplicationCanceled = Utils.castView(view, R.id.tv_application_canceled, "field 'mTvApplicationCanceled'", TextView.class);
        tvApplicationCanceledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mailed, "field 'mTvMailed' and method 'onViewClicked'");
        target.mTvMailed = Utils.castView(view, R.id.tv_mailed, "field 'mTvMailed'", TextView.class);
        tvMailedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last; the activity calls showLoading on this status view in onResume, so it must
        // be set before then.
        target.mMsvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'mMsvStatusView'", MultiStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the rest of unbind can
        // still clear the activity's fields.
        AfterSaleDetailsExchangeActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views once bindings are
        // cleared.
        target.mTlToolbar = null;
        target.mTvAfterSaleStatus = null;
        target.mTvAfterSaleCloseTime = null;
        target.mTvStatus = null;
        target.mLineStatus = null;
        target.mTvStatusDescription = null;
        target.mTvBusinessRecipient = null;
        target.mTvBusinessPhone = null;
        target.mTvBusinessAddress = null;
        target.mClBusiness = null;
        target.mTlNegotiateHistory = null;
        target.mIvProductImage = null;
        target.mTvProductTitle = null;
        target.mTvProductParams = null;
        target.mRlProductDetails = null;
        target.mLlRefundInformation = null;
        target.mTvCallCustomerService = null;
        target.mTvAgreeCancel = null;
        target.mTvModifyApplication = null;
        target.mTvApplicationCanceled = null;
        target.mTvMailed = null;
        target.mMsvStatusView = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // listener's captured target; each stored reference is then cleared.
        tlNegotiateHistoryView.setOnClickListener(null);
        tlNegotiateHistoryView = null;
        tvCallCustomerServiceView.setOnClickListener(null);
        tvCallCustomerServiceView = null;
        tvAgreeCancelView.setOnClickListener(null);
        tvAgreeCancelView = null;
        tvModifyApplicationView.setOnClickListener(null);
        tvModifyApplicationView = null;
        tvApplicationCanceledView.setOnClickListener(null);
        tvApplicationCanceledView = null;
        tvMailedView.setOnClickListener(null);
        tvMailedView = null;
    }
}
