/*
 * Shows one refund-only after-sale request and lets the user act on it. The request id comes from
 * the launching intent's extras in initView. Each onResume shows the loading state and asks the
 * presenter for details, which come back through getAfterDetailsSuccess, failure or error.
 * getAfterDetailsSuccess fills the views, chooses the action buttons from the status string and
 * restarts a countdown whose ticks update the closing-time text. Cancelling, agreeing to cancel
 * and the countdown finishing all reload the same details so the screen follows the new status,
 * and the timer is released in onPause and onDestroy.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.CountDownUtil1;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleDetailsResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ApplyForAfterSaleActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsOnlyRefundContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.AfterSaleDetailsOnlyRefundPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;

/**
 * @explain 仅退款售后详情
 */

public class AfterSaleDetailsOnlyRefundActivity extends BaseMvpActivity<AfterSaleDetailsOnlyRefundPresenter>
                implements AfterSaleDetailsOnlyRefundContract.View , CountDownUtil1.OnCountDownCallBack {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tv_after_sale_status)
    TextView tvAfterStatus;
    @BindView(R.id.tv_after_sale_close_time)
    TextView tvAfterCloseTime;
    @BindView(R.id.ll_after_content_prompt)
    LinearLayout llAfterContentPrompt;
    @BindView(R.id.tv_after_content)
    TextView tvAfterContent;
    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_params)
    TextView tvProductParams;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.rv_refund_total_number)
    TextView tvRefundTotalNumber;
    @BindView(R.id.tv_refund_apply_for_time)
    TextView tvRefundApplyForTime;
    @BindView(R.id.tv_refund_order_number)
    TextView tvRefundOrderNumber;
    @BindView(R.id.ll_refund_success_layout)
    LinearLayout llRefundSuccessLayout;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_goto_amount)
    TextView tvRefundGotoAmount;
    @BindView(R.id.tv_refund_where_to_return)
    TextView tvRefundWhereToReturn;
    @BindView(R.id.tv_call_customer_service)
    TextView tvCallCustomerService;
    @BindView(R.id.tv_application_canceled)
    TextView tvApplicationCanceled;
    @BindView(R.id.tv_modify_application)
    TextView tvModifyApplication;
    @BindView(R.id.tv_agree_cancel)
    TextView tvAgreeCancel;
    @BindView(R.id.rl_product_details)
    RelativeLayout rlProductDetails;

    /**
     * Passed wherever a call needs this activity as its context: image loading, customer service
     * and the modify screen.
     */
    private AfterSaleDetailsOnlyRefundActivity self = this;
    /**
     * Read only from the "after_order_id" extra; if the intent has no extras it stays null and
     * null is sent to every presenter call and forwarded bundle.
     */
    private String afterOrderId;
    /**
     * Filled from the latest successful result, so it is null if the product row is tapped before
     * the first load completes.
     */
    private String proudctId;
    /**
     * At most one live timer: each successful load destroys the previous one before possibly
     * creating a new one.
     */
    private CountDownUtil1 countTimer;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_primary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // getExtras returns null when the activity was started without extras, so the id is read
        // only inside this check.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            afterOrderId = bundle.getString("after_order_id");
            Logger.get().d(afterOrderId);
        }

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every return to the foreground, including back from the modify screen,
        // so the details reflect any change made there; the loading state stays until the
        // presenter calls back.
        msvStatusView.showLoading();

        // Fetches the request details for the id read in initView.
        mPresenter.getAfterDetails(afterOrderId);
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.tl_negotiate_history)
    public void onGotoNegotiateHistoryView() {
        Bundle bundle = new Bundle();
        bundle.putString("after_order_id", afterOrderId);
        // Hands the same request id, under the same key, to the negotiation history screen.
        startActivity(NegotiateHistoryActivity.class, bundle);
    }

    @OnClick(R.id.rl_product_details)
    public void onGotoView() {
        Bundle bundle = new Bundle();
        // Uses the product id saved by the last getAfterDetailsSuccess.
        bundle.putString("product_id", proudctId);
        startActivity(ProductDetailsActivity.class, bundle);
    }

    @Override
    public AfterSaleDetailsOnlyRefundPresenter createPresenter() {
        return new AfterSaleDetailsOnlyRefundPresenter();
    }

    @Override
    public void failure(String errorMsg) {
        // Load failures replace the content with the error state, unlike error, which only shows a
        // toast.
        msvStatusView.showError();
        toast(errorMsg);
    }

    @Override
    public void getAfterDetailsSuccess(AfterSaleDetailsResult result) {
        // A null result shows the empty state and returns early, leaving the timer and any earlier
        // field text as they were.
        if (null == result) {
            msvStatusView.showEmpty();
            return;
        }

        msvStatusView.showContent();

        // Concatenating with an empty string turns the id into the String the product screen's
        // bundle expects.
        proudctId = result.getProductId() + "";


        GlideUtil.load(self, result.getRealProductPicture(), ivProductImage);

        // Without destroying the old timer, a reload would leave two timers writing the close-time
        // text and both calling onFinish.
        if (null != countTimer) {
            countTimer.onDestroy();
        }
        // The timeout is compared with System.currentTimeMillis, so it is an epoch-millisecond
        // deadline: one an hour ahead starts a countdown, a past one starts none and the
        // close-time text keeps its previous value.
        if (result.getTimeout() > System.currentTimeMillis()) {
            countTimer = new CountDownUtil1();
            countTimer.start(result.getTimeout(), this);
        }
        // The status must be non-null here. RefundSuccess shows the success block with the payment
        // way and the amount twice; every other status shows the tips prompt instead.
        if (result.getStatus().equals("RefundSuccess")) {
            llRefundSuccessLayout.setVisibility(View.VISIBLE);
            llAfterContentPrompt.setVisibility(View.GONE);
            tvRefundWhereToReturn.setText(String.format("退回%s", result.getPayWayDesc()));
            tvRefundAmount.setText(String.format("￥%s", result.getAfterPrice().toString()));
            tvRefundGotoAmount.setText(String.format("￥%s", result.getAfterPrice().toString()));
        } else {
            llAfterContentPrompt.setVisibility(View.VISIBLE);
            llRefundSuccessLayout.setVisibility(View.GONE);
            tvAfterContent.setText(result.getTips());
        }

        // Type and status descriptions are joined with two spaces into one line.
        tvAfterStatus.setText(String.format("%s  %s", result.getTypeDesc(), result.getStatusDesc()));
        tvProductTitle.setText(result.getProductTitle());
        tvProductParams.setText(result.getSpecification());
        tvRefundReason.setText(result.getReason());
        tvRefundPrice.setText(String.format("￥%s", result.getAfterPrice().toString()));
        // Formatting with %s renders the amount whatever its numeric type.
        tvRefundTotalNumber.setText(String.format("%s", result.getAmount()));
        tvRefundOrderNumber.setText(result.getOrderNo());
        tvRefundApplyForTime.setText(result.getApplyTime());

        // Button visibility is set only for three status groups; any other status keeps the
        // visibility from the layout or from the previous load.
        if (result.getStatus().equals("RefundClose") || result.getStatus().equals("RefundSuccess")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.GONE);
            tvApplicationCanceled.setVisibility(View.GONE);
            tvAgreeCancel.setVisibility(View.GONE);
        }

        // The buyer may agree to cancel or modify, but cannot withdraw the application.
        if (result.getStatus().equals("WaitBuyerHandle")) {//待买家确认
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.VISIBLE);
            tvAgreeCancel.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.GONE);
        }

        // The buyer may withdraw or modify the application while the seller has not responded.
        if (result.getStatus().equals("WaitBusinessHandle")) {//待卖家确认
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.VISIBLE);
            tvAgreeCancel.setVisibility(View.GONE);
        }

    }

    @Override
    public void refundAgreeRefuseSuccess() {
        toast("同意取消成功");
        // Reloads so the status and buttons change; unlike onResume it does not show the loading
        // state first.
        mPresenter.getAfterDetails(afterOrderId);
    }

    @Override
    public void refundCancelSuccess() {
        toast("撤销申请成功");
        // Reloads after a successful withdrawal so the screen shows the request's new status.
        mPresenter.getAfterDetails(afterOrderId);
    }

    @Override
    public void error(String error) {
        // Failed actions only show a toast and keep the current content.
        toast(error);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale_details_only_refund;
    }

    @Override
    public void onProcess(int day, int hour, int minute, int second) {
        // Seconds are not shown; a tick of (1, 2, 30, 15) shows "剩1天2小时30分自动关闭".
        tvAfterCloseTime.setText(String.format("剩%s天%s小时%s分自动关闭", day, hour, minute));
    }

    @Override
    public void onFinish() {
        // When the deadline passes, reloading fetches the status the request has after timing out.
        mPresenter.getAfterDetails(afterOrderId);
    }

    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView() {
        HXIMUtil.openView(self);
    }

    @OnClick(R.id.tv_application_canceled)
    public void onCanceledApplication() {
         // On success the presenter calls refundCancelSuccess, which reloads the details.
         mPresenter.refundCancel(afterOrderId);
    }

    @OnClick(R.id.tv_modify_application)
    public void onModifyApplication() {
        // Opens the apply screen in modify mode for a refund-only request with this id; returning
        // triggers onResume and a reload.
        ApplyForAfterSaleActivity.toThisActivity(self, 0,
                Enums.AfterEdit.MODIFY, Enums.AfterSaleType.ONLY_REFUND, afterOrderId);
    }

    @OnClick(R.id.tv_agree_cancel)
    public void onAgreeCancel() {
        // On success the presenter calls refundAgreeRefuseSuccess, which reloads the details.
        mPresenter.refundAgreeRefuse(afterOrderId);
    }

    @Override
    protected void onPause() {
        // Stops ticking while the screen is hidden; onResume reloads and starts a fresh timer if
        // the deadline is still ahead.
        if (null != countTimer) {
            countTimer.onDestroy();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the timer if the activity is destroyed while it still holds one.
        if (null != countTimer) {
            countTimer.onDestroy();
        }
        super.onDestroy();
    }
}
