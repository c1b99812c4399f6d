/*
 * Looks up the five views of the product-review screen in a given root view and stores them in the
 * matching EvaluateFragment fields, then clears those fields on unbind. All lookups happen at once
 * in the constructor, and unbind may run only once, since a second call finds target already null
 * and throws.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;

/**
 * 商品评价
 */

public class EvaluateFragment_ViewBinding implements Unbinder {
    private EvaluateFragment target;

    /**
     * Each lookup throws if the id is absent from source or holds another view type, and the
     * quoted text names the field in that error. Ids need not mirror field names: tvCommentsCount
     * comes from tv_evaluation_count.
     */
    @UiThread
    public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
        this.target = target;

        target.rvCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.re_comment_recycler_view, "field 'rvCommentRecyclerView'", RecyclerView.class);
        target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_count, "field 'tvCommentsCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommentRecyclerView = null;
        target.rgSelect = null;
        target.msvStatusView = null;
        target.srlRefreshLayout = null;
        target.tvCommentsCount = null;
    }
}
