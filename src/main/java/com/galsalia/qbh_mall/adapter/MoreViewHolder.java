/*
 * A bare holder with no fields or bindings; it holds whatever view the owning adapter passes in.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @描述 该Holder仅用于加载更多布局容纳
 */
class MoreViewHolder extends RecyclerView.ViewHolder {

    public MoreViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
