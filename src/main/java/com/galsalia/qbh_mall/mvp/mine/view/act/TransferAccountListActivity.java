/*
 * Shows a pull-to-refresh list of transfer accounts and hands the tapped one back to the screen
 * that opened it. The presenter's getAddressList is called on every onResume, on each
 * pull-to-refresh, and when the empty or error placeholder is tapped. The view callbacks success,
 * failure and complete then switch the MultiStatusView between loading, empty, error and content
 * states and stop the refresh animation. initListener uses the adapter that initView creates, so
 * initView must run first. A tapped row is returned as the "account_info" extra with RESULT_OK,
 * and the screen closes.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.TransferAccountListAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.TransferAccountResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.TransferAccountListContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.TransferAccountListPresenter;

import java.util.ArrayList;
import java.util.List;

public class TransferAccountListActivity extends BaseMvpActivity<TransferAccountListPresenter> implements TransferAccountListContract.View, OnRefreshListener {

    public static final int FLAG_SELECT = 1;
    public static final int FLAG_OTHER = 2;

    @BindView(R.id.rv_address_recycler_view)
    RecyclerView rvAddressRecyclerView;
    @BindView(R.id.tl_toolbar)
    com.galsalia.qbh_mall.common.widget.Toolbar tlToolbar;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    /**
     * Alias for this, passed as the Context when the layout manager and adapter are built.
     */
    private TransferAccountListActivity self = this;
    /**
     * True until the first onResume finishes its request. Only that first load shows the
     * full-screen loading state; later resumes reload quietly behind whatever is already showing.
     */
    private boolean isFirst = true;
    /**
     * Created with an empty list in initAddressRecyclerView. Its rows are only ever filled by
     * success().
     */
    private TransferAccountListAdapter transferAccountListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_transfer_account_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initAddressRecyclerView();
    }

    private void initAddressRecyclerView() {
        rvAddressRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The list starts empty, so nothing shows until the first successful load replaces it.
        transferAccountListAdapter = new TransferAccountListAdapter(self, new ArrayList<>(), R.layout.item_transfer_account);
        rvAddressRecyclerView.setAdapter(transferAccountListAdapter);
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
        //刷新监听
        srlRefreshLayout.setOnRefreshListener(this);
        //为状态设置点击监听
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the loading state before retrying, so the tapped placeholder is replaced
                // while the request runs. The result then arrives through success or failure like
                // any other load.
                msvStatusView.showLoading();
                mPresenter.getAddressList();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.getAddressList();
            }
        });
        //条目点击监听(返回选中的账户信息)
        transferAccountListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // This cast assumes the adapter passes each row's TransferAccountResult as the
                // clicked object.
                TransferAccountResult info = (TransferAccountResult) object;
                Intent intent = new Intent();
                // A caller that started this screen for a result reads the chosen account under
                // the key "account_info". putExtra only accepts it because TransferAccountResult
                // is Serializable or Parcelable.
                intent.putExtra("account_info", info);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public TransferAccountListPresenter createPresenter() {
        return new TransferAccountListPresenter();
    }

    @Override
    public void failure(String msg) {
        // Any failure replaces the whole screen with the error view, even if rows from an earlier
        // load were showing. Tapping the error view retries the load.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first open and again on every return to this screen, so the list is
        // reloaded each time it comes back into view.
        if (isFirst) {
            //如果是第一次显示则打开动态图效果
            msvStatusView.showLoading();
            mPresenter.getAddressList();
            isFirst = false;
        } else {
            //不是第一次打开就不打开动态图效果
            mPresenter.getAddressList();
        }
    }

    @Override
    public void success(List<TransferAccountResult> result) {
        // A null list and an empty list are treated the same way. In that case the adapter is left
        // untouched, so rows from an earlier load stay in it but are hidden behind the empty view.
        if (result == null || result.isEmpty()) {
            //接口成功，但数据为空，则显示空数据样式效果
            msvStatusView.showEmpty();
        } else {
            msvStatusView.showContent();
            // Clearing before addAll makes a reload replace the rows instead of appending
            // duplicates of them.
            transferAccountListAdapter.clear();
            transferAccountListAdapter.addAll(result);
        }
    }

    @Override
    public void complete() {
        // Ends the pull-to-refresh animation that onRefresh started.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No loading state is shown here, because the refresh header already shows progress.
        mPresenter.getAddressList();
    }
}
