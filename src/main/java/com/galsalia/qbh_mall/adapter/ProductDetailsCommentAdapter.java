/*
 * Binds the short comment preview on the product details page, showing the nickname, text, avatar
 * and star rating. Only the first picture of a comment is shown, and the image view is hidden when
 * the comment has no pictures.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;

import java.util.List;

/**
 * 產品詳情頁評論列表Adapter
 */
public class ProductDetailsCommentAdapter extends GoAdapter<ProductDetailsResult.ProductDetailBean.CommentsBean.ListBean> {
    public ProductDetailsCommentAdapter(Context context, List<ProductDetailsResult.ProductDetailBean.CommentsBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ProductDetailsResult.ProductDetailBean.CommentsBean.ListBean productCommentEntity, int position) {
        if (productCommentEntity != null) {
            holder.setText(R.id.tv_username, productCommentEntity.getNickname())
                  .setText(R.id.tv_content, productCommentEntity.getContent())
                  .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                      @Override
                      public void loadImage(ImageView imageView) {
                          GlideUtil.load(mContext, productCommentEntity.getRealPhoto(), imageView);
                      }
                  });

            RatingBar rb_star = holder.getView(R.id.rb_star);
            rb_star.setRating(productCommentEntity.getStar());

            // Both branches set the image's visibility on every bind, so a reused row never keeps
            // a picture shown from a comment that has none.
            if (productCommentEntity.getPicList() != null && !productCommentEntity.getPicList().isEmpty()) {
                holder.setVisibility(R.id.iv_comment_image, View.VISIBLE);
                holder.setImageLoader(R.id.iv_comment_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        // Only element 0 is loaded; with three pictures, for example, the other
                        // two are not shown in this list.
                        GlideUtil.load(mContext, productCommentEntity.getPicList().get(0).getRealPicture(), imageView);
                    }
                });
            } else {
                holder.setVisibility(R.id.iv_comment_image, View.GONE);
            }
        }
    }
}
