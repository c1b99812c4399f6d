/*
 * Shows the user's collected products as a paged, pull-to-refresh list. From it the user can open
 * a product, remove one row through the adapter's delete callback, or enter edit mode to select
 * several rows and remove them after a confirmation dialog. Every load goes through the
 * presenter's getCollection with pageNumber and pageSize, and the answer comes back through
 * getCollectionListSuccess, failure and complete. The isRefresh flag, set just before each
 * request, decides whether the answer replaces or extends the list and which spinner is finished.
 * Edit mode is held only in the toolbar's right-hand text: while it reads the edit string, the
 * list is in normal mode.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.MyCollectionAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.SkidRecyclerView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.product.MyCollectionResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CollectionContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.CollectionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏页面
 */
public class CollectionActivity extends BaseMvpActivity<CollectionPresenter> implements CollectionContract.View,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.rv_collection_recycler_view)
    SkidRecyclerView rvCollectionRecyclerView;
    @BindView(R.id.tv_cancel_collection)
    TextView tvCancelCollection;
    @BindView(R.id.cb_all_selected)
    CheckBox cbAllSelect;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Last page requested. Every full reload resets it to 1, and onLoadMore pre-increments it, so
     * after the first load, two load-mores ask for pages 2 and 3.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * True while the outstanding request is a first-page reload and false for a load-more.
     * getCollectionListSuccess and complete read it, so it must be set before each getCollection
     * call.
     */
    private boolean isRefresh;
    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Lets the anonymous listeners below reach the activity, where this would mean the listener
     * itself.
     */
    private CollectionActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initCollectionRecyclerView();
    }

    /**
     * 初始化我的收藏RecyclerView
     */
    private void initCollectionRecyclerView() {
        rvCollectionRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list; rows arrive later through addAll in
        // getCollectionListSuccess.
        myCollectionAdapter = new MyCollectionAdapter(self, new ArrayList<MyCollectionResult>(), R.layout.item_collection_list);
        rvCollectionRecyclerView.setAdapter(myCollectionAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows the loading state and reloads page 1; the assignment inside the call
        // argument resets paging at the same time.
        msvStatusView.showLoading();
        isRefresh = true;
        mPresenter.getCollection(pageNumber = 1, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                onReturnHandler();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is refused while the adapter has no rows.
                if (myCollectionAdapter.getItemCount() <= 0) {
                    toast("没有收藏的商品");
                    return;
                }
                rvCollectionRecyclerView.closeMenu();
                // The toolbar text is the mode state. The edit string means normal mode, so a
                // press switches into edit mode and shows the bottom bar. Otherwise the press
                // leaves edit mode and clears every selection and the select-all box.
                if (tlToolbar.getRightText().equals(getResources().getString(R.string.edit))) {
                    tlToolbar.setRightText(getResources().getString(R.string.complete));
                    rlBottomLayout.setVisibility(View.VISIBLE);
                    myCollectionAdapter.openEditMode(true);
                } else {
                    tlToolbar.setRightText(getResources().getString(R.string.edit));
                    rlBottomLayout.setVisibility(View.GONE);
                    myCollectionAdapter.openEditMode(false);
                    myCollectionAdapter.cancelAllSelected();
                    cbAllSelect.setChecked(false);
                }
            }
        });
        // 全选按钮点击
        cbAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state here, because a CheckBox toggles itself
                // before its click listener runs.
                if (cbAllSelect.isChecked()) {
                    myCollectionAdapter.checkedAll();
                } else {
                    myCollectionAdapter.cancelAllSelected();
                }
            }
        });

        // Keeps the select-all box in step when the adapter reports whether every row is selected.
        // setChecked does not fire the click listener above, so the two cannot trigger each other.
        myCollectionAdapter.setOnIsAllSelectedListener(new MyCollectionAdapter.OnIsAllSelectedListener() {
            @Override
            public void onAllSelected(boolean isAllSelected) {
                cbAllSelect.setChecked(isAllSelected);
            }
        });

        myCollectionAdapter.setOnDeleteListener(new MyCollectionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View v, int pos, String collectId) {
                // Single-row removal wraps the one id in a list and passes the row position, so
                // cancelCollectionSuccess removes just that row.
                List<String> collectIds = new ArrayList<String>();
                collectIds.add(collectId);
                mPresenter.cancelCollection(collectIds, pos);
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // The empty and error views both retry the same way onResume loads: loading state, then
        // page 1.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCollection(pageNumber = 1, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getCollection(pageNumber = 1, pageSize);
            }
        });
        myCollectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj, int pos) {
                MyCollectionResult myCollectionResult = (MyCollectionResult) obj;
                if (myCollectionResult != null) {
                    Bundle bundle = new Bundle();
                    // String concatenation turns the product id into text for the bundle.
                    bundle.putString("product_id", myCollectionResult.getProductId()+"");
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Toolbar左侧按钮动作和back键监听
     */
    private void onReturnHandler() {
        // Back and the toolbar's left button leave the screen only in normal mode. In edit mode
        // they only exit edit mode, with the same reset as the right button.
        if (tlToolbar.getRightText().equals(getResources().getString(R.string.edit))) {
            super.onBackPressed();
        } else {
            tlToolbar.setRightText(getResources().getString(R.string.edit));
            rlBottomLayout.setVisibility(View.GONE);
            myCollectionAdapter.openEditMode(false);
            myCollectionAdapter.cancelAllSelected();
            cbAllSelect.setChecked(false);
        }
    }

    /**
     * 显示取消收藏框
     */
    private void showCancelCollectionDialog() {
        final PromptDialog delDialog = new PromptDialog(self);
        delDialog.setTitle("确定取消收藏该商品吗?");
        // The right button confirms the removal, and the left button only closes the dialog.
        delDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                delDialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                // Every selected id is sent with position -1, which cancelCollectionSuccess reads
                // as a batch removal and answers with a full reload.
                List<String> collectIds = myCollectionAdapter.getSelectedAll();
                // The ids are joined with a trailing comma each only for the debug log, for
                // example "a,b," for two ids; the presenter receives the list itself.
                StringBuffer collectIds1 = new StringBuffer();
                for (int i = 0; i < collectIds.size(); i++) {
                    collectIds1.append(collectIds.get(i) + ",");
                }
                Logger.get().d(collectIds1.toString());
                mPresenter.cancelCollection(collectIds, -1);
                delDialog.dismiss();
            }
        });
        if (delDialog.isShowing()) {
            delDialog.dismiss();
        } else {
            delDialog.show();
        }
    }

    @OnClick(R.id.tv_cancel_collection)
    public void onCancelCollection() {
        showCancelCollectionDialog();
    }

    @Override
    public void onBackPressed() {
        onReturnHandler();
    }

    @Override
    public CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void failure(String error) {
        // Any presenter failure toasts its message and swaps the list for the error view, whose
        // click retries page 1.
        toast(error);
        msvStatusView.showError();
    }

    @Override
    public void getCollectionListSuccess(List<MyCollectionResult> myCollectionResults) {
        // On a reload, a null or empty result clears the list and shows the empty view; otherwise
        // the new rows replace the old ones. On a load-more, the page is appended as it is.
        if (isRefresh) {
            if (myCollectionResults == null || myCollectionResults.isEmpty()) {
                myCollectionAdapter.clear();
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                myCollectionAdapter.clear();
                myCollectionAdapter.addAll(myCollectionResults);
            }
        } else {
            msvStatusView.showContent();
            myCollectionAdapter.addAll(myCollectionResults);
        }
    }

    @Override
    public void complete() {
        // Runs after each request and finishes whichever spinner isRefresh says was started, so
        // the flag must not change between a request and its answer.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void cancelCollectionSuccess(int pos) {
        toast("取消收藏成功");
        // 当pos = -1的时候,为批量取消收藏的,删除成功后请求第一页
        if (pos == -1) {
            isRefresh = true;
            mPresenter.getCollection(pageNumber = 1, pageSize);
        } else {
            // A single cancel drops only that row and its selection, with no reload.
            myCollectionAdapter.removeItem(pos);
        }
    }

    @Override
    public void cancelCollectionFailed(String error) {
        toast(error);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Pull-to-refresh always starts over at page 1 and replaces the list.
        mPresenter.getCollection(pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The increment happens before the call, so from page 1 this asks for page 2. pageNumber
        // stays advanced even if that request fails.
        mPresenter.getCollection(++pageNumber, pageSize);
    }
}
