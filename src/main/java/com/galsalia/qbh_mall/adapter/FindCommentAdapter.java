/*
 * Binds article comments, each with an avatar, a nickname, the creation time, the content and an
 * optional reply block. The reply text is always set, and its layout is shown or hidden depending
 * on whether that text is empty.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.article.FindCommentResult;

import java.util.List;

public class FindCommentAdapter extends GoAdapter<FindCommentResult> {

    public FindCommentAdapter(Context context, List<FindCommentResult> mData, int mLayoutResId) {
        super(context, mData, mLayoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, final FindCommentResult result, int position) {

        if (result != null) {

            // TextUtils.isEmpty treats null and "" alike, so a comment with no reply hides the
            // reply layout. Visibility is set both ways because rows are recycled.
            holder.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.loadAvatar(mContext, result.getRealPhoto(), imageView);
                }
            })
                    .setText(R.id.tv_username, result.getNickname())
                    .setText(R.id.tv_release_time, result.getCreateTime())
                    .setText(R.id.tv_comment_content, result.getContent())

                    .setVisibility(R.id.ll_reply_layout, TextUtils.isEmpty(result.getReply()) ? View.GONE : View.VISIBLE)

                    .setText(R.id.tv_reply_content, result.getReply());
        }
    }
}
