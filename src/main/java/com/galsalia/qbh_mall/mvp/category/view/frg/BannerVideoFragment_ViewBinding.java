/*
 * Wires a BannerVideoFragment to its inflated layout. The constructor looks up four views in the
 * source view and stores them in the fragment's fields. It also attaches a debounced click
 * listener to the image view, which calls onGotoBannerDetailsView. unbind undoes all of this once:
 * it nulls the fields and detaches the listener, so the fragment holds no views after teardown.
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

public class BannerVideoFragment_ViewBinding implements Unbinder {
    private BannerVideoFragment target;

    /**
     * Kept so unbind can still remove the click listener after the fragment's ivImage field has
     * been nulled.
     */
    private View ivImageClickView;

    @UiThread
    public BannerVideoFragment_ViewBinding(final BannerVideoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.ivStartPlayer = Utils.findRequiredViewAsType(source, R.id.iv_start_player, "field 'ivStartPlayer'", ImageView.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.vv_video_player, "field 'player'", VideoView.class);
        target.playerParent = Utils.findRequiredViewAsType(source, R.id.rl_playerParent, "field 'playerParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onGotoBannerDetailsView'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        ivImageClickView = view;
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
        BannerVideoFragment target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStartPlayer = null;
        target.player = null;
        target.playerParent = null;
        target.ivImage = null;

        ivImageClickView.setOnClickListener(null);
        ivImageClickView = null;
    }
}
