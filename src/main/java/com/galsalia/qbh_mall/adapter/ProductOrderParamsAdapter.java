/*
 * Binds each of a product's other parameters as a name/value pair in one row, and skips null
 * entries.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;

import java.util.List;

/**
 * 產品订单其他参数
 */
public class ProductOrderParamsAdapter extends GoAdapter<ProductParamsResult.OtherParametersBean> {
    public ProductOrderParamsAdapter(Context context, List<ProductParamsResult.OtherParametersBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ProductParamsResult.OtherParametersBean result, int position) {
        if (result != null) {
            // The name goes in the key view and the value in the value view, both as given with no
            // formatting.
            holder.setText(R.id.tv_params_key, result.getName()).setText(R.id.tv_params_value, result.getValue());
        }
    }
}
