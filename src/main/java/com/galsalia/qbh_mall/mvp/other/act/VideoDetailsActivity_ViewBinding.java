/*
 * Connects VideoDetailsActivity's annotated fields and its return-click handler to views in the
 * layout, and releases them on unbind. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up the player and its container by id and routes taps on the
 * return icon to onReturn. unbind clears the fields and the listener so the views are no longer
 * held; a second call throws.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.widget.videoview.VideoView;

public class VideoDetailsActivity_ViewBinding implements Unbinder {

    private VideoDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View ivReturn;

    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.player = Utils.findRequiredViewAsType(source, R.id.vv_video_player, "field 'player'", VideoView.class);
        target.playerParent = Utils.findRequiredViewAsType(source, R.id.rl_playerParent, "field 'playerParent'", RelativeLayout.class);
        View view;
        ivReturn = view = Utils.findRequiredView(source, R.id.iv_return, "method 'onReturn'");
        // Rapid repeated taps are collapsed, so onReturn does not finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoDetailsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.player = null;
        target.playerParent = null;
        ivReturn.setOnClickListener(null);
        ivReturn = null;
    }
}
