/*
 * Shows one unpaid order, loaded by the id in the launching intent's "order_id" extra, and lets
 * the user pay, close, re-address or query it. initView reads the id and attaches an empty product
 * list, initData asks the presenter for the details, and getOrderDetailsSuccess fills every view
 * and starts a countdown whose end closes the screen. Address changes go out to the address
 * manager and come back through onActivityResult, then updateAddress, then a reload. The loaded
 * orderDetails is needed before paying, and countTimer is replaced on each load and stopped in
 * onDestroy.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.OrderDetailsAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.RadioListBottomSheetDialog1;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.CountDownUtil1;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleTypeActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitPayOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.WaitPayOrderDetailsPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results through the contract callbacks and countdown ticks through
 * OnCountDownCallBack; requests go out through mPresenter, built by createPresenter.
 */
public class WaitPayOrderDetailsActivity extends BaseMvpActivity<WaitPayOrderDetailsPresenter> implements WaitPayOrderDetailsContract.View, CountDownUtil1.OnCountDownCallBack {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_wait_pay_order_details;
    }

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_status)
    TextView tvOrderStatus;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.odv_order_details)
    OrderDetailsPriceInfoView odvOrderDetails;
    @BindView(R.id.plv_pay_location_view)
    PayLocationView plvLocationView;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy_order_number)
    TextView tvCopyOrderNumber;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_close_date)
    TextView tvCloseDate;
    /**
     * orderId is the string id sent in every presenter call; orderNo holds the number from the
     * last successful load.
     */
    private String orderId, orderNo;
    /**
     * Lets anonymous listeners pass this activity where a context or activity is expected.
     */
    private WaitPayOrderDetailsActivity self = this;
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Pairs the address-manager launch in onModifyAddress with its result in onActivityResult.
     */
    private static int REQUEST_CODE = 10800;
    /**
     * Set when an address change starts and read when the picked address returns, so both steps
     * use the same order.
     */
    private Long modifyOrderId;
    /**
     * Null until the first successful load; onGotoPayView ignores taps while it is null.
     */
    private OrderDetailsResult orderDetails;
    private AddressListResult modifyAddressInfo;
    /**
     * Countdown to the order's timeout; null until a load returns a deadline still in the future.
     */
    private CountDownUtil1 countTimer;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_primary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        Bundle extra = getIntent().getExtras();
        // With no extras, orderId stays null and is passed to the presenter as is.
        if (extra != null) {
            orderId = extra.getString("order_id");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive in getOrderDetailsSuccess.
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<>(), R.layout.item_my_order_payed, "");
        rvRecyclerView.setAdapter(orderDetailsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading state stays until getOrderDetailsSuccess shows content or empty, or failure
        // shows the error page.
        msvStatusView.showLoading();
        mPresenter.orderDetails(orderId);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both the empty page and the error page retry the same load.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.orderDetails(orderId);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.orderDetails(orderId);
            }
        });

        orderDetailsAdapter.setOnApplicationClickListener(new OrderDetailsAdapter.OnApplicationClickListener() {
            @Override
            public void onApplication(String orderProductId) {
                // Starts a return-of-goods request for the single product line whose id the
                // adapter reports.
                AfterSaleTypeActivity.toThisActivity(self, Enums.AfterSaleType.RETURN_OF_GOODS, orderProductId);
            }
        });

        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // The listener hands over an Object, so it is cast to a product row; null rows are
                // ignored.
                OrderDetailsResult.OrderProductListBean bean = (OrderDetailsResult.OrderProductListBean) object;
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", bean.getProductId());
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a confirmed result from the address picker; a cancelled pick leaves the
        // order unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                modifyAddressInfo = (AddressListResult) data.getSerializableExtra("address_info");
                if (modifyAddressInfo != null) {
                    showLoading();
                    // Sends the picked address id with the order saved in modifyOrderId;
                    // updateAddressSuccess then reloads the page.
                    mPresenter.updateAddress(modifyOrderId, Long.valueOf(modifyAddressInfo.getId()));
                }
            }
        }
    }

    @OnClick(R.id.tv_copy_order_number)
    public void onCopyOrderNumber() {
        // Does nothing while the order number is empty, for example before the first load.
        if (!TextUtils.isEmpty(tvOrderNumber.getText().toString())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("", tvOrderNumber.getText().toString()));
            toast("复制到剪切板");
        }
    }

    @Override
    public WaitPayOrderDetailsPresenter createPresenter() {
        return new WaitPayOrderDetailsPresenter();
    }

    @Override
    public void failure(String errorMsg) {
        // Load failures replace the whole page with the error view, whose click retries; error()
        // below only closes the loading dialog and keeps the content.
        msvStatusView.showError();
        toast(errorMsg);
    }

    @OnClick(R.id.tv_close_order)
    public void onCloseOrder() {
        showCancelOrderDialog();
    }

    @OnClick(R.id.tv_modify_address)
    public void onModifyAddress() {
        // Long.valueOf throws NumberFormatException if orderId is null or not a decimal number.
        modifyOrderId = Long.valueOf(orderId);
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        // Launches with flag 1 and waits for a result under REQUEST_CODE.
        startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
    }

    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView() {
        //联系客服
        HXIMUtil.openView(self);
    }

    @OnClick(R.id.tv_pay)
    public void onGotoPayView() {
        if (orderDetails != null) {
            // Passes the loaded total and timeout so the pay screen works from the same amount and
            // deadline.
            PayActivity.toThisActivity(self, PayActivity.FLAG_PAY, orderId, orderDetails.getOrderAmount().toString(), orderDetails.getTimeout());
        }
    }

    /**
     * 取消订单对话框
     */
    private void showCancelOrderDialog() {
        RadioListBottomSheetDialog1.getInstance(self)
                .setItems("我不想买了", "信息填写错误，重新拍", "卖家缺货", "同城见面交易", "其它原因")
                .setTitle("请选择取消订单的理由")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setBottomText("确定")
                .setOnCommitClickListener(new RadioListBottomSheetDialog1.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String cause, RadioListBottomSheetDialog1 dialog) {
                        // An empty reason keeps the dialog open and asks again; otherwise the
                        // chosen reason text itself is sent.
                        if (TextUtils.isEmpty(cause)) {
                            toast("请选取消理由");
                        } else {
                            dialog.dismiss();
                            showLoading();
                            mPresenter.closeOrder(orderId, cause);
                        }
                    }
                })
                .show();
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsResult result) {
        if (result == null) {
            msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
            this.orderDetails = result;
            // Timeout is compared with System.currentTimeMillis, so it is epoch milliseconds; a
            // deadline already passed starts no timer and leaves the close-date text unchanged.
            if (result.getTimeout() > System.currentTimeMillis()) {
                // stop the timer of an earlier load before starting a new one
                if (countTimer != null) {
                    countTimer.onDestroy();
                }
                countTimer = new CountDownUtil1();
                countTimer.start(result.getTimeout(), this);
            }
            tvOrderStatus.setText(result.getStatusDesc());
            orderNo = result.getOrderNo();
            plvLocationView.setTvPhone(result.getReceivePhone());
            plvLocationView.setTvAddress(result.getAddressDetail());
            plvLocationView.setTvUsername(result.getReceiveName());
            // Calls toString on each amount, so these values must be non-null in the result.
            odvOrderDetails.setTvFreigtht(result.getPostage().toString());
            odvOrderDetails.setTvProductTotalPrice(result.getProductPrice().toString());
            odvOrderDetails.setTvFavoravle(result.getDiscountAmount().toString());
            odvOrderDetails.setTvRebate(result.getUseRebate().toString());
            odvOrderDetails.setTvTotalPrice(result.getOrderAmount().toString());
            tvOrderNumber.setText(result.getOrderNo());
            tvCreateDate.setText(result.getOrderTime());
            // A null or empty product list leaves the rows from any earlier load in place.
            if (result.getOrderProductList() != null && !result.getOrderProductList().isEmpty()) {
                orderDetailsAdapter.clear();
                orderDetailsAdapter.addAll(result.getOrderProductList());
            }
        }
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void closeOrderSuccess(String message) {
        dismissLoading();
        toast(message);
        finish();
        // Posts a sticky 0 on EventBus after finishing, so subscribers for Integer events get it
        // even if they register later.
        EventBus.getDefault().postSticky(0);
    }

    @Override
    public void updateAddressSuccess(String message) {
        dismissLoading();
        toast("修改地址成功");
        // Reloads without the page-level loading view so the new address replaces the old in
        // place.
        mPresenter.orderDetails(orderId);
    }

    @Override
    public void onProcess(int day, int hour, int minute, int second) {
        // Shows days, hours and minutes only; a tick of 1, 2, 30, 15 reads "剩1天2小时30分自动关闭".
        tvCloseDate.setText(String.format("剩%s天%s小时%s分自动关闭", day, hour, minute));
    }

    @Override
    public void onFinish() {
        // When the countdown reaches the deadline the screen closes.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer from the last load before the activity is torn down; it is null if no
        // load started one.
        if (countTimer != null) {
            countTimer.onDestroy();
        }
        super.onDestroy();
    }
}
