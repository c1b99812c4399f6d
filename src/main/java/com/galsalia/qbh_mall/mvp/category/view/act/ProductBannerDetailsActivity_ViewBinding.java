/*
 * Binds the three views of ProductBannerDetailsActivity from its decor view or a given root, and
 * routes clicks on iv_return to onReturn. unbind() can be called once: it clears the fields and
 * the listener.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class ProductBannerDetailsActivity_ViewBinding implements Unbinder {
    private ProductBannerDetailsActivity target;

    /**
     * Kept so that unbind() can detach the click listener on iv_return.
     */
    private View view2131231134;

    @UiThread
    public ProductBannerDetailsActivity_ViewBinding(ProductBannerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductBannerDetailsActivity_ViewBinding(final ProductBannerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivReturn field and the onReturn click, so the view is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onReturn'");
        // castView throws if the view at iv_return is not an ImageView.
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        view2131231134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductBannerDetailsActivity target = this.target;
        // Calling unbind() a second time throws here, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvIndicator = null;
        target.rvRecyclerView = null;

        // Dropping the listener releases the activity, which the anonymous class captured as
        // target.
        view2131231134.setOnClickListener(null);
        view2131231134 = null;
    }
}
