/*
 * Looks up the required views of a CategoryListActivity, either in its window's decor view or in a
 * given root, and stores them in the activity's fields. It also routes clicks on the tv_input view
 * to onGotoSearchView. The constructor must run before those fields are read. unbind() may be
 * called once: it nulls the fields and detaches the click listener.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.MyRadioGroup;
import com.galsalia.qbh_mall.common.widget.Toolbar;

/**
 * Binds the views of CategoryListActivity into its fields and wires the search input click;
 * unbind() reverses both.
 */
public class CategoryListActivity_ViewBinding implements Unbinder {
    private CategoryListActivity target;

    /**
     * Keeps the tv_input view, which has no field on the activity, so that unbind() can remove its
     * click listener.
     */
    private View view2131231136;

    @UiThread
    public CategoryListActivity_ViewBinding(CategoryListActivity target) {
        // Using the decor view as the root lets the lookups search everything the activity has
        // laid out in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has another type, so a layout change shows up at bind time rather than later as a
        // null field.
        target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
        target.rvSearchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_result_recycler_view, "field 'rvSearchResultRecyclerView'", RecyclerView.class);
        target.mrgSortRadioGroup = Utils.findRequiredViewAsType(source, R.id.mrg_sort_radio_group, "field 'mrgSortRadioGroup'", MyRadioGroup.class);
        target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        // Only the click is wired here; the activity gets no reference to this view.
        view = Utils.findRequiredView(source, R.id.tv_input, "method 'onGotoSearchView'");
        view2131231136 = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until the current one has
        // been handled, so a quick double tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoSearchView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryListActivity target = this.target;
        // A second unbind() ends here with an exception; the fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivArrowDown = null;
        target.ivArrowUp = null;
        target.rvSearchResultRecyclerView = null;
        target.mrgSortRadioGroup = null;
        target.rbPrice = null;
        target.srlRefreshLayout = null;
        target.msvStatusView = null;
        target.tlToolbar = null;

        // Removing the listener releases the anonymous class, which holds the activity through the
        // captured target.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
    }
}
