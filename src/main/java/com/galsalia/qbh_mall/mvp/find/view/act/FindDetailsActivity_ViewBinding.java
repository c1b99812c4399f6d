/*
 * Connects FindDetailsActivity's annotated fields and click methods to the views of its layout,
 * and disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. It also wires tv_release_comment and iv_share to
 * onReleaseComment and onShare through debouncing click listeners. unbind clears those fields and
 * listeners and may run only once.
 */
package com.galsalia.qbh_mall.mvp.find.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class FindDetailsActivity_ViewBinding implements Unbinder {
    private FindDetailsActivity target;

    private View tvReleaseCommentView;
    private View ivShareView;

    @UiThread
    public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
        // The window's decor view is the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
        target.rvCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment_recycler_view, "field 'rvCommentRecyclerView'", RecyclerView.class);
        target.msvStatusView = Utils.findRequiredViewAsType(source, R.id.msv_status_view, "field 'msvStatusView'", MultiStatusView.class);
        target.smlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'smlRefreshLayout'", SmartRefreshLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // The release view is also kept in its own field, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_release_comment, "field 'tvReleaseComment' and method 'onReleaseComment'");
        target.tvReleaseComment = Utils.castView(view, R.id.tv_release_comment, "field 'tvReleaseComment'", TextView.class);
        tvReleaseCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReleaseComment();
            }
        });

        // iv_share has no field, only a click method, so the view is kept solely so unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindDetailsActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlToolbar = null;
        target.wvWebView = null;
        target.rvCommentRecyclerView = null;
        target.msvStatusView = null;
        target.smlRefreshLayout = null;
        target.etComment = null;
        target.tvReleaseComment = null;

        tvReleaseCommentView.setOnClickListener(null);
        tvReleaseCommentView = null;

        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
