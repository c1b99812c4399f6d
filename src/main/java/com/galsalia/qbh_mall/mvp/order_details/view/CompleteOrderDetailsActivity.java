/*
 * Shows one finished order, loaded by the id in the intent extra "order_id", and lets the user
 * open logistics, copy the order number, reach customer service, open a product, or start an
 * after-sale request for one item. initView reads the id and builds the adapter, and initData
 * shows the loading page and asks the presenter for details. The presenter answers through
 * getOrderDetailsSuccess or failure. The stored orderId is reused by every reload and by the
 * logistics screen. The adapter made in initView must exist before initListener attaches its
 * callbacks.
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
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleTypeActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.LookLogisticsInfoActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.CompleteOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.CompleteOrderDetailsPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.OrderDetailsLogisticsView;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

import java.util.ArrayList;

/**
 * 已完成订单详情。按 intent 里的 "order_id" 加载订单，只读：查看物流、复制订单号、联系客服、商品申请售后。
 */
public class CompleteOrderDetailsActivity extends BaseMvpActivity<CompleteOrderDetailsPresenter> implements CompleteOrderDetailsContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    @BindView(R.id.tv_status)
    TextView tvOrderStatus;
    //物流信息
    @BindView(R.id.odv_order_logistics)
    OrderDetailsLogisticsView odvOrderLogistics;

    //地址信息布局
    @BindView(R.id.plv_pay_location_view)
    PayLocationView plvLocationView;

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    @BindView(R.id.odv_order_details)
    OrderDetailsPriceInfoView odvOrderDetails;
    //订单编号
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    //复制订单编号
    @BindView(R.id.tv_copy_order_number)
    TextView tvCopyOrderNumber;
    //创建时间
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    //付款时间
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    //发货日期
    @BindView(R.id.tv_ship_date)
    TextView tvShipDate;
    //签收日期
    @BindView(R.id.tv_receipt_date)
    TextView tvReceiptDate;

    private OrderDetailsAdapter orderDetailsAdapter;
    //订单Id
    private String orderId;

    /**
     * Lets the anonymous listeners below pass the activity, since a plain this inside them refers
     * to the listener object.
     */
    private CompleteOrderDetailsActivity self = this;

    @Override
    public CompleteOrderDetailsPresenter createPresenter() {
        return new CompleteOrderDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_complete_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Colours the status bar with the primary colour and switches to dark icons.
        // fitsSystemWindows pads the content so it does not sit under the bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_primary).statusBarDarkFont(true).fitsSystemWindows(true).init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, orderId stays null, and that null is what every presenter call below
        // receives.
        if (null != bundle) {
            orderId = bundle.getString("order_id");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so rows appear only through getOrderDetailsSuccess. The
        // string argument reads 申请售后 (apply for after-sale).
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<>(), R.layout.item_my_order_payed, "申请售后");
        rvRecyclerView.setAdapter(orderDetailsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The loading page gives the screen a state until the presenter reports success or
        // failure.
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
        // 空页面和错误页点击重新加载
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each retry repeats the first request with the same stored orderId.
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
            public void onApplication(String orderItemId) {
                // self is passed because this here would be the listener, not a Context.
                AfterSaleTypeActivity.toThisActivity(self, Enums.AfterSaleType.ALL, orderItemId);
            }
        });
        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The adapter hands back the clicked row's bean, and a null item is ignored.
                // Otherwise the product id is turned into text (42 becomes "42") under
                // "product_id", the same key JPushUtil uses for this screen.
                OrderDetailsResult.OrderProductListBean orderProductListBean = (OrderDetailsResult.OrderProductListBean) data;
                if (null != orderProductListBean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", orderProductListBean.getProductId() + "");
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void failure(String msg) {
        // Replaces whatever is shown, including existing rows, with the error page, whose click
        // retries. The message also appears as a toast.
        msvStatusView.showError();
        toast(msg);
    }

    //查看物流信息
    @OnClick({R.id.tv_look_logistics, R.id.odv_order_logistics})
    public void onGotoLogisticsView() {
        // Both the logistics link and the logistics panel land here, and the next screen gets the
        // same order id under "order_id".
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        startActivity(LookLogisticsInfoActivity.class, bundle);
    }

    //复制订单编号
    @OnClick(R.id.tv_copy_order_number)
    public void onCopyOrderNumber() {
        // Copies only when the order number field has text, which is set once details load, so an
        // earlier tap does nothing. The clip's label is empty and its content is the number as
        // plain text.
        if (!TextUtils.isEmpty(tvOrderNumber.getText().toString())) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("", tvOrderNumber.getText().toString()));
            toast("复制到剪切板");
        }
    }

    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView() {
        HXIMUtil.openView(self);
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsResult result) {
        // A null result shows the empty page, whose click reloads, and every field keeps its
        // previous value.
        if (null == result) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        //订单状态描述
        tvOrderStatus.setText(result.getStatusDesc());

        //收货人电话、详细地址、收货人姓名
        plvLocationView.setTvPhone(result.getReceivePhone());
        plvLocationView.setTvAddress(result.getAddressDetail());
        plvLocationView.setTvUsername(result.getReceiveName());
        //物流进度及时间
        odvOrderLogistics.setTvLogisicsProgress(result.getLogisticsInfo());
        odvOrderLogistics.setTvTime(result.getLogisticsTime());

        //运费、商品总价、优惠、返利、总价
        odvOrderDetails.setTvFreigtht(result.getPostage().toString());
        odvOrderDetails.setTvProductTotalPrice(result.getProductPrice().toString());
        odvOrderDetails.setTvFavoravle(result.getDiscountAmount().toString());
        odvOrderDetails.setTvRebate(result.getUseRebate().toString());
        odvOrderDetails.setTvTotalPrice(result.getOrderAmount().toString());
        //订单编号、创建、付款、发货、签收时间
        tvOrderNumber.setText(result.getOrderNo());
        tvCreateDate.setText(result.getOrderTime());
        tvPayDate.setText(result.getPayTime());
        tvShipDate.setText(result.getSendTime());
        tvReceiptDate.setText(result.getReceiveTime());
        // With no product lines the method returns before touching the adapter, so rows from an
        // earlier load stay as they were.
        if (null == result.getOrderProductList() || result.getOrderProductList().isEmpty()) {
            return;
        }
        // clear followed by addAll replaces the rows instead of appending them, so a reload does
        // not duplicate items.
        orderDetailsAdapter.clear();
        orderDetailsAdapter.addAll(result.getOrderProductList());
    }
}
