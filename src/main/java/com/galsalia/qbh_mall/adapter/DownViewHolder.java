/*
 * Holds the image, name, price and original-price views of a product row. The views are looked up
 * once in the constructor through ButterKnife, so binding code can set them without repeated
 * findViewById calls.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalia.qbh_mall.R;

class DownViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_product_image)
    ImageView ivProductImage;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;

    public DownViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding needs itemView, so it runs after super. Without this call all four fields stay
        // null.
        ButterKnife.bind(this, itemView);
    }
}
