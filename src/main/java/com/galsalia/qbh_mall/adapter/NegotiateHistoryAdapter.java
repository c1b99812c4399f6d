/*
 * Binds negotiation history entries: nickname, creation time, step and content go in as text, and
 * the avatar is drawn by Glide through the holder's image loader callback.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.afterorder.NegotiateHistoryResult;

import java.util.List;

public class NegotiateHistoryAdapter extends GoAdapter<NegotiateHistoryResult.ProListBean> {

    public NegotiateHistoryAdapter(Context context, List<NegotiateHistoryResult.ProListBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, NegotiateHistoryResult.ProListBean result, int position) {
        if (result != null) {
            // Each holder setter returns the holder, so the whole binding is one chained call.
            holder.setText(R.id.tv_username, result.getNickname())
                    .setText(R.id.tv_release_time, result.getCreateTime())
                    .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            // The loader receives the avatar ImageView and loads the entry's photo
                            // into it using the adapter context.
                            GlideUtil.load(mContext,result.getRealPhoto(),imageView);
                        }
                    })
                    .setText(R.id.tv_step, result.getStep())
                    .setText(R.id.tv_content, result.getContent());
        }
    }
}
