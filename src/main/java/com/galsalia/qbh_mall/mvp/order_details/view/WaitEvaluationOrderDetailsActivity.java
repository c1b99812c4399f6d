/*
 * Shows the details of an order that is waiting for evaluation. initView reads the order id from
 * the launching intent and sets up an empty product list, and initData shows a loading state and
 * asks the presenter for the details. The presenter answers through getOrderDetailsSuccess or
 * failure. A successful result fills the status, address, logistics, price, order number and date
 * views, stores the order number and replaces the product list. Clicks open the logistics screen,
 * product details, after-sale type choice, customer service or evaluation release, or copy the
 * order number to the clipboard.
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
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseEvaluationActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.WaitEvaluationOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.WaitEvaluationOrderDetailsPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.OrderDetailsLogisticsView;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

import java.util.ArrayList;

/**
 * Acts as the contract's view for the presenter made in createPresenter. Each of its two result
 * callbacks ends the loading state that initData or a retry click starts.
 */
public class WaitEvaluationOrderDetailsActivity extends BaseMvpActivity<WaitEvaluationOrderDetailsPresenter> implements WaitEvaluationOrderDetailsContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

    /**
     * Switches between loading, content, empty and error states; its empty and error click
     * listeners both retry the load.
     */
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

    /**
     * Created in initView, so it must exist before initListener registers its click listeners on
     * it.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    //订单Id
    private String orderId;
    //订单号
    private String orderNo;

    /**
     * Lets the anonymous listeners pass this activity as a context without qualifying this.
     */
    private WaitEvaluationOrderDetailsActivity self = this;
    @Override
    public WaitEvaluationOrderDetailsPresenter createPresenter() {
        return new WaitEvaluationOrderDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wait_evaluation_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Colours the status bar with the primary colour, uses dark icons on it, and fits the
        // layout below the system bars.
        ImmersionBar.with(this).statusBarColor(R.color.color_primary).statusBarDarkFont(true).fitsSystemWindows(true).init();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // orderId stays null when the activity starts without extras, and that null is then
            // sent to every details request and to the logistics screen.
            orderId = bundle.getString("order_id");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is only filled in getOrderDetailsSuccess.
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<>(), R.layout.item_my_order_payed, "申请售后");
        rvRecyclerView.setAdapter(orderDetailsAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Loading is shown before the request, so the status view covers the page until a
        // presenter callback switches it.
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
        // Empty and error states retry the same way: back to loading, then a new details request
        // for the same orderId.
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

        // The adapter reports an after-sale request with the order item id, which is passed on
        // together with Enums.AfterSaleType.ALL.
        orderDetailsAdapter.setOnApplicationClickListener(new OrderDetailsAdapter.OnApplicationClickListener() {
            @Override
            public void onApplication(String orderItemId) {
                AfterSaleTypeActivity.toThisActivity(self, Enums.AfterSaleType.ALL,orderItemId);
            }
        });
        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The item data is cast to a product bean; a null item is ignored, otherwise the
                // numeric product id is turned into text, e.g. 123 becomes "123", and sent as
                // product_id.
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
        // The error state replaces loading and the message is also shown as a toast; tapping the
        // error view retries.
        msvStatusView.showError();
        toast(msg);
    }
    //查看物流信息
    @OnClick({R.id.tv_look_logistics, R.id.odv_order_logistics})
    public void onGotoLogisticsView(){
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        startActivity(LookLogisticsInfoActivity.class, bundle);
    }

    //复制订单编号
    @OnClick(R.id.tv_copy_order_number)
    public void onCopyOrderNumber() {
        // Copies only when a number is shown, which happens after a successful load; the clip is
        // given an empty label.
        if (!TextUtils.isEmpty(tvOrderNumber.getText().toString())) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("", tvOrderNumber.getText().toString()));
            toast("复制到剪切板");
        }
    }

    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView(){
        HXIMUtil.openView(self);
    }

    @OnClick(R.id.tv_comment)
    public void onGotoCommentView(){
        // orderNo stays null until getOrderDetailsSuccess stores it, so a tap before a successful
        // load, or with an empty order number, only shows a toast.
        if(TextUtils.isEmpty(orderNo)){
            toast("订单号为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_no", orderNo);
        startActivity(ReleaseEvaluationActivity.class,bundle);
    }
    @Override
    public void getOrderDetailsSuccess(OrderDetailsResult result) {
        // A null result counts as no data: the empty state is shown, and its click listener can
        // retry.
        if (null == result){
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // Kept for the evaluation button, which sends it as order_no.
        orderNo = result.getOrderNo();
        //订单状态描述
        tvOrderStatus.setText(result.getStatusDesc());

        //收货人电话
        plvLocationView.setTvPhone(result.getReceivePhone());
        //详细地址
        plvLocationView.setTvAddress(result.getAddressDetail());
        //收货人姓名
        plvLocationView.setTvUsername(result.getReceiveName());
        //物流进度
        odvOrderLogistics.setTvLogisicsProgress(result.getLogisticsInfo());
        //物流信息产生时间
        odvOrderLogistics.setTvTime(result.getLogisticsTime());

        //设置运费
        odvOrderDetails.setTvFreigtht(result.getPostage().toString());
        //设置商品总价
        odvOrderDetails.setTvProductTotalPrice(result.getProductPrice().toString());
        //设置优惠
        odvOrderDetails.setTvFavoravle(result.getDiscountAmount().toString());
        //设置返利
        odvOrderDetails.setTvRebate(result.getUseRebate().toString());
        //设置总价
        odvOrderDetails.setTvTotalPrice(result.getOrderAmount().toString());
        //订单编号
        tvOrderNumber.setText(result.getOrderNo());
        //创建时间
        tvCreateDate.setText(result.getOrderTime());
        //付款时间
        tvPayDate.setText(result.getPayTime());
        //发货日期
        tvShipDate.setText(result.getSendTime());
        //签收日期
        tvReceiptDate.setText(result.getReceiveTime());
        // When the product list is null or empty, the adapter keeps whatever it held before; on a
        // first load the list stays empty.
        if(null == result.getOrderProductList() || result.getOrderProductList().isEmpty()){
            return;
        }
        // Clearing before addAll makes a reload show the new list instead of appending to the old
        // rows.
        orderDetailsAdapter.clear();
        orderDetailsAdapter.addAll(result.getOrderProductList());

    }
}
