/*
 * Shows one paged, pull-to-refresh list of articles for the id given to newInstance, loaded
 * through FindListPresenter. Pulling down calls onRefresh, which starts again at page 1, and
 * reaching the end calls onLoadMore, which asks for the next page. Each request sets isRefresh
 * first. The presenter's success, failure and complete callbacks read that flag to decide whether
 * to replace or append rows and which spinner to stop. Tapping a row opens FindDetailsActivity for
 * that article.
 */
package com.galsalia.qbh_mall.mvp.find.view.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FindListAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.entity.article.FindArticleListResult;
import com.galsalia.qbh_mall.mvp.find.contract.frg.FindListContract;
import com.galsalia.qbh_mall.mvp.find.presenter.frg.FindListPresenter;
import com.galsalia.qbh_mall.mvp.find.view.act.FindDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FindListFragment extends BaseMvpFragment<FindListPresenter> implements FindListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Argument key that newInstance writes and initView reads; the detail screen uses a different
     * key.
     */
    private static final String ARTICLE_ID = "id";

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvFindListRecyclerView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    private FindListAdapter findListAdapter;

    /**
     * Stays 0 when the fragment has no arguments or the key is absent.
     */
    private int articleId;
    /**
     * One-based page index sent with each request. A failed load-more takes it back: with pages 1
     * and 2 loaded, a failed third request leaves it at 2.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * True while the latest request is a refresh, false while it is a load-more.
     */
    private boolean isRefresh;

    @Override
    protected FindListPresenter createPresenter() {
        return new FindListPresenter();
    }

    @Override
    public void failure(String message) {
        // A refresh sets the page itself, so only load-more failures undo the increment.
        if (!isRefresh) {
            pageNumber--;
        }
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            articleId = arguments.getInt(ARTICLE_ID, 0);
        }
        findListAdapter = new FindListAdapter(getActivity(), new ArrayList(), R.layout.item_find_list);
        rvFindListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFindListRecyclerView.setAdapter(findListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        findListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                Bundle bundle = new Bundle();
                // The id goes out as a string under its own key, not as the int this fragment
                // receives.
                bundle.putString("article_id", "" + ((FindArticleListResult) o).getId());
                startActivity(FindDetailsActivity.class, bundle);
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void fetchData() {
        // autoRefresh fires onRefresh through the listener set in initListener, so that listener
        // must be registered first.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_find_list;
    }

    public static FindListFragment newInstance(int id) {
        FindListFragment fragment = new FindListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARTICLE_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void success(List<FindArticleListResult> data) {
        if (isRefresh) {
            // A refresh that returns null or no rows keeps the old rows on screen.
            if (data != null && !data.isEmpty()) {
                findListAdapter.clear();
                findListAdapter.addAll(data);
            }
        } else {
            // Load-more results go after the last current row.
            findListAdapter.addAllAt(findListAdapter.getItemCount(), data);
        }
    }

    @Override
    public void complete() {
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumber = 1;
        isRefresh = true;
        mPresenter.getArticleList(articleId, pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNumber++;
        isRefresh = false;
        mPresenter.getArticleList(articleId, pageNumber, pageSize);
    }
}
