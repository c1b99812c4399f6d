/*
 * Shows the details of one after-sale exchange request and lets the buyer act on it. Every time
 * the screen resumes, it shows a loading state and asks the presenter for details, using the id
 * read from the launch extras. The presenter answers through getAfterDetailsSuccess, failure or
 * error. A success rebuilds the whole screen: optional views are hidden first, then the status
 * text picks which of them to show. A countdown to the closing deadline, and the success callbacks
 * for agree-cancel and revoke, all trigger a fresh fetch, so the screen follows the server state.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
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
import com.galsalia.qbh_mall.mvp.mine.view.act.ApplyForAfterSaleActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.AfterSaleDetailsExchangeContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.AfterSaleDetailsExchangePresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;

public class AfterSaleDetailsExchangeActivity extends BaseMvpActivity<AfterSaleDetailsExchangePresenter> implements AfterSaleDetailsExchangeContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar mTlToolbar;
    @BindView(R.id.tv_after_sale_status)
    TextView mTvAfterSaleStatus;
    @BindView(R.id.tv_after_sale_close_time)
    TextView mTvAfterSaleCloseTime;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.line_status)
    View mLineStatus;
    @BindView(R.id.tv_status_description)
    TextView mTvStatusDescription;
    @BindView(R.id.tv_business_recipient)
    TextView mTvBusinessRecipient;
    @BindView(R.id.tv_business_phone)
    TextView mTvBusinessPhone;
    @BindView(R.id.tv_business_address)
    TextView mTvBusinessAddress;
    @BindView(R.id.cl_business)
    ConstraintLayout mClBusiness;
    @BindView(R.id.tl_negotiate_history)
    TextView mTlNegotiateHistory;
    @BindView(R.id.iv_product_image)
    ImageView mIvProductImage;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_product_params)
    TextView mTvProductParams;
    @BindView(R.id.rl_product_details)
    RelativeLayout mRlProductDetails;
    @BindView(R.id.ll_refund_information)
    LinearLayout mLlRefundInformation;
    @BindView(R.id.tv_call_customer_service)
    TextView mTvCallCustomerService;
    @BindView(R.id.tv_agree_cancel)
    TextView mTvAgreeCancel;
    @BindView(R.id.tv_modify_application)
    TextView mTvModifyApplication;
    @BindView(R.id.tv_application_canceled)
    TextView mTvApplicationCanceled;
    @BindView(R.id.tv_mailed)
    TextView mTvMailed;
    @BindView(R.id.msv_status_view)
    MultiStatusView mMsvStatusView;

    /**
     * Read once in initView from the "after_order_id" extra and stays null when no extras were
     * passed; every presenter call and every screen opened from here receives this same value.
     */
    private String afterOrderId;
    private String proudctId;
    /**
     * At most one countdown is kept alive: the previous one is destroyed before each rebuild and
     * again in onDestroy.
     */
    private CountDownUtil1 countTimer;

    @Override
    public AfterSaleDetailsExchangePresenter createPresenter() {
        return new AfterSaleDetailsExchangePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.color_primary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            afterOrderId = bundle.getString("after_order_id");
            Logger.get().d(afterOrderId);
        }
        // The toolbar's left button simply closes the screen.
        mTlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMsvStatusView.showLoading();
        mPresenter.getAfterDetails(afterOrderId);
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void getAfterDetailsSuccess(AfterSaleDetailsResult result) {
        // A null result shows the empty state and leaves every other view untouched.
        if (result == null) {
            mMsvStatusView.showEmpty();
            return;
        }
        mMsvStatusView.showContent();
        proudctId = result.getProductId() + "";
        // The old countdown must stop before a new one may start; otherwise two timers would both
        // write the close-time text and both trigger reloads.
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        //初始化
        mLineStatus.setVisibility(View.GONE);
        mTvStatusDescription.setVisibility(View.GONE);
        mClBusiness.setVisibility(View.GONE);
        mTvAgreeCancel.setVisibility(View.GONE);
        mTvModifyApplication.setVisibility(View.GONE);
        mTvApplicationCanceled.setVisibility(View.GONE);
        mTvMailed.setVisibility(View.GONE);
        // Type and status descriptions are joined with two spaces into the header line.
        mTvAfterSaleStatus.setText(String.format("%s  %s", result.getTypeDesc(), result.getStatusDesc()));
        // The timeout is compared with epoch milliseconds, so it is an absolute deadline. The
        // countdown starts only while that deadline is still in the future.
        if (result.getTimeout() > System.currentTimeMillis()) {
            countTimer = new CountDownUtil1();
            countTimer.start(result.getTimeout(), new CountDownUtil1.OnCountDownCallBack() {
                @Override
                public void onProcess(int day, int hour, int minute, int second) {
                    // Seconds are passed in but not shown; day=1, hour=2, minute=3 renders as
                    // "剩1天2小时3分自动关闭".
                    mTvAfterSaleCloseTime.setText(String.format("剩%s天%s小时%s分自动关闭", day, hour, minute));
                }

                @Override
                public void onFinish() {
                    // Once the deadline passes, the details are fetched again so the status
                    // reflects whatever the server decided at closing time.
                    mPresenter.getAfterDetails(afterOrderId);
                }

            });
        }
        GlideUtil.load(this, result.getRealProductPicture(), mIvProductImage);
        mTvProductTitle.setText(result.getProductTitle());
        mTvProductParams.setText(result.getSpecification());
        // Clearing first keeps repeated reloads from appending duplicate rows. Three rows follow,
        // always in this order: reason, apply time, order number.
        mLlRefundInformation.removeAllViews();
        mLlRefundInformation.addView(getExchangeInfoItemView(mLlRefundInformation, "换货原因", result.getReason()));
        mLlRefundInformation.addView(getExchangeInfoItemView(mLlRefundInformation, "申请时间", result.getApplyTime()));
        mLlRefundInformation.addView(getExchangeInfoItemView(mLlRefundInformation, "换货编号", result.getOrderNo()));
        // Status text is matched exactly against three values. Any other status shows only the
        // views that the reset above does not hide.
        String statusDesc = result.getStatusDesc();
        // Waiting for the merchant: show the explanation text with its divider, plus the revoke
        // and modify buttons.
        if ("待商家处理".equals(statusDesc)) {
            mLineStatus.setVisibility(View.VISIBLE);
            mTvStatusDescription.setVisibility(View.VISIBLE);
            mTvApplicationCanceled.setVisibility(View.VISIBLE);
            mTvModifyApplication.setVisibility(View.VISIBLE);
            mTvStatusDescription.setText("商家同意后：换货申请达成，请您及时退货；\n如商家拒绝或超时未处理，换货申请将关闭，您可以联系商家协调处理");
        } else if ("待买家退货".equals(statusDesc)) {
            mClBusiness.setVisibility(View.VISIBLE);
            mTvModifyApplication.setVisibility(View.VISIBLE);
            mTvMailed.setVisibility(View.VISIBLE);
            AfterSaleDetailsResult.ReturnAddressBean returnAddress = result.getReturnAddress();
            mTvBusinessAddress.setText(returnAddress.getAddress());
            mTvBusinessPhone.setText(returnAddress.getPhone());
            mTvBusinessRecipient.setText(returnAddress.getName());
        } else if ("待买家处理".equals(statusDesc)) {
            mTvAgreeCancel.setVisibility(View.VISIBLE);
            mTvModifyApplication.setVisibility(View.VISIBLE);
        }
        // The tips text is set after the status branches and applies to every status.
        mTvStatus.setText(result.getTips());
    }

    /**
     * Inflates one label/content row. Passing the parent with attachToRoot false gives the row the
     * parent's layout params without adding it, which leaves adding the row to the caller.
     */
    private View getExchangeInfoItemView(ViewGroup parent, String type, String content) {
        View inflate = getLayoutInflater().inflate(R.layout.item_after_sale_refund_info, parent, false);
        TextView mTvType = inflate.findViewById(R.id.tv_type);
        TextView mTvContent = inflate.findViewById(R.id.tv_content);
        mTvType.setText(type);
        mTvContent.setText(content);
        return inflate;
    }

    /**
     * After a successful cancel agreement, the details are refetched so the buttons match the new
     * status.
     */
    @Override
    public void agreeCancelSuccess() {
        toast("同意取消成功");
        mPresenter.getAfterDetails(afterOrderId);
    }

    @Override
    public void revokeApplySuccess() {
        toast("撤销申请成功");
        mPresenter.getAfterDetails(afterOrderId);
    }

    /**
     * Unlike failure, which only toasts, error also replaces the content with the error state.
     */
    @Override
    public void error(String msg) {
        mMsvStatusView.showError();
        toast(msg);
    }

    /**
     * Single handler for the six clickable views; the view id selects the action.
     */
    @OnClick({R.id.tl_negotiate_history, R.id.tv_call_customer_service, R.id.tv_agree_cancel, R.id.tv_modify_application, R.id.tv_application_canceled, R.id.tv_mailed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tl_negotiate_history:
                //协商历史
                Bundle bundle = new Bundle();
                bundle.putString("after_order_id", afterOrderId);
                startActivity(NegotiateHistoryActivity.class, bundle);
                break;
            case R.id.tv_call_customer_service:
                //联系客服
                HXIMUtil.openView(this);
                break;
            case R.id.tv_agree_cancel:
                //同意取消
                mPresenter.agreeCancel(afterOrderId);
                break;
            case R.id.tv_application_canceled:
                //撤销申请
                mPresenter.revokeApply(afterOrderId);
                break;
            case R.id.tv_modify_application:
                //修改申请
                ApplyForAfterSaleActivity.toThisActivity(this, 0, Enums.AfterEdit.MODIFY, Enums.AfterSaleType.EXCHANGE, afterOrderId);
                break;
            case R.id.tv_mailed:
                //填写物流信息
                ShipActivity.toThisActivity(this, afterOrderId, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown before the activity is torn down keeps its callbacks from
        // updating views or starting fetches afterwards.
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale_details_exchange;
    }
}
