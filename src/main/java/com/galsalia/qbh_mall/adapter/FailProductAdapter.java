/*
 * Binds cart items that can no longer be bought, showing each product's image, name and quantity.
 * The image is loaded straight into the view rather than through the holder's image loader. The
 * quantity is passed to AddAndLessView as text made by concatenating the amount with an empty
 * string.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.cart.CartListResult;
import com.galsalia.qbh_mall.widget.AddAndLessView;

import java.util.List;

public class FailProductAdapter extends GoAdapter<CartListResult.DisableListBean> {

    public FailProductAdapter(Context context, List<CartListResult.DisableListBean> mData, int mLayoutResId) {
        super(context, mData, mLayoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, CartListResult.DisableListBean disableListBean, int position) {
        if (disableListBean != null) {
            // getView is cast to ImageView so that it matches GlideUtil.load's parameter.
            GlideUtil.load(mContext, disableListBean.getRealProductPicture(), (ImageView) holder.getView(R.id.iv_product_image));
            holder.setText(R.id.tv_product_title, disableListBean.getProductName());
            ((AddAndLessView) holder.getView(R.id.aalv_number)).setNumber(disableListBean.getAmount() + "");
        }
    }
}
