/*
 * Connects GuideFragment's ImageView field to the iv_guide_image view inside the fragment's
 * inflated layout, and clears it on unbind. It has only the constructor that takes a source view.
 * A missing view, or one of a different type, makes construction throw.
 */
package com.galsalia.qbh_mall.mvp.other.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;

public class GuideFragment_ViewBinding implements Unbinder {

    private GuideFragment target;

    @UiThread
    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;
        target.ivGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide_image, "field 'ivGuideImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideFragment target = this.target;
        // Rejects a second unbind once the target is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivGuideImage = null;
    }
}
