/*
 * Shows the progress of a return-goods after-sale request. It reads an after-sale order id from
 * the launching intent, asks the presenter for details on every resume, and renders the result
 * into the bound views. getAfterDetailsSuccess uses the status string to pick which panels and
 * action buttons are visible. It also starts a countdown toward the result's timeout: each tick
 * writes the remaining time, and the finish reloads the details. Cancel and agree actions go
 * through the presenter and reload on success, while the other actions open screens keyed by
 * afterOrderId or productId.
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
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsReturnedPurchaseContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.AfterSaleDetailsReturnedPurchasePresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.PayLocationView;

/**
 * 售后_退货进度
 */
public class AfterSaleDetailsReturnedPurchaseActivity extends BaseMvpActivity<AfterSaleDetailsReturnedPurchasePresenter>
        implements AfterSaleDetailsReturnedPurchaseContract.View, CountDownUtil1.OnCountDownCallBack {

    /**
     * Same object as this; passed as the context to the image loader and to the screen-launch
     * helpers.
     */
    private AfterSaleDetailsReturnedPurchaseActivity self = this;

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
    @BindView(R.id.plv_pay_location_view) // 买卖家信息
    PayLocationView plvPayLocationView;

    @BindView(R.id.tv_call_customer_service)
    TextView tvCallCustomerService; // 呼叫客服
    @BindView(R.id.tv_application_canceled)
    TextView tvApplicationCanceled; // 申请撤销
    @BindView(R.id.tv_modify_application)
    TextView tvModifyApplication; // 修改申请
    @BindView(R.id.tv_agree_cancel)
    TextView tvAgreeCancel; // 同意撤销
    @BindView(R.id.tv_consignment)
    TextView tvConsignment; // 填写物流

    @BindView(R.id.rl_product_details)
    RelativeLayout rlProductDetails;

    /**
     * Key for every presenter request and for the screens opened from here; it is set only from
     * the after_order_id extra, so it stays null when the activity starts without extras.
     */
    private String afterOrderId;
    /**
     * String form of the last loaded result's product id, passed to the product page; null until
     * details have loaded once.
     */
    private String productId;
    /**
     * Countdown for the current result's timeout; replaced on each successful load and handed
     * onDestroy on pause and destroy.
     */
    private CountDownUtil1 countTimer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale_details_returned_purchase;
    }

    @Override
    public AfterSaleDetailsReturnedPurchasePresenter createPresenter() {
        return new AfterSaleDetailsReturnedPurchasePresenter();
    }

    @Override
    public void failure(String message) {
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_primary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Extras may be absent; afterOrderId then remains null and is still passed to the
        // presenter on resume.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            afterOrderId = bundle.getString("after_order_id");
            Logger.get().d(afterOrderId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initView refreshes the page whenever the user comes
        // back, for example after modifying the application or filling in shipping, and restarts
        // the countdown released in onPause.
        msvStatusView.showLoading();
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

    @OnClick({R.id.rl_product_details})
    public void onGotoProductView() {
        Bundle bundle = new Bundle();
        // If tapped before the first load completes, productId is still null and is passed as
        // such.
        bundle.putString("product_id", productId);
        startActivity(ProductDetailsActivity.class, bundle);
    }

    @OnClick(R.id.tv_negotiate_history)
    public void onGotoNegotiateHistoryView() {
        Bundle bundle = new Bundle();
        bundle.putString("after_order_id", afterOrderId);
        startActivity(NegotiateHistoryActivity.class, bundle);
    }

    /**
     * 申请详情完成
     */
    @Override
    public void getAfterDetailsSuccess(AfterSaleDetailsResult result) {
        // A null result shows the empty state and leaves every field and button as the previous
        // load left it.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();

        productId = result.getProductId() + "";

        // 图片
        GlideUtil.load(self, result.getRealProductPicture(), ivProductImage);
        // 倒计时
        if (countTimer != null) {
            // The timer from a previous load gets its onDestroy before any replacement is made,
            // since every load can create a new one.
            countTimer.onDestroy();
        }
        // Timeout is compared with the current epoch milliseconds, so it is an absolute deadline:
        // a timeout one hour ahead starts a countdown, while one already past only clears the
        // close-time text and starts no timer.
        if (result.getTimeout() > System.currentTimeMillis()) {
            countTimer = new CountDownUtil1();
            countTimer.start(result.getTimeout(), this);
        } else {
            tvAfterCloseTime.setText("");
        }
        // Only RefundSuccess shows the refund-result panel with the payment way and refunded
        // price; every other status shows the tips panel instead.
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

        // The return address block appears only while waiting for the buyer to send goods back; a
        // null address leaves the block visible with whatever text it held before.
        if (result.getStatus().equals("WaitBuyerReturn")) {
            plvPayLocationView.setVisibility(View.VISIBLE);
            AfterSaleDetailsResult.ReturnAddressBean returnAddress = result.getReturnAddress();
            if (returnAddress != null) {
                plvPayLocationView.setTvUsername(returnAddress.getName());
                plvPayLocationView.setTvAddress(returnAddress.getAddress_detail());
                plvPayLocationView.setTvPhone(returnAddress.getPhone());
            }
        } else {
            plvPayLocationView.setVisibility(View.GONE);
        }

        // 撤销申请
        if (result.getStatus().equals("WaitBusinessHandle")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.VISIBLE);
            tvAgreeCancel.setVisibility(View.GONE);
            tvConsignment.setVisibility(View.GONE);
        }

        // 填写物流
        if (result.getStatus().equals("WaitBuyerReturn")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.VISIBLE);
            tvConsignment.setVisibility(View.VISIBLE);
            tvAgreeCancel.setVisibility(View.GONE);
            tvModifyApplication.setVisibility(View.GONE);
        }

        // 等待商家退款
        if (result.getStatus().equals("WaitBusinessRefund")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.VISIBLE);
            tvConsignment.setVisibility(View.GONE);
            tvAgreeCancel.setVisibility(View.GONE);
        }

        // 同意取消退货退款
        if (result.getStatus().equals("WaitBuyerHandle")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvAgreeCancel.setVisibility(View.VISIBLE);
            tvModifyApplication.setVisibility(View.VISIBLE);
            tvApplicationCanceled.setVisibility(View.GONE);
            tvConsignment.setVisibility(View.GONE);
        }

        // 关闭
        if (result.getStatus().equals("RefundClose") || result.getStatus().equals("RefundSuccess")) {
            tvCallCustomerService.setVisibility(View.VISIBLE);
            tvConsignment.setVisibility(View.GONE);
            tvAgreeCancel.setVisibility(View.GONE);
            tvApplicationCanceled.setVisibility(View.GONE);
            tvModifyApplication.setVisibility(View.GONE);
        }


        // Joins the type and status descriptions with two spaces in one line.
        tvAfterStatus.setText(String.format("%s  %s", result.getTypeDesc(), result.getStatusDesc()));
        tvProductTitle.setText(result.getProductTitle());
        tvProductParams.setText(result.getSpecification());
        tvRefundReason.setText(result.getReason());
        // The same after price appears here and, for RefundSuccess, twice more in the success
        // panel.
        tvRefundPrice.setText(String.format("￥%s", result.getAfterPrice().toString()));
        tvRefundTotalNumber.setText(String.format("%s", result.getAmount()));
        tvRefundOrderNumber.setText(result.getOrderNo());
        tvRefundApplyForTime.setText(result.getApplyTime());
    }

    @Override
    public void error(String message) {
        // Reports a failed action by toast only; the loaded content and its state view stay as
        // they are.
        toast(message);
    }

    /**
     * 撤销成功
     */
    @Override
    public void saleReturnCancelSuccess() {
        toast("撤销申请成功");
        // Reloading lets the new server status choose the buttons again instead of changing them
        // locally.
        mPresenter.getAfterDetails(afterOrderId);
    }

    /**
     * 同意取消
     */
    @Override
    public void saleReturnAgreeRefuseSuccess() {
        toast("同意取消成功");
        mPresenter.getAfterDetails(afterOrderId);
    }

    @Override
    public void onProcess(int day, int hour, int minute, int second) {
        // Seconds are received but not shown; for example 1 day, 2 hours, 5 minutes and 30 seconds
        // reads 剩1天2小时5分自动关闭.
        tvAfterCloseTime.setText(String.format("剩%s天%s小时%s分自动关闭", day, hour, minute));
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the details are fetched again so the status after the timeout
        // replaces the page.
        mPresenter.getAfterDetails(afterOrderId);
    }

    /**
     * 呼叫客服
     */
    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerServiceView() {
        HXIMUtil.openView(self);
    }

    /**
     * 申请撤销
     */
    @OnClick(R.id.tv_application_canceled)
    public void onApplicationCanceled() {
        mPresenter.saleReturnCancel(afterOrderId);
    }

    /**
     * 修改申请
     */
    @OnClick(R.id.tv_modify_application)
    public void onGotoModifyView() {
        int afterType = 0;
        ApplyForAfterSaleActivity.toThisActivity(self, afterType, Enums.AfterEdit.MODIFY, Enums.AfterSaleType.RETURN_OF_GOODS, afterOrderId);
    }

    /**
     * 填写物流发货
     */
    @OnClick(R.id.tv_consignment)
    public void onGotoShipView() {
        ShipActivity.toThisActivity(self, afterOrderId, false);
    }

    /**
     * 同意撤销
     */
    @OnClick(R.id.tv_agree_cancel)
    public void onAgreeCancel() {
        mPresenter.saleReturnAgreeRefuse(afterOrderId);
    }

    @Override
    protected void onPause() {
        // Runs whenever the page leaves the foreground; onResume then reloads details, which
        // starts a fresh timer if the deadline is still ahead.
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        super.onDestroy();
    }
}
