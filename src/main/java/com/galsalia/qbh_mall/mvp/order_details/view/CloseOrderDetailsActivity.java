/*
 * Shows one order's details for an order id taken from the launching intent. The presenter loads
 * the order and calls back getOrderDetailsSuccess, which fills the status, address, price
 * breakdown, order number, date and product list. The multi-status view switches between loading,
 * error, empty and content, and tapping its error or empty state repeats the same request. Delete
 * and cancel go through confirmation dialogs before calling the presenter, and retry opens the
 * payment screen. initListener attaches callbacks to the adapter that initView creates, so
 * initView must run first.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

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
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.dialog.RadioListBottomSheetDialog1;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.order.OrderDetailsResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleTypeActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CommonPayActivity;
import com.galsalia.qbh_mall.mvp.order_details.contract.CloseOrderDetailsContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.CloseOrderDetailsPresenter;
import com.galsalia.qbh_mall.utils.Enums;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;
import com.galsalia.qbh_mall.widget.OrderDetailsPriceInfoView;
import com.galsalia.qbh_mall.widget.PayLocationView;

import java.util.ArrayList;

/**
 * 订单详情界面
 *
 */

public class CloseOrderDetailsActivity extends BaseMvpActivity<CloseOrderDetailsPresenter>
                                                   implements CloseOrderDetailsContract.View {

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tv_status)
    TextView tvOrderStatus;  // 订单状态
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;  // 商品列表
    @BindView(R.id.odv_order_details)
    OrderDetailsPriceInfoView odvOrderDetails;     // 商品价格明细
    @BindView(R.id.plv_pay_location_view)
    PayLocationView plvLocationView;   // 收货地址
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;  // 订单号
    @BindView(R.id.tv_copy_order_number)
    TextView tvCopyOrderNumber;  // 复制订单号
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;   // 订单创建时间
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;  //删除订单
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;  //取消订单
    @BindView(R.id.tv_retry)
    TextView tvRetry;  //重新支付

    /**
     * Read from the "order_id" extra. It stays null when the intent has no extras and is still
     * passed as is to every presenter request and to the payment screen.
     */
    private String orderId;

    private OrderDetailsAdapter orderDetailsAdapter;

    private String orderNo;
    /**
     * Alias for this, used inside anonymous listeners where a bare this would refer to the
     * listener object.
     */
    private CloseOrderDetailsActivity self = this;
    /**
     * Order amount as text, captured in getOrderDetailsSuccess and forwarded by onRetry. It is
     * null until details have loaded successfully.
     */
    private String orderPrice;

    @Override
    public CloseOrderDetailsPresenter createPresenter() {
        return new CloseOrderDetailsPresenter();
    }

    /**
     * Load failure switches to the error state, whose tap handler reissues orderDetails with the
     * same id.
     */
    @Override
    public void failure(String error) {
        msvStatusView.showError();
        // 发生错误直接显示
        toast(error);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Colours the status bar, uses dark status-bar icons and pads the layout so content stays
        // below the bar.
        ImmersionBar.with(this).
                statusBarColor(R.color.color_primary).
                statusBarDarkFont(true).
                fitsSystemWindows(true).init();
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the id is read only when a
        // bundle exists.
        if(bundle != null){
            orderId = bundle.getString("order_id");
        }
        // 设置样式
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<>(), R.layout.item_my_order_payed,"");
        rvRecyclerView.setAdapter(orderDetailsAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_close_order_details;
    }

    @Override
    public void initListener() {
        super.initListener();
        // 设置监听
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

        // An after-sale request for one product line opens the after-sale type screen with the ALL
        // type and that line's id.
        orderDetailsAdapter.setOnApplicationClickListener(new OrderDetailsAdapter.OnApplicationClickListener() {
            @Override
            public void onApplication(String orderProductId) {
                AfterSaleTypeActivity.toThisActivity(self,Enums.AfterSaleType.ALL,orderProductId);
            }
        });
        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The adapter hands back an Object, which is cast to the order product bean; a
                // null item opens nothing.
                OrderDetailsResult.OrderProductListBean data = (OrderDetailsResult.OrderProductListBean)item;
                if(data!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id",data.getProductId());
                    startActivity(ProductDetailsActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The loading state is set before the request, and the presenter's callback replaces it
        // with content, empty or error.
        msvStatusView.showLoading();
        mPresenter.orderDetails(orderId);
    }

    @OnClick(R.id.tv_copy_order_number)
    public void onCopyOrderNumber(){
        // The number view is empty until details load, so a tap before then copies nothing and
        // shows no toast.
        if(!TextUtils.isEmpty(tvOrderNumber.getText().toString())){
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("", tvOrderNumber.getText().toString());
            cm.setPrimaryClip(mClipData);
            toast("复制到剪切板");
        }
    }

    @OnClick(R.id.tv_call_customer_service)
    public void onGotoCustomerView(){
        HXIMUtil.openView(self);
    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsResult result) {
        // A null result is treated as "no order" and shows the empty state, whose tap retries the
        // load.
        if(result == null){
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        tvOrderStatus.setText(result.getStatusDesc());
        orderNo = result.getOrderNo();
        // 收货人电话、地址、收货人名字
        plvLocationView.setTvPhone(result.getReceivePhone());
        plvLocationView.setTvAddress(result.getAddressDetail());
        plvLocationView.setTvUsername(result.getReceiveName());
        // 商品信息
        odvOrderDetails.setTvFreigtht(result.getPostage().toString());
        odvOrderDetails.setTvProductTotalPrice(result.getProductPrice().toString());
        odvOrderDetails.setTvFavoravle(result.getDiscountAmount().toString());
        odvOrderDetails.setTvTotalPrice(result.getOrderAmount().toString());
        // Kept for onRetry, which sends the same amount text that is shown as the total.
        this.orderPrice = result.getOrderAmount().toString();
        // 订单信息--订单号以及订单的创建时间等
        tvOrderNumber.setText(result.getOrderNo());
        tvCreateDate.setText(result.getOrderTime());
        // 如果有数据就设置
        if(result.getOrderProductList() !=null && !result.getOrderProductList().isEmpty()){
            orderDetailsAdapter.clear();
            orderDetailsAdapter.addAll(result.getOrderProductList());
        }

        // Order type 2 reveals the retry-payment button; this method only ever makes it visible
        // and never hides it again.
        if(result.getOrderType() == 2){
            tvRetry.setVisibility(View.VISIBLE);
        }
        // The status text is compared exactly with "已关闭". On a match, cancel is shown and delete
        // is hidden; any other status shows delete and hides cancel.
        if(result.getStatusDesc().equals("已关闭")){
            tvDeleteOrder.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.VISIBLE);
        }else{
            tvDeleteOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_delete_order)
    public void onGotoLogisticsView(){
        // The delete button leads here; the order is deleted only after the dialog is confirmed.
        showDeleteOrderDialog(orderId);
    }

    @OnClick(R.id.tv_cancel_order)
    public void onCancelOrder(){
        showCancelOrderDialog(orderId);
    }

    @OnClick(R.id.tv_retry)
    public void onRetry(){
        // Opens the payment screen with type "add", the order id and the saved amount text; the
        // amount is null if details never loaded.
        Intent intent = new Intent(this,CommonPayActivity.class);
        intent.putExtra("type","add");
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderPrice",orderPrice);
        startActivity(intent);
    }


    private void showDeleteOrderDialog(String orderId) {
        // A new dialog is built on every call. Its right button dismisses it, shows loading and
        // asks the presenter to delete; the outcome arrives via deleteOrderSuccess or error.
        final PromptDialog dialog = new PromptDialog(self);
        dialog.setTitle("删除订单提示");
        dialog.setMessage("确认删除订单?");
        dialog.setLeftText("取消");
        dialog.setRightText("删除");
        // 右边一般都是确定
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                showLoading();
                mPresenter.deleteOrder(orderId);
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    private void showCancelOrderDialog(final String orderId) {
        // Offers five fixed reasons. The chosen text is sent as the close reason, and the outcome
        // arrives via closedOrderSuccess or error.
        RadioListBottomSheetDialog1.getInstance(this)
                .setItems("我不想买了","信息填写错误，重新拍","卖家缺货","同城见面交易","其它原因")
                .setTitle("请选择取消订单的理由")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setBottomText("确定")
                .setOnCommitClickListener(new RadioListBottomSheetDialog1.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String reason, RadioListBottomSheetDialog1 dialog) {
                        // Committing with no reason selected only shows a toast and leaves the
                        // sheet open.
                        if(TextUtils.isEmpty(reason)){
                            toast("请选取消理由");
                            return;
                        }
                        dialog.dismiss();
                        showLoading();
                        mPresenter.closedOrder(orderId,reason);
                    }
                })
                .show();
    }

    /**
     * Action errors (delete or close) only show the message and leave the current screen content
     * in place.
     */
    @Override
    public void error(String error) {
        toast(error);
    }

    @Override
    public void deleteOrderSuccess(String result) {
        // After a successful delete this screen closes, since the order no longer exists.
        toast("删除成功");
        finish();
    }

    @Override
    public void closedOrderSuccess(String result) {
        // The server's reply text is shown as the toast, and the screen closes.
        toast(result);
        finish();
    }
}
