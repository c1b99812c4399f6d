/*
 * Backs a horizontal product strip with two view types: one card per DownListBean followed by a
 * single trailing more tile. The extra tile comes from getItemCount returning data.size() + 1, and
 * getItemViewType marks the position equal to data.size() as the more tile. onBindViewHolder
 * stores each row's position as the view's tag, and the click listener created once in
 * onCreateViewHolder reads that tag to pick the product to open in ProductDetailsActivity. Taps on
 * the more tile go to OnMoreCategoryClickListener.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.utils.TextViewUtil;
import com.galsalia.qbh_mall.utils.ToolUtils;

import java.util.List;

class HomeCategoryDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_NORMAL = 1;
    private static final int ITEM_MORE = 2;
    private List<HomeCategoryResult.DownListBean> data;
    private Context context;

    private String vipType = "";

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public HomeCategoryDownAdapter(Context context, List<HomeCategoryResult.DownListBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 products, positions 0 to 2 are cards and position 3 is the more tile.
        if (position == data.size())
            return ITEM_MORE;
        return ITEM_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category_h, parent, false);
            final DownViewHolder holder = new DownViewHolder(view);
            // The listener is attached once per holder, not per bind, so it cannot capture a
            // position; it depends on the tag set in onBindViewHolder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The tag holds the boxed position, which the int cast unboxes.
                    bundle.putString("product_id", "" + data.get((int)v.getTag()).getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category_more, parent,
                    false);
            final MoreViewHolder holder = new MoreViewHolder(view);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMoreCategoryClickListener != null) {
                        onMoreCategoryClickListener.onMoreClick();
                    }
                }
            });
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With null or empty data getItemCount reports 0 rows, and this returns before the list is
        // touched.
        if (data == null || data.isEmpty()) return;
        // The tag is set for both view types, but only the card click listener reads it.
        holder.itemView.setTag(position);
        // The more tile has no content to bind, so only cards are filled.
        if (holder instanceof DownViewHolder) {
            //通过角标取到相应的对象
            HomeCategoryResult.DownListBean bean = data.get(position);

            GlideUtil.load(context, bean.getRealPicture(), ((DownViewHolder) holder).ivProductImage);
            ((DownViewHolder) holder).tvProductName.setText(bean.getName());
            ((DownViewHolder) holder).tvPrice.setText("Common".equals(vipType) ? ToolUtils.conversionChar(bean
                    .getVipPrice()) : bean.getVipPrice().toString());
            ((DownViewHolder) holder).tvOriginalPrice.setText(bean.getMarkerPrice().toString());
            TextViewUtil.line(((DownViewHolder) holder).tvOriginalPrice);
        }

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the more tile only when there is at least one product, so an empty
        // list shows no tile at all.
        return data != null && !data.isEmpty() ? data.size() + 1 : 0;
    }

    /**
     * Fired when the trailing more tile is tapped.
     */
    public interface OnMoreCategoryClickListener {
        void onMoreClick();
    }

    /**
     * Optional; a null listener makes taps on the more tile do nothing.
     */
    private OnMoreCategoryClickListener onMoreCategoryClickListener;

    public void setOnMoreCategoryClickListener(OnMoreCategoryClickListener onMoreCategoryClickListener) {
        this.onMoreCategoryClickListener = onMoreCategoryClickListener;
    }
}
