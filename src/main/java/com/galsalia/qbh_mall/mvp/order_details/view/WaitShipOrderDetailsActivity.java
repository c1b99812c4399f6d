/*
 * Shows one order that is waiting to ship. The order id comes from the launching intent's extras,
 * initData asks the presenter for the details, and the presenter answers through the contract
 * callbacks. Those callbacks fill the status view, price panel, address panel and product list.
 * Buttons let the user copy the order number, remind the seller to ship, open customer service or
 * change the address. Changing the address is a round trip: onModifyAddress stores the order id
 * and opens the address manager, onActivityResult sends the chosen address id with that stored id
 * to the presenter, and success reloads the details.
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
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleTypeActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitShipOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.WaitShipOrderDetailsPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

import java.util.ArrayList;

public class WaitShipOrderDetailsActivity extends BaseMvpActivity<WaitShipOrderDetailsPresenter> implements WaitShipOrderDetailsContract.View {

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
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks;

    /**
     * Read from the "order_id" extra and stays null when no extras are passed. It is reused for
     * every details reload, ship reminder and address change.
     */
    private String orderId;
    private OrderDetailsAdapter orderDetailsAdapter;
    private String orderNo;
    private AddressListResult modifyAddressInfo;
    /**
     * Numeric copy of orderId, taken when the address manager is opened, so onActivityResult has
     * the order id to pass to updateAddress.
     */
    private Long modifyOrderId;
    /**
     * onActivityResult checks this code to recognise the reply from the address manager.
     */
    private static int REQUEST_CODE = 10860;
    /**
     * Outer instance, used as the Context inside anonymous listeners, where this would refer to
     * the listener.
     */
    private WaitShipOrderDetailsActivity self = WaitShipOrderDetailsActivity.this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Gives the status bar the primary colour with dark icons; fitsSystemWindows pads the
        // content so it starts below the bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_primary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, and getOrderDetailsSuccess replaces its contents once details
        // arrive.
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<OrderDetailsResult.OrderProductListBean>(), R.layout.item_my_order_payed, "退款");
        rvRecyclerView.setAdapter(orderDetailsAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Loading stays on screen until a presenter callback switches the status view to content,
        // empty or error.
        msvStatusView.showLoading();
        mPresenter.orderDetails(orderId);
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
        // Retrying from the empty or error state repeats the same request that initData makes.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.orderDetails(orderId);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.orderDetails(orderId);
            }
        });

        // The per-item action opens the after-sale flow fixed to refund-only, using the id that
        // the adapter reports.
        orderDetailsAdapter.setOnApplicationClickListener(new OrderDetailsAdapter.OnApplicationClickListener() {
            @Override
            public void onApplication(String orderId) {
                AfterSaleTypeActivity.toThisActivity(self, Enums.AfterSaleType.ONLY_REFUND, orderId);
            }
        });

        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // Items are the product beans added in getOrderDetailsSuccess; a null item does
                // nothing.
                OrderDetailsResult.OrderProductListBean bean = (OrderDetailsResult.OrderProductListBean) item;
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
        // Both checks are needed because any activity started for a result lands here, so
        // cancelled or unrelated results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                modifyAddressInfo = (AddressListResult) data.getSerializableExtra("address_info");
                if (modifyAddressInfo != null) {
                    // Uses modifyOrderId, which onModifyAddress set before the address manager
                    // opened.
                    showLoading();
                    mPresenter.updateAddress(modifyOrderId, (long) modifyAddressInfo.getId());
                }
            }
        }
    }

    @OnClick(R.id.tv_copy_order_number)
    public void onCopyOrderNumber() {
        // Does nothing until the details have filled in the order number, so an empty clip is
        // never placed.
        if (!TextUtils.isEmpty(tvOrderNumber.getText().toString())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("", tvOrderNumber.getText().toString()));
            toast("复制到剪切板");

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wait_ship_order_details;
    }

    @Override
    public WaitShipOrderDetailsPresenter createPresenter() {
        return new WaitShipOrderDetailsPresenter();
    }


    @Override
    public void failure(String msg) {
        // Called for the details request. It switches the whole page to the error state, whose
        // click listener retries.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void error(String msg) {
        // Only hides the loading indicator; the page content stays as it was.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsResult data) {
        // A null response shows the empty state, whose click listener retries the request.
        if (data == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();

        tvOrderStatus.setText(data.getStatusDesc());
        orderNo = data.getOrderNo();
        plvLocationView.setTvPhone(data.getReceivePhone());
        plvLocationView.setTvAddress(data.getAddressDetail());
        plvLocationView.setTvUsername(data.getReceiveName());

        odvOrderDetails.setTvFreigtht(data.getPostage().toString());
        odvOrderDetails.setTvProductTotalPrice(data.getProductPrice().toString());
        odvOrderDetails.setTvFavoravle(data.getDiscountAmount().toString());
        odvOrderDetails.setTvRebate(data.getUseRebate().toString());
        odvOrderDetails.setTvTotalPrice(data.getOrderAmount().toString());
        tvOrderRemarks.setText(data.getBuyerRemark());
        tvOrderNumber.setText(data.getOrderNo());
        tvCreateDate.setText(data.getOrderTime());
        tvPayDate.setText(data.getPayTime());
        // With no products the method returns before clear, so rows from an earlier load stay in
        // the list.
        if (data.getOrderProductList() == null || data.getOrderProductList().isEmpty()) {
            return;
        }
        orderDetailsAdapter.clear();
        orderDetailsAdapter.addAll(data.getOrderProductList());
    }

    @OnClick(R.id.tv_remind_ship)
    public void onRemindShip() {
        // Without an order id from the intent there is nothing to send, so no loading is shown.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        showLoading();
        mPresenter.remindShip(orderId);
    }

    @Override
    public void remindShipSuccess(String msg) {
        dismissLoading();
        toast(msg);
    }

    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView() {
        HXIMUtil.openView(self);
    }

    @OnClick(R.id.tv_modify_address)
    public void onModifyAddress() {
        // Long.parseLong throws NumberFormatException unless orderId holds a decimal number.
        modifyOrderId = Long.parseLong(orderId);
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
    }

    @Override
    public void updateAddressSuccess(String msg) {
        dismissLoading();
        toast("修改地址成功");
        // Reloads the details so the address panel shows the new address. The status view is not
        // reset to loading, so the old content stays visible until the reply arrives.
        mPresenter.orderDetails(orderId);
    }

}
