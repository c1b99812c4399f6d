/*
 * Looks up the required views of ProductCommentDetailsActivity in its window's decor view or in a
 * given root, stores them in its fields, and routes clicks on iv_return to onReturn. The
 * constructor must run before the activity reads those fields. unbind() may run once: it nulls all
 * seven fields and detaches the click listener.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductCommentDetailsActivity_ViewBinding implements Unbinder {
    private ProductCommentDetailsActivity target;

    /**
     * Holds iv_return, which has no field on the activity, so that unbind() can remove its
     * listener.
     */
    private View view2131231134;

    @UiThread
    public ProductCommentDetailsActivity_ViewBinding(ProductCommentDetailsActivity target) {
        // With the decor view as the root, the lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductCommentDetailsActivity_ViewBinding(final ProductCommentDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing or the view is of another type,
        // so a layout that does not match fails while binding.
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'tvCurrentPosition'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Only the click is bound for iv_return; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onReturn'");
        view2131231134 = view;
        // Butter Knife's DebouncingOnClickListener ignores repeat taps until the current click has
        // been handled, so onReturn is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCommentDetailsActivity target = this.target;
        // A repeated unbind() throws here, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civAvatar = null;
        target.tvUsername = null;
        target.rbStar = null;
        target.tvDate = null;
        target.tvContent = null;
        target.tvCurrentPosition = null;
        target.recyclerView = null;

        // Detaching the listener drops the reference to the activity held by the anonymous class.
        view2131231134.setOnClickListener(null);
        view2131231134 = null;
    }
}
