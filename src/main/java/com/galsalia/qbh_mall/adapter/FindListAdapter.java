/*
 * Binds each FindArticleListResult to one list row. The title and creation time are written as
 * text, and the picture is loaded with GlideUtil inside the image-loader callback registered for
 * iv_image.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.article.FindArticleListResult;

import java.util.List;

public class FindListAdapter extends GoAdapter<FindArticleListResult> {
    public FindListAdapter(Context context, List<FindArticleListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final FindArticleListResult result, int position) {
        // A null item is skipped, so nothing on its row is set.
        if (result != null) {
            holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    // result is declared final so this anonymous loader can read it; mContext is
                    // inherited from GoAdapter.
                    GlideUtil.load(mContext, result.getRealPicture(), imageView);
                }
            }).setText(R.id.tv_title, result.getTitle())
                    .setText(R.id.tv_release_time, result.getCreateTime());
        }
    }
}
