/*
 * Renders each right-hand category section as a name, an optional banner and a three-column grid
 * of products. Each bind builds a fresh RVAdapter over that section's product list and attaches it
 * to the row's inner RecyclerView, so the inner grid is rebuilt on every rebind. Banner taps go
 * out through the listener set with setOnBannerImageClickListener. Product taps are handled here
 * by starting ProductDetailsActivity with the product id in the extras. The banner listener field
 * is read at tap time, so registering it after rows are bound still takes effect.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.CategoryRightResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;

import java.util.List;

public class CategoryRightAdapter extends GoAdapter<CategoryRightResult> {

    public CategoryRightAdapter(Context context, List<CategoryRightResult> mData, int mLayoutResId) {
        super(context, mData, mLayoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, final CategoryRightResult result, int position) {
        // A null entry leaves the recycled row showing whatever it held before, because no text,
        // banner or grid is reset.
        if (result != null) {

            holder.setText(R.id.tv_category_name, result.getName());

            // The banner is shown only when the section carries an ad. The else branch hides it
            // explicitly because a recycled row could still show a previous section's banner.
            if (result.getAd() != null) {

                holder.setVisibility(R.id.cv_banner_layout, View.VISIBLE)
                        .setImageLoader(R.id.iv_banner_image, new GoViewHolder.ImageLoader() {
                            @Override
                            public void loadImage(ImageView imageView) {
                                GlideUtil.load(mContext, result.getAd().getRealPicture(), imageView);
                            }
                        })

                        .setChildClickListener(R.id.cv_banner_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A banner tap made before any listener is registered is ignored.
                                if (onBannerImageClickListener != null) {
                                    onBannerImageClickListener.onBannerClick(result.getAd());
                                }
                            }
                        });
            } else {
                holder.setVisibility(R.id.cv_banner_layout, View.GONE);
            }

            RecyclerView rvCategoryRvRecyclerView = holder.getView(R.id.rv_category_recycler_view_rv);
            // A new three-column layout manager and a new adapter are set on every bind rather
            // than reused across rebinds.
            rvCategoryRvRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

            RVAdapter rvAdapter = new RVAdapter(mContext, result.getProductList(), R.layout.item_category_right_rv);
            rvCategoryRvRecyclerView.setHasFixedSize(true);
            rvCategoryRvRecyclerView.setAdapter(rvAdapter);

            rvAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    // The cast relies on RVAdapter passing the row's ProductListBean as the click
                    // data.
                    CategoryRightResult.ProductListBean productListBean = (CategoryRightResult.ProductListBean) data;

                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The id becomes a string by concatenation, so 42 is sent as "42". The details
                    // screen reads it under the key "product_id".
                    bundle.putString("product_id", productListBean.getId() + "");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * 创建RV数据适配器
     */
    class RVAdapter extends GoAdapter<CategoryRightResult.ProductListBean> {

        public RVAdapter(Context context, List<CategoryRightResult.ProductListBean> mData, int mLayoutResId) {
            super(context, mData, mLayoutResId);
        }

        @Override
        public void convert(GoViewHolder holder, final CategoryRightResult.ProductListBean result, int position) {
            if (result != null) {
                holder.setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        // Product images are requested at 200 by 200 through GlideUtil.loadSize,
                        // unlike the banner, which loads at its own size.
                        GlideUtil.loadSize(mContext, result.getRealPicture(), 200, 200, imageView);
                    }
                })
                        .setText(R.id.tv_product_name, result.getName());
            }
        }
    }

    /**
     * Null until setOnBannerImageClickListener is called; it is checked on each tap.
     */
    private OnBannerImageClickListener onBannerImageClickListener;

    public void setOnBannerImageClickListener(OnBannerImageClickListener onBannerImageClickListener) {
        this.onBannerImageClickListener = onBannerImageClickListener;
    }

    public interface OnBannerImageClickListener {
        void onBannerClick(CategoryRightResult.AdBean ad);
    }
}
