/*
 * Wires AdPageActivity's views by id. It fills tvSkip and ivAdImage and routes taps on the ad
 * picture to gotoWebView through a debouncing listener that drops rapid repeat clicks; unbind
 * undoes this and may run only once.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class AdPageActivity_ViewBinding implements Unbinder {
    private AdPageActivity target;

    private View ivAdImageView;

    @UiThread
    public AdPageActivity_ViewBinding(AdPageActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdPageActivity_ViewBinding(final AdPageActivity target, View source) {
        this.target = target;

        View view;
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_ad_image, "field 'ivAdImage' and method 'gotoWebView'");
        target.ivAdImage = Utils.castView(view, R.id.iv_ad_image, "field 'ivAdImage'", ImageView.class);
        ivAdImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoWebView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdPageActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSkip = null;
        target.ivAdImage = null;

        // Detaching the listener stops a late tap from calling gotoWebView on a released activity.
        ivAdImageView.setOnClickListener(null);
        ivAdImageView = null;
    }
}
