/*
 * Frame layout that switches between its own layout children and three status pages (loading,
 * empty, error) inflated from widget_multi_status_view. onFinishInflate records the content
 * children and then inflates the pages, so every show call and every click or text setter depends
 * on it having run. show sets the visibility of all four groups in one pass. The text and click
 * helpers search the status pages before the rest of the container.
 */
package com.galsalia.qbh_mall.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态容器：布局里放进来的子 View 是内容，另有加载中、空数据、加载失败三个状态页。
 * 同一时间只显示其中一种；初始显示内容。
 */
public class MultiStatusView extends FrameLayout {

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;

    public MultiStatusView(Context context) {
        this(context, null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的子 View 都是内容，状态页加在它们之后（盖在上面）
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        // Children must be collected before this inflate, or the status pages would land in
        // contentViews too.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_multi_status_view, this, true);
        // Each of these ids must exist in the status layout, because show and findStatusViewById
        // use all three fields.
        loadingView = findViewById(R.id.ll_msv_loading);
        emptyView = findViewById(R.id.ll_msv_empty);
        errorView = findViewById(R.id.ll_msv_error);
    }

    public void showContent() {
        // null stands for no status page, which show treats as showing the content.
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View statusView) {
        for (View view : contentViews) {
            // Content is GONE whenever any status page is up.
            view.setVisibility(statusView == null ? VISIBLE : GONE);
        }
        // Comparing by reference shows exactly one page; show(emptyView), for example, leaves only
        // emptyView visible.
        loadingView.setVisibility(statusView == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(statusView == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(statusView == errorView ? VISIBLE : GONE);
    }

    /**
     * 点击空数据页
     */
    public void setEmptyClickListener(OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }

    /**
     * 点击加载失败页（重试）
     */
    public void setErrorClickListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    /**
     * 设置某个 TextView 的文字，例如失败页的 R.id.tv_error
     */
    public void setViewText(int viewId, String text) {
        View view = findStatusViewById(viewId);
        // Nothing happens when the id is not found or belongs to a view that is not a TextView.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * 给某个 View 设置点击事件
     */
    public void setViewOncClickListener(int viewId, OnClickListener listener) {
        View view = findStatusViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 先在状态页里找，再在整个容器里找
     */
    private View findStatusViewById(int viewId) {
        // When ids repeat, a match in errorView wins over the same id in emptyView, loadingView or
        // the content.
        for (View statusView : new View[]{errorView, emptyView, loadingView}) {
            View view = statusView.findViewById(viewId);
            if (view != null) {
                return view;
            }
        }
        // The fallback searches the whole container, content included.
        return findViewById(viewId);
    }
}
