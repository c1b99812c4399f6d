/*
 * Connects BannerImageFragment to its layout. The constructor looks up iv_banner_image, stores it
 * in the fragment's field and routes its clicks to onGotoBannerDetailsView, and unbind reverses
 * each step.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class BannerImageFragment_ViewBinding implements Unbinder {
    private BannerImageFragment target;

    private View ivBannerImageView;

    @UiThread
    public BannerImageFragment_ViewBinding(final BannerImageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id, and the string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_banner_image, "field 'ivBannerImage' and method 'onGotoBannerDetailsView'");
        target.ivBannerImage = Utils.castView(view, R.id.iv_banner_image, "field 'ivBannerImage'", ImageView.class);
        ivBannerImageView = view;
        // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoBannerDetailsView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerImageFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBannerImage = null;

        // The listener is removed through the saved view reference, because the fragment's field
        // was nulled just above.
        ivBannerImageView.setOnClickListener(null);
        ivBannerImageView = null;
    }
}
