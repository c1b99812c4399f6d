/*
 * Shows one order that is awaiting receipt and lets the user confirm receipt, open logistics, copy
 * the order number, reach customer service, start an after-sale request or open a product. The
 * order id is read from the launching intent in initView. initData and both retry handlers on the
 * status view ask the presenter for the order details, and the results arrive through the
 * contract's View callbacks below. getOrderDetailsSuccess fills the status, address, logistics,
 * price and date views and the product list. Confirming receipt goes through a prompt dialog, and
 * a successful confirm closes the screen.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleTypeActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.LookLogisticsInfoActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitReceiptOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.WaitReceiptOrderDetailsPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.OrderDetailsLogisticsView;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

import java.util.ArrayList;

public class WaitReceiptOrderDetailsActivity extends BaseMvpActivity<WaitReceiptOrderDetailsPresenter> implements WaitReceiptOrderDetailsContract.View {


    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_status)
    TextView tvOrderStatus;
    @BindView(R.id.odv_order_logistics)
    OrderDetailsLogisticsView odvOrderLogistics;
    @BindView(R.id.plv_pay_location_view)
    PayLocationView plvLocationView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.odv_order_details)
    OrderDetailsPriceInfoView odvOrderDetails;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy_order_number)
    TextView tvCopyOrderNumber;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_ship_date)
    TextView tvShipDate;
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Order id from the intent extras; it stays null when there are no extras and is still passed
     * to every presenter call and logistics screen.
     */
    private String orderId;
    private String orderNo;
    /**
     * Alias for this, so anonymous listeners can pass the activity where their own this would name
     * the listener.
     */
    private WaitReceiptOrderDetailsActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wait_receipt_order_details;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Colors the status bar with the primary color, switches it to dark icons and makes the
        // layout fit system windows.
        ImmersionBar.with(this).statusBarColor(R.color.color_primary).statusBarDarkFont(true).fitsSystemWindows(true).init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, orderId stays null and the details request below is still made.
        if (bundle != null) {
            orderId = bundle.getString("order_id");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is only filled once getOrderDetailsSuccess
        // receives products.
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<>(), R.layout.item_my_order_payed, "退款");
        rvRecyclerView.setAdapter(orderDetailsAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The loading state lasts until getOrderDetailsSuccess or failure replaces it.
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

        // The empty and error states both retry the same details request, showing loading again
        // first.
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
                // Each product row's action opens the after-sale type screen for all types, keyed
                // by that row's order product id.
                AfterSaleTypeActivity.toThisActivity(self, Enums.AfterSaleType.ALL, orderProductId);
            }
        });
        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The click data is cast to a product bean, and a null item opens nothing.
                OrderDetailsResult.OrderProductListBean model = (OrderDetailsResult.OrderProductListBean) data;
                if (model != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", model.getProductId());
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });

    }

    @OnClick(R.id.tv_confirm_receipt)
    public void onConfirmOrder() {
        showConfirmOrderDialog();
    }

    @OnClick(R.id.tv_check_deliver)
    public void onCheckDeliver() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        // Opens the same logistics screen as onGotoLogisticsView, keyed by orderId.
        startActivity(LookLogisticsInfoActivity.class, bundle);
    }

    /**
     * Builds a new prompt on each tap. The left button only dismisses it. The right button
     * dismisses it, shows the blocking loading indicator and asks the presenter to confirm receipt
     * for orderId.
     */
    private void showConfirmOrderDialog() {
        final PromptDialog dialog = new PromptDialog(self);
        dialog.setTitle("如确定已收到货，请确认收货，如未收到货，请谨慎确认");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                // This indicator is cleared by dismissLoading in error or confirmOrderSuccess.
                showLoading();
                mPresenter.confirmOrder(orderId);
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    @OnClick(R.id.tv_copy_order_number)
    public void onCopyOrderNumber() {
        // Copies only when the order number view has text, which happens after details have
        // loaded; the clip label is empty.
        if (!TextUtils.isEmpty(tvOrderNumber.getText().toString())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText("", tvOrderNumber.getText().toString());
            cmb.setPrimaryClip(data);
            toast("复制到剪切板");
        }
    }


    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView() {
        HXIMUtil.openView(self);
    }

    @Override
    public WaitReceiptOrderDetailsPresenter createPresenter() {
        return new WaitReceiptOrderDetailsPresenter();
    }

    @Override
    public void failure(String message) {
        // Replaces the content with the error state, whose click listener retries the request.
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsResult result) {
        // A null result shows the empty state, and the other views keep whatever they held.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        orderNo = result.getOrderNo();
        tvOrderStatus.setText(result.getStatusDesc());
        plvLocationView.setTvPhone(result.getReceivePhone());
        plvLocationView.setTvAddress(result.getAddressDetail());
        plvLocationView.setTvUsername(result.getReceiveName());
        odvOrderLogistics.setTvLogisicsProgress(result.getLogisticsInfo());
        odvOrderLogistics.setTvTime(result.getLogisticsTime());
        // The amounts are shown through their toString form with no extra formatting.
        odvOrderDetails.setTvFreigtht(result.getPostage().toString());
        odvOrderDetails.setTvProductTotalPrice(result.getProductPrice().toString());
        odvOrderDetails.setTvFavoravle(result.getDiscountAmount().toString());
        odvOrderDetails.setTvRebate(result.getUseRebate().toString());
        odvOrderDetails.setTvTotalPrice(result.getOrderAmount().toString());
        tvOrderNumber.setText(result.getOrderNo());
        tvCreateDate.setText(result.getOrderTime());
        tvPayDate.setText(result.getPayTime());
        tvShipDate.setText(result.getSendTime());
        // A null or empty product list leaves the adapter as it was; otherwise its rows are
        // replaced, not appended.
        if (result.getOrderProductList() == null || result.getOrderProductList().isEmpty()) {
            return;
        }
        orderDetailsAdapter.clear();
        orderDetailsAdapter.addAll(result.getOrderProductList());
    }


    @OnClick(R.id.odv_order_logistics)
    public void onGotoLogisticsView() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        startActivity(LookLogisticsInfoActivity.class, bundle);
    }


    @Override
    public void error(String message) {
        // Unlike failure, this leaves the status view unchanged and only clears the indicator set
        // by showLoading.
        dismissLoading();
        toast(message);
    }

    @Override
    public void confirmOrderSuccess(String message) {
        // After a confirmed receipt, the message is shown and the screen closes.
        dismissLoading();
        toast(message);
        finish();
    }

    @Override
    public void closeOrderSuccess(String message) {
        // Handled the same way as confirmOrderSuccess.
        dismissLoading();
        toast(message);
        finish();
    }
}
