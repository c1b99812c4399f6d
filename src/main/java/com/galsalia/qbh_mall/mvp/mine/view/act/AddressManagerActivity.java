/*
 * Shows the user's saved addresses in a refreshable list, and also works as a picker when launched
 * with flag FLAG_SELECT. Every onResume asks the presenter for the list, so returning from the add
 * or edit screen reloads it; only the first load switches the status view to its loading state.
 * The presenter answers through success, failure and complete. success fills the adapter or shows
 * the empty state, failure shows the error state, and complete ends the pull-to-refresh animation.
 * The edit and add buttons open AddAddressActivity.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.AddressManagerAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AddressManagerContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.AddressManagerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理界面
 */

public class AddressManagerActivity extends BaseMvpActivity<AddressManagerPresenter> implements AddressManagerContract.View,
        OnRefreshListener {
    private AddressManagerActivity self = this;
    /**
     * Only FLAG_SELECT is compared in this class. With any other flag value, tapping a row does
     * nothing.
     */
    public static final int FLAG_SELECT = 0x01; //此界面作为选择请求
    public static final int FLAG_OTHER = 0x02; //上个界面

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar; //标题栏
    @BindView(R.id.iv_add_address)
    ImageView ivAddAddress; //添加地址按钮
    @BindView(R.id.rv_address_recycler_view)
    RecyclerView rvAddressRecyclerView; //地址列表
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout; //刷新布局

    private AddressManagerAdapter addressManagerAdapter;
    /**
     * Separates the first onResume, which shows the full loading view, from later ones, which
     * reload behind the current content.
     */
    private boolean isFirst = true;

    /**
     * Read from the "flag" extra. It is 0 when absent, which behaves like any value other than
     * FLAG_SELECT.
     */
    private int flag;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
        initAddressRecyclerView();
    }

    /**
     * 初始化地址recycler view
     */
    private void initAddressRecyclerView() {
        rvAddressRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list; success replaces its rows.
        addressManagerAdapter = new AddressManagerAdapter(self, new ArrayList<AddressListResult>(), R.layout.item_mine_address_manager);
        rvAddressRecyclerView.setAdapter(addressManagerAdapter);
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
        srlRefreshLayout.setOnRefreshListener(this);
        // The empty and error states offer the same retry: show loading and fetch the list again.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getAddressList();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getAddressList();
            }
        });
        addressManagerAdapter.setOnEditClickListener(new AddressManagerAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position, AddressListResult addressInfo) {
                //修改地址
                AddAddressActivity.toActivity(self, AddAddressActivity.TYPE_EDIT, addressInfo); //跳转
            }
        });
        addressManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // In select mode the caller receives the tapped address under "address_info", and
                // this screen closes with RESULT_OK.
                if (flag == FLAG_SELECT) {
                    AddressListResult addressInfo = (AddressListResult) o;
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("address_info", addressInfo);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches fetch the list; only the first shows the loading state.
        if (isFirst) {
            msvStatusView.showLoading();
            mPresenter.getAddressList(); //获取地址列表
            isFirst = false;
        } else {
            mPresenter.getAddressList(); //获取地址列表
        }
    }

    @OnClick(R.id.iv_add_address)
    public void onGotoAddAddressView() {
        //跳转到添加收货地址界面
        AddAddressActivity.toActivity(self, AddAddressActivity.TYPE_ADD, null);
    }

    @Override
    public AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenter();
    }

    @Override
    public void failure(String msg) {
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void success(List<AddressListResult> addressListResults) {
        // A null or empty result shows the empty state and leaves the adapter untouched.
        if (addressListResults == null || addressListResults.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }

        msvStatusView.showContent();
        // Clearing before addAll replaces the rows, so repeated reloads never duplicate them.
        addressManagerAdapter.clear();
        addressManagerAdapter.addAll(addressListResults);
    }

    @Override
    public void complete() {
        // Stops the pull-to-refresh indicator that onRefresh starts.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads without switching to the loading state. The result goes through
        // the same success and failure paths.
        mPresenter.getAddressList();
    }


}
