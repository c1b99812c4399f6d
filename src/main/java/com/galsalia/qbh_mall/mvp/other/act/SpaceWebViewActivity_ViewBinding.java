/*
 * Fills SpaceWebViewActivity's web view and toolbar fields by id, failing if either id is missing
 * or holds the wrong view type; unbind clears both and may run only once.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class SpaceWebViewActivity_ViewBinding implements Unbinder {
    private SpaceWebViewActivity target;

    @UiThread
    public SpaceWebViewActivity_ViewBinding(SpaceWebViewActivity target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpaceWebViewActivity_ViewBinding(SpaceWebViewActivity target, View source) {
        this.target = target;

        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'wvWebView'", WebView.class);
        target.tlToolbar = Utils.findRequiredViewAsType(source, R.id.tl_toolbar, "field 'tlToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpaceWebViewActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvWebView = null;
        target.tlToolbar = null;
    }
}
