/*
 * Binds each of a product's main parameters as a name/value pair in one row, the same way as the
 * other-parameters adapter, and skips null entries.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;

import java.util.List;

/**
 * 產品主要参数
 */
public class ProductParamsAdapter extends GoAdapter<ProductParamsResult.MajoyParametersBean> {

    public ProductParamsAdapter(Context context, List<ProductParamsResult.MajoyParametersBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ProductParamsResult.MajoyParametersBean result, int position) {
        if (result != null) {
            // The name and value are shown as given, with no formatting or fallback for missing
            // text.
            holder.setText(R.id.tv_params_key, result.getName()).setText(R.id.tv_params_value, result.getValue());
        }
    }
}
