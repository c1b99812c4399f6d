/*
 * Search entry screen that shows hot keywords and search history as wrapping tag lists, and opens
 * SearchResultActivity with the chosen keyword. Each time the screen resumes, it asks the
 * presenter for both lists. The presenter answers through hotSearchSuccess and hisSearchSuccess,
 * which fill the adapters, or hide a whole section when its list is null or empty. Typed text, a
 * history tag and a hot tag all reach the results screen the same way, as a "SEARCH_CONTENT"
 * string in a Bundle. The adapters are created in initView and only get click listeners in
 * initListener, so initView must run first.
 */
package com.galsalia.qbh_mall.mvp.home.view.act;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FlexSearchAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.ClearEditText;
import com.galsalia.qbh_mall.entity.product.HotSearchResult;
import com.galsalia.qbh_mall.mvp.home.contract.act.SearchContract;
import com.galsalia.qbh_mall.mvp.home.presenter.act.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.rv_history_recycler_view)
    RecyclerView rvHistoryRecyclerView;
    @BindView(R.id.rv_hot_recycler_view)
    RecyclerView rvHotSearchRecyclerView;
    @BindView(R.id.ll_hot_search_layout)
    LinearLayout llHotSearchLayout;
    @BindView(R.id.iv_del_history)
    ImageView ivDelHistory;
    @BindView(R.id.ll_history_search_layout)
    LinearLayout llHistorySearchLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Refers to this activity, so the anonymous listeners and the adapters can use it as the
     * Context without writing SearchActivity.this.
     */
    private SearchActivity self = this;

    /*头部历史记录adapter*/
    private FlexSearchAdapter historyAdapter;

    /*热门搜索adapter*/
    private FlexSearchAdapter hotAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @OnClick({R.id.tv_cancel})
    public void onCancel() {
        finish();
    }

    @OnClick(R.id.iv_del_history)
    public void onDelHistory() {
        mPresenter.delHistory();
    }


    @Override
    public void failure(String message) {
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Each list gets its own FlexboxLayoutManager because a layout manager can be attached to only
     * one RecyclerView. Rows wrap, so tags of differing widths flow left to right onto new lines.
     */
    private void initRecyclerView() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(self);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistoryRecyclerView.setLayoutManager(flexboxLayoutManager);

        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(self);
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        rvHotSearchRecyclerView.setLayoutManager(flexboxLayoutManager1);


        // Both adapters start empty; their items arrive later through the presenter callbacks.
        historyAdapter = new FlexSearchAdapter(self, new ArrayList<HotSearchResult>(), R.layout.item_search_flex);

        hotAdapter = new FlexSearchAdapter(self, new ArrayList<HotSearchResult>(), R.layout.item_search_flex);

        rvHotSearchRecyclerView.setAdapter(hotAdapter);
        rvHistoryRecyclerView.setAdapter(historyAdapter);

    }

    /**
     * Reloads both lists every time the screen comes to the front, not only on first creation, for
     * example after returning from the results screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.hotSearch();
        mPresenter.historySearch();
    }

    @Override
    public void initListener() {
        super.initListener();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for every other
                // action leaves it to the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideInputMethod();
                        String searchText = etSearch.getText().toString();
                        // Empty text shows a toast and opens nothing. Non-empty text, e.g.
                        // "shoes", is passed unchanged under "SEARCH_CONTENT", the key
                        // SearchResultActivity reads in initView.
                        if (!TextUtils.isEmpty(searchText)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SEARCH_CONTENT", searchText);
                            startActivity(SearchResultActivity.class, bundle);
                            return true;
                        } else {
                            toast(getString(R.string.please_input_search_content));
                        }
                        return false;
                    default:
                        return false;
                }
            }
        });

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The item is read from this adapter by position and cast to HotSearchResult, the
                // type both lists hold; its keyword becomes the search text.
                HotSearchResult hotSearchResult = (HotSearchResult) historyAdapter.getItemData(position);

                Bundle bundle = new Bundle();
                bundle.putString("SEARCH_CONTENT", hotSearchResult.getKeyword());
                startActivity(SearchResultActivity.class, bundle);
            }
        });

        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                HotSearchResult hotSearchResult = (HotSearchResult) hotAdapter.getItemData(position);

                Bundle bundle = new Bundle();
                bundle.putString("SEARCH_CONTENT", hotSearchResult.getKeyword());
                startActivity(SearchResultActivity.class, bundle);
            }
        });
    }

    @Override
    public void hotSearchSuccess(List<HotSearchResult> data) {
        // A null or empty result hides the whole hot-search section and returns early, so the
        // adapter keeps its previous items but they are not visible.
        if (data == null || data.isEmpty()) {
            llHotSearchLayout.setVisibility(View.GONE);
            return;
        } else {
            llHotSearchLayout.setVisibility(View.VISIBLE);
        }

        // Clearing before adding replaces the list rather than appending to it, which matters
        // because this runs again on every resume.
        hotAdapter.clear();
        hotAdapter.addAll(data);
    }

    @Override
    public void hisSearchSuccess(List<HotSearchResult> data) {
        // Same rule as the hot list: no history hides the section and leaves the adapter
        // untouched.
        if (data == null || data.isEmpty()) {
            llHistorySearchLayout.setVisibility(View.GONE);
            return;
        } else {
            llHistorySearchLayout.setVisibility(View.VISIBLE);
        }

        historyAdapter.clear();
        historyAdapter.addAll(data);
    }

    @Override
    public void delHistorySuccess() {
        // Once the presenter reports the deletion, the local list is emptied and the section
        // hidden, without a new request.
        historyAdapter.clear();
        llHistorySearchLayout.setVisibility(View.GONE);
    }
}
