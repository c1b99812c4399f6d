/*
 * Connects BannerVideoFragment1 to its layout. The constructor fills the fragment's four view
 * fields from source and sends clicks on iv_image to onGotoBannerDetailsView, and unbind clears
 * those fields and that listener. Only iv_image gets a listener here; the fragment's initListener
 * sets its own click handling on iv_start_player.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.widget.videoview.VideoView;

public class BannerVideoFragment1_ViewBinding implements Unbinder {
    private BannerVideoFragment1 target;

    private View ivImageView;

    @UiThread
    public BannerVideoFragment1_ViewBinding(final BannerVideoFragment1 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, and the message
        // names the field.
        target.ivStartPlayer = Utils.findRequiredViewAsType(source, R.id.iv_start_player, "field 'ivStartPlayer'", ImageView.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.vv_video_player, "field 'player'", VideoView.class);
        target.playerParent = Utils.findRequiredViewAsType(source, R.id.rl_playerParent, "field 'playerParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onGotoBannerDetailsView'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        ivImageView = view;
        // DebouncingOnClickListener drops a repeat click that comes right after a handled one.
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
        BannerVideoFragment1 target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStartPlayer = null;
        target.player = null;
        target.playerParent = null;
        target.ivImage = null;

        // The listener is removed through the saved ivImageView, because target's fields were
        // cleared above.
        ivImageView.setOnClickListener(null);
        ivImageView = null;
    }
}
