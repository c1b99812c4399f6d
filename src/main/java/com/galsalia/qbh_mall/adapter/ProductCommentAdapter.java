/*
 * Binds a product's comment list, with the author, date, text, specification, avatar and star
 * rating on each row. A three-column grid of the comment's pictures is shown through the private
 * ImageAdapter. Tapping any picture opens ProductCommentDetailsActivity, which receives the whole
 * comment entry as a Serializable extra.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductCommentDetailsActivity;

import java.util.List;

/**
 * 產品評論列表Adapter
 */
public class ProductCommentAdapter extends GoAdapter<ProductCommentResult.ListBean> {
    public ProductCommentAdapter(Context context, List<ProductCommentResult.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ProductCommentResult.ListBean productCommentEntity, final int position) {
        if (productCommentEntity != null) {
            holder.setText(R.id.tv_username, productCommentEntity.getNickname())
                  .setText(R.id.tv_date, productCommentEntity.getCreateTime())
                  .setText(R.id.tv_content, productCommentEntity.getContent())
                  .setText(R.id.tv_params, productCommentEntity.getSpecification())
                  .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                      @Override
                      public void loadImage(ImageView imageView) {
                          GlideUtil.load(mContext, productCommentEntity.getRealPhoto(), imageView);
                      }
                  });

            RatingBar rb_star = holder.getView(R.id.rb_star);
            // The star value is passed straight to the RatingBar.
            rb_star.setRating(productCommentEntity.getStar());

            RecyclerView rv_comment_image_recycler_view = holder.getView(R.id.rv_comment_image_recycler_view);
            // Every bind creates a new grid manager and a new ImageAdapter, so the grid only ever
            // holds the pictures of the comment bound last.
            rv_comment_image_recycler_view.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImageAdapter imageAdapter = new ImageAdapter(mContext, productCommentEntity.getPicList(), R.layout.item_product_comment_image);
            rv_comment_image_recycler_view.setAdapter(imageAdapter);
            // The listener captures the outer comment entry, so every picture of a row sends the
            // same comment; which picture was tapped is not passed on.
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    Intent intent = new Intent(mContext, ProductCommentDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable requires ProductCommentResult.ListBean to be Serializable,
                    // and the whole entry, pictures included, travels as the "comment_info" extra.
                    bundle.putSerializable("comment_info", productCommentEntity);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds one comment picture per grid cell from its real-picture path. Unlike the outer
     * adapter, it does not check the entry for null.
     */
    private class ImageAdapter extends GoAdapter<ProductCommentResult.ListBean.PicListBean> {
        public ImageAdapter(Context context, List<ProductCommentResult.ListBean.PicListBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, final ProductCommentResult.ListBean.PicListBean result, int position) {
            holder.setImageLoader(R.id.iv_comment_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, result.getRealPicture(), imageView);
                }
            });
        }
    }
}
