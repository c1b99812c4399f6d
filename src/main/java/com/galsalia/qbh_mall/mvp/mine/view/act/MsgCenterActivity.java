package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.MsgCenterAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.MyRadioGroup;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.user.CountMsgResult;
import com.galsalia.qbh_mall.entity.user.MsgCenterListResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.ThematicDetailActivity;
import com.galsalia.qbh_mall.mvp.mine.contract.act.MsgCenterContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.MsgCenterPresenter;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsOnlyRefundActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsReturnedPurchaseActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CloseOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CompleteOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitPayOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitReceiptOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：消息中心
 */
public class MsgCenterActivity extends BaseMvpActivity<MsgCenterPresenter> implements MsgCenterContract.View, OnLoadMoreListener, OnRefreshListener {
    /**
     * Views below are assigned by MsgCenterActivity_ViewBinding and are null until binding has
     * run.
     */
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvMsgRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.mrg_msg_center_radio_group)
    MyRadioGroup mrgMsgCenterGroup;
    @BindView(R.id.tv_count_msg_system)
    TextView tvCountMsgSystem;
    @BindView(R.id.tv_count_msg_logistics)
    TextView tvCountMsgLogistics;
    @BindView(R.id.tv_count_msg_activity)
    TextView tvCountMsgActivity;

    private MsgCenterActivity self = this;

    private MsgCenterAdapter msgCenterAdapter;
    /**
     * One-based page index. Tab change, retry, pull-to-refresh and initData reset it to 1. Only
     * onLoadMore increases it.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Set before every list request. getMsgListSuccess uses it to replace or append rows, and
     * complete() uses it to close the refresh or the load-more indicator.
     */
    private boolean isRefresh;
    /**
     * The current tab's list type. The default matches the value the activity tab sends, so the
     * first load shows that tab.
     */
    private String type = "Specifal";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initMsgRecyclerView();
    }

    private void initMsgRecyclerView() {
        rvMsgRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts with an empty list. Rows arrive only through getMsgListSuccess.
        msgCenterAdapter = new MsgCenterAdapter(self, new ArrayList<>(), R.layout.item_msg_center);
        rvMsgRecyclerView.setAdapter(msgCenterAdapter);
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
        mrgMsgCenterGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_msg_center_activity) {
                    isRefresh = true;
                    // The assignments inside the call store the new type and page, so later
                    // load-more, retry and onResume requests use this tab.
                    mPresenter.getMsgList(type = "Specifal", pageNumber = 1, pageSize);
                } else if (checkedId == R.id.rb_msg_center_system) {
                    isRefresh = true;
                    mPresenter.getMsgList(type = "System", pageNumber = 1, pageSize);

                } else if (checkedId == R.id.rb_msg_center_logistics) {
                    isRefresh = true;
                    mPresenter.getMsgList(type = "Logistics", pageNumber = 1, pageSize);

                }
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                // Retry keeps the current tab but starts again from page 1.
                mPresenter.getMsgList(type, pageNumber = 1, pageSize);
            }
        });

        msgCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                MsgCenterListResult result = (MsgCenterListResult) item;
                // The message is marked read before any navigation, whatever its detail type.
                // Types with no branch below only get marked read.
                mPresenter.readMsg("" + result.getId());
                if (result.getDetailType().equals("Detail")) {
                    // The detail page is shown in a web view, and the message id is appended as
                    // the query parameter.
                    WebViewActivity.toThisActivity(self, result.getTitle(), BaseApi.BASE_API + "appUser/viewMsg.jhtml?id=" + result.getId());
                } else if (result.getDetailType().equals("Order")) {
                    // Order messages without a status open no screen.
                    if (result.getOrderStatus() == null) {
                        return;
                    }
                    // Each order status has its own details screen, and each one receives the
                    // detail id as a string under "order_id". Any other status opens nothing.
                    if (result.getOrderStatus().equals("WaitLogistics")) {
                        Intent intent1 = new Intent(self, WaitShipOrderDetailsActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("order_id", "" + result.getDetailId());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                    } else if (result.getOrderStatus().equals("WaitConfirm")) {
                        Intent intent3 = new Intent(self, WaitReceiptOrderDetailsActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("order_id", "" + result.getDetailId());
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                    } else if (result.getOrderStatus().equals("WaitComment")) {
                        Intent intent4 = new Intent(self, WaitEvaluationOrderDetailsActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("order_id", "" + result.getDetailId());
                        intent4.putExtras(bundle4);
                        startActivity(intent4);
                    } else if (result.getOrderStatus().equals("Complete")) {
                        Intent intent5 = new Intent(self, CompleteOrderDetailsActivity.class);
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("order_id", "" + result.getDetailId());
                        intent5.putExtras(bundle5);
                        startActivity(intent5);

                    } else if (result.getOrderStatus().equals("WaitPay")) {
                        Intent intent = new Intent(self, WaitPayOrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", "" + result.getDetailId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (result.getOrderStatus().equals("Cancel")) {
                        Intent intent2 = new Intent(self, CloseOrderDetailsActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("order_id", "" + result.getDetailId());
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                    }
                } else if (result.getDetailType().equals("After")) {
                    // After-sale screens receive the detail id under "after_order_id", not
                    // "order_id".
                    if (result.getAfterType().equals("Refund")) {
                        Intent intent = new Intent(self, AfterSaleDetailsOnlyRefundActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("after_order_id", result.getDetailId() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (result.getAfterType().equals("SaleReturn")) {
                        Intent intent = new Intent(self, AfterSaleDetailsReturnedPurchaseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("after_order_id", result.getDetailId() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if (result.getDetailType().equals("Profit")) {
                    startActivity(VoucherActivity.class);
                } else if (result.getDetailType().equals("VipAuth")) {
                    // VipAuth messages open no page
                } else if (result.getDetailType().equals("HomePage")) {
                    Intent intent = new Intent(self, MainActivity.class);
                    // With CLEAR_TOP, if MainActivity is already in the task, the activities above
                    // it, including this one, are finished and it comes to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (result.getDetailType().equals("Special")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("thematic_id", String.valueOf(result.getDetailId()));
                    startActivity(ThematicDetailActivity.class, bundle);
                } else if (result.getDetailType().equals("ProductDetail")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", String.valueOf(result.getDetailId()));
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public MsgCenterPresenter createPresenter() {
        return new MsgCenterPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // The first load shows the loading view and always asks for page 1.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getMsgList(type, pageNumber = 1, pageSize);
    }

    @Override
    public void failure(String message) {
        // Only failure switches to the error view, whose retry click reloads page 1. error() only
        // toasts and keeps the current content.
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void error(String message) {
        toast(message);
    }

    @Override
    public void getMsgListSuccess(List<MsgCenterListResult> result) {
        // A refresh replaces the whole list. An empty or null first page shows the empty view
        // instead.
        if (isRefresh) {
            if (result == null || result.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                msgCenterAdapter.clear();
                msgCenterAdapter.addAll(result);
            }
        } else {
            msvStatusView.showContent();
            // Load-more appends after the last row already shown.
            msgCenterAdapter.addAllAt(msgCenterAdapter.getItemCount(), result);
        }
    }

    @Override
    public void complete() {
        // Closes the indicator that matches the request kind recorded in isRefresh.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getCountMsgSuccess(CountMsgResult result) {
        // With no counts, all three badges are hidden. Otherwise each badge shows only when its
        // count is above zero.
        if (result == null) {
            tvCountMsgActivity.setVisibility(View.GONE);
            tvCountMsgLogistics.setVisibility(View.GONE);
            tvCountMsgSystem.setVisibility(View.GONE);
        } else {
            if (result.getSpecifal() > 0) {
                tvCountMsgActivity.setVisibility(View.VISIBLE);
                // The boxed count is printed as plain text, so 3 shows as "3".
                tvCountMsgActivity.setText(String.format("%s", (Integer) result.getSpecifal()));
            } else {
                tvCountMsgActivity.setVisibility(View.GONE);
            }
            if (result.getLogistics() > 0) {
                tvCountMsgLogistics.setVisibility(View.VISIBLE);
                tvCountMsgLogistics.setText(String.format("%s", (Integer) result.getLogistics()));
            } else {
                tvCountMsgLogistics.setVisibility(View.GONE);
            }
            if (result.getSystem() > 0) {
                tvCountMsgSystem.setVisibility(View.VISIBLE);
                tvCountMsgSystem.setText(String.format("%s", (Integer) result.getSystem()));
            } else {
                tvCountMsgSystem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void readMsgSuccess() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so badges and list state update after a message is
        // opened. The reload keeps the current type and starts again from page 1.
        mPresenter.getCountMsg();
        isRefresh = true;
        mPresenter.getMsgList(type, pageNumber = 1, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getMsgList(type, pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page advances before the request, so each load-more asks for the next page.
        pageNumber++;
        mPresenter.getMsgList(type, pageNumber, pageSize);
    }
}
