/*
 * Shows the details of an order that is waiting for platform review. initView reads order_id from
 * the intent and sets up an empty product list. initData and the status view's retry clicks
 * request the details, and getOrderDetailsSuccess fills in the status, address, prices, order
 * number, dates and products. Changing the address opens the address manager for a result;
 * onActivityResult sends the chosen address to the presenter, and on success the details are
 * requested again. Other taps copy the order number, open customer service or a product, apply for
 * after-sale, or open the payment screen with the stored amount.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.galsalia.qbh_mall.mvp.mine.view.act.CommonPayActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitCheckOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.WaitCheckOrderDetailsPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

import java.util.ArrayList;

/**
 * 待审核-详情
 */
public class WaitCheckOrderDetailsActivity extends BaseMvpActivity<WaitCheckOrderDetailsPresenter> implements WaitCheckOrderDetailsContract.View {

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_status_tip)
    TextView tvOrderStatusTip;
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

    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Taken from the "order_id" extra and used for every details request; it stays null if the
     * extras are missing.
     */
    private String orderId;
    private WaitCheckOrderDetailsActivity self = this;
    private String orderNo;
    /**
     * Order amount as text; it is set only once details load, so onPayInfo forwards null if tapped
     * before that.
     */
    private String price;

    /**
     * Ties the startActivityForResult call in onModifyAddress to the check in onActivityResult.
     */
    private static int REQUEST_CODE = 10860;

    /**
     * Address chosen in the address manager; its id is sent with modifyOrderId to updateAddress.
     */
    private AddressListResult modifyAddressInfo;
    //修改收货地址
    private Long modifyOrderId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_primary)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; getOrderDetailsSuccess fills it once the details
        // arrive.
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<>(), R.layout.item_my_order_payed,"");
        rvRecyclerView.setAdapter(orderDetailsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the loading state before the request; the result leaves it through
        // getOrderDetailsSuccess or failure.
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
        // 空状态
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty and error states both retry the same way as initData: show loading,
                // then request the details again.
                msvStatusView.showLoading();
                mPresenter.orderDetails(orderId);
            }
        });
        // 错误状态
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.orderDetails(orderId);
            }
        });

        //申请售后
        orderDetailsAdapter.setOnApplicationClickListener(new OrderDetailsAdapter.OnApplicationClickListener() {
            @Override
            public void onApplication(String orderId) {
                // After-sale from this screen is always opened as RETURN_OF_GOODS, using the order
                // id the adapter passes.
                AfterSaleTypeActivity.toThisActivity(self, Enums.AfterSaleType.RETURN_OF_GOODS, orderId);
            }
        });

        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int postion) {
                // Items are cast to the product bean; a null item opens nothing.
                OrderDetailsResult.OrderProductListBean data = (OrderDetailsResult.OrderProductListBean) o;
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", data.getProductId());
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address manager counts, and only with an
        // "address_info" extra; cancelling leaves the address unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                modifyAddressInfo = (AddressListResult) data.getSerializableExtra("address_info");
                if (modifyAddressInfo != null) {
                    showLoading();
                    // modifyOrderId was stored in onModifyAddress before the address screen
                    // opened. The loading indicator shown here is cleared by updateAddressSuccess
                    // or error.
                    mPresenter.updateAddress(modifyOrderId, Long.valueOf(modifyAddressInfo.getId()));
                }

            }
        }
    }

    // 复制订单号
    @OnClick(R.id.tv_copy_order_number)
    public void onCopyOrderNumber() {
        // Copies only when an order number is shown, which is after the details have loaded.
        if (!TextUtils.isEmpty(tvOrderNumber.getText().toString())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("", tvOrderNumber.getText().toString());
            cmb.setPrimaryClip(cd);
            toast("复制到剪切板");
        }
    }

    @Override
    public WaitCheckOrderDetailsPresenter createPresenter() {
        return new WaitCheckOrderDetailsPresenter();
    }

    @Override
    public void failure(String errMsg) {
        // Switches the whole page to the error state, whose click retries the request.
        msvStatusView.showError();
        toast(errMsg);

    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsResult result) {
        // A null result shows the empty state, whose click also retries.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        //待审核
        tvOrderStatus.setText(result.getStatusDesc());
        tvOrderStatusTip.setText("请等待平台进行审核");
        // 保存数据
        orderNo = result.getOrderNo();
        //地址
        plvLocationView.setTvPhone(result.getReceivePhone());
        plvLocationView.setTvAddress(result.getAddressDetail());
        plvLocationView.setTvUsername(result.getReceiveName());

        //支付信息
        odvOrderDetails.setTvFreigtht(result.getPostage().toString());
        odvOrderDetails.setTvProductTotalPrice(result.getProductPrice().toString());
        odvOrderDetails.setTvFavoravle(result.getDiscountAmount().toString());

        odvOrderDetails.setTvTotalPrice(result.getOrderAmount().toString());
        // Stored for onPayInfo, which passes it on as "orderPrice".
        price = result.getOrderAmount().toString();

        tvOrderRemarks.setText(result.getBuyerRemark());
        tvOrderNumber.setText(result.getOrderNo());

        tvCreateDate.setText(result.getOrderTime());
        tvPayDate.setText(result.getPayTime());

        //产品
        if (result.getOrderProductList() != null && !result.getOrderProductList().isEmpty()) {
            // The list is replaced only when the new one is non-empty; a null or empty list leaves
            // the current items in place.
            orderDetailsAdapter.clear();
            orderDetailsAdapter.addAll(result.getOrderProductList());
        }
    }

    //联系客服
    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView() {
        HXIMUtil.openView(self);
    }

    //修改地址
    @OnClick(R.id.tv_modify_address)
    public void onModifyAddress() {
        // orderId must parse as a long here; Long.valueOf throws NumberFormatException for null or
        // non-numeric text.
        modifyOrderId = Long.valueOf(orderId);//记录下来订单id，修改地址后使用
        Bundle bundle = new Bundle();
        bundle.putInt("flag",1);
        startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
    }

    @OnClick(R.id.tv_pay_info)
    public void onPayInfo() {
        Intent intent = new Intent(this, CommonPayActivity.class);
        // The payment screen gets the "check" type, the order id and the amount saved from the
        // last details load.
        intent.putExtra("type", "check");
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPrice", price);
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wait_check_order_details;
    }

    @Override
    public void error(String errMsg) {
        // Used on the address-update path: it clears the loading indicator and leaves the page's
        // status view as it is.
        dismissLoading();
        toast(errMsg);
    }

    @Override
    public void updateAddressSuccess(String msg) {
        dismissLoading();
        toast("修改地址成功");
        // Reloads the details to show the new address; the status view is not set to loading
        // first, so the old content stays until the result arrives.
        mPresenter.orderDetails(orderId);
    }
}
