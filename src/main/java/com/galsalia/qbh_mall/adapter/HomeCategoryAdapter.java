/*
 * Builds the home page's category sections. Each ProductListBean row shows its name and hosts two
 * nested lists: a two-column grid fed by HomeCategoryTopAdapter with getUptList, and a horizontal
 * strip fed by HomeCategoryDownAdapter with getDownList. vipType on this adapter is copied into
 * both child adapters when a row is bound, so it must be set before binding, or followed by a
 * refresh, to change the prices shown. Grid taps open ProductDetailsActivity with the product id,
 * and the strip's more tile is forwarded to OnMoreCategoryClickListener with this category's id
 * and name.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;

import java.util.List;

public class HomeCategoryAdapter extends GoAdapter<HomeCategoryResult.ProductListBean> {
    private OnMoreCategoryClickListener onMoreCategoryClickListener;

    /**
     * Empty by default; handed unchanged to each nested adapter at bind time.
     */
    private String vipType = "";

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public HomeCategoryAdapter(Context context, List<HomeCategoryResult.ProductListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final HomeCategoryResult.ProductListBean result, int position) {
        if (result != null) {
            holder.setText(R.id.tv_category_name, result.getName());
            RecyclerView rvHomeCategoryV = holder.getView(R.id.rv_home_category_v_recycler_view);
            // Both nested RecyclerViews get a new layout manager and a new adapter on every bind,
            // so a reused row shows this category's products rather than the earlier ones.
            rvHomeCategoryV.setLayoutManager(new GridLayoutManager(mContext, 2));
            final HomeCategoryTopAdapter homeCategoryTopAdapter = new
                    HomeCategoryTopAdapter(mContext, result.getUptList(),
                    R.layout.item_home_category_v);
            rvHomeCategoryV.setAdapter(homeCategoryTopAdapter);
            homeCategoryTopAdapter.setVipType(vipType);
            homeCategoryTopAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int i) {
                    // The grid adapter's items are UptListBean, so the click payload is cast to
                    // that type.
                    HomeCategoryResult.UptListBean bean = (HomeCategoryResult.UptListBean) o;
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The id is turned into a String by concatenating it with "" and stored under
                    // the key "product_id".
                    bundle.putString("product_id", "" + bean.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            RecyclerView rvHomeCategoryH = holder.getView(R.id.rv_home_category_h_recycler_view);
            rvHomeCategoryH.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            final HomeCategoryDownAdapter homeCategoryDownAdapter = new HomeCategoryDownAdapter(mContext, result
                    .getDownList());
            rvHomeCategoryH.setAdapter(homeCategoryDownAdapter);
            homeCategoryDownAdapter.setVipType(vipType);
            homeCategoryDownAdapter.setOnMoreCategoryClickListener(new HomeCategoryDownAdapter
                    .OnMoreCategoryClickListener() {
                @Override
                public void onMoreClick() {
                    // The category-level listener is optional; without one, the more tile does
                    // nothing.
                    if (onMoreCategoryClickListener != null) {
                        // result is the category bound to this row, so the callback gets its id as
                        // a String and its name, e.g. id 7 becomes "7".
                        onMoreCategoryClickListener.onMoreClick(result.getId() + "",result.getName());
                    }
                }
            });
        }
    }

    /**
     * Callback for the more tile at the end of a category's horizontal strip.
     */
    public interface OnMoreCategoryClickListener {
        void onMoreClick(String categoryId,String CategoryName);
    }

    public void setOnMoreCategoryClickListener(OnMoreCategoryClickListener onMoreCategoryClickListener) {
        this.onMoreCategoryClickListener = onMoreCategoryClickListener;
    }
}
