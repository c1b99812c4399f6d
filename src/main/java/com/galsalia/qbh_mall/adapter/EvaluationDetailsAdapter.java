/*
 * Lists the items being evaluated, each with a product image, a star rating, a word for that
 * rating, the written content and a four-column grid of attached pictures. The rating value is
 * used twice: it fills the RatingBar, and getRatingLevel maps it to the label. Each bind builds a
 * new ImageAdapter over the entity's image list and sets it on the row's inner RecyclerView.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.EvaluationEntity;

import java.util.List;

public class EvaluationDetailsAdapter extends GoAdapter<EvaluationEntity> {

    public EvaluationDetailsAdapter(Context context, List<EvaluationEntity> mData, int mLayoutResId) {
        super(context, mData, mLayoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, final EvaluationEntity evaluationEntity, int position) {


        holder.setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                GlideUtil.load(mContext, evaluationEntity.getImage(), imageView);
            }
        });


        // A rating of 4.0 shows four stars and the label "好".
        float grade = evaluationEntity.getRating();
        String level = getRatingLevel(grade);
        holder.setText(R.id.tv_level, level);

        holder.setText(R.id.tv_input_evaluation, evaluationEntity.getEvaluationContent());

        RatingBar rbStar = holder.getView(R.id.rb_star);
        rbStar.setRating(evaluationEntity.getRating());

        RecyclerView recyclerView = holder.getView(R.id.rv_evaluation_details_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // The grid rows load each LocalMedia from its path.
        ImageAdapter imageAdapter = new ImageAdapter(mContext, evaluationEntity.getEvaluationImages(), R.layout.item_evaluation_details_image);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * 获取对应的评价等级
     */
    private String getRatingLevel(float score) {
        // Only the exact whole scores 1 to 5 match. A value such as 3.5 or 0 returns the empty
        // string, which leaves the label blank.
        String result = "";
        if (score == 1.0) {
            result = "非常差";
        } else if (score == 2.0) {
            result = "差";
        } else if (score == 3.0) {
            result = "一般";
        } else if (score == 4.0) {
            result = "好";
        } else if (score == 5.0) {
            result = "非常好";
        }
        return result;
    }


    private class ImageAdapter extends GoAdapter<LocalMedia> {

        public ImageAdapter(Context context, List<LocalMedia> mData, int mLayoutResId) {
            super(context, mData, mLayoutResId);
        }

        @Override
        public void convert(GoViewHolder holder, final LocalMedia localMedia, int position) {
            // Null picture entries are skipped and keep the recycled cell's previous image.
            if (localMedia != null) {
                holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, localMedia.getPath(), imageView);
                    }
                });
            }
        }
    }
}
