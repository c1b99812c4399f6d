/*
 * Shows each security service as a CheckBox labelled with its name and its first option's value
 * and price, plus a details link. Checked state is kept per row position in mSelectedPosition.
 * Taps flip it, binding reads it back, and getCheckedAll turns those flags into the list of
 * checked services. Taps on the details link pass the service id, as a string, to
 * OnDetailsClickListener.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;

import java.util.ArrayList;
import java.util.List;

public class ProductSecurityServiceAdapter extends GoAdapter<ProductDetailsResult.ProductDetailBean.SecurityListBean> {

    private OnDetailsClickListener onDetailsClickListener;
    /**
     * Row position to checked flag; a position never tapped reads as false because
     * SparseBooleanArray returns false for missing keys.
     */
    private SparseBooleanArray mSelectedPosition = new SparseBooleanArray();

    public ProductSecurityServiceAdapter(Context context, List<ProductDetailsResult.ProductDetailBean.SecurityListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ProductDetailsResult.ProductDetailBean.SecurityListBean result, final int position) {
        if (result != null) {
            holder.setText(R.id.tv_service_name, result.getName());
            CheckBox checkBox = holder.getView(R.id.cb_service_name_details);
            List<ProductDetailsResult.ProductDetailBean.SecurityListBean.SpListBeanX> spList = result.getSpList();
            // The label uses only the first spList entry; with a null or empty spList the CheckBox
            // shows the name alone.
            if (spList != null && !spList.isEmpty()) {
                ProductDetailsResult.ProductDetailBean.SecurityListBean.SpListBeanX spListBeanX = spList.get(0);
                // Name, value and price are joined with no separators, the price after a yen sign,
                // and a null price prints as 0.0; example: name "A", value "B" and a price
                // printing as 9.9 give "AB￥9.9".
                String cbString = String.format("%s%s￥%s", result.getName(), spListBeanX.getValue(), spListBeanX.getSecurityPrice() != null ?
                        spListBeanX.getSecurityPrice().toString() : String.valueOf(0.0d));
                checkBox.setText(cbString);
            } else {
                checkBox.setText(result.getName());
            }
            holder.setChildClickListener(R.id.tv_service_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDetailsClickListener != null) {
                        onDetailsClickListener.onDetails(result.getId() + "");
                    }
                }
            });
            // Each click flips the stored flag for this position; binding reads the flag
            // back into the CheckBox.
            checkBox.setChecked(isItemChecked(position));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the stored flag changes here; the CheckBox toggles its own display on
                    // click, and the next bind sets it from the flag again.
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                }
            });
        }
    }

    public void setOnDetailsClickListener(OnDetailsClickListener onDetailsClickListener) {
        this.onDetailsClickListener = onDetailsClickListener;
    }

    public interface OnDetailsClickListener {
        void onDetails(String id);
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPosition.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPosition.get(position);
    }

    /**
     * Walks positions 0 to mData.size() - 1 in order, so the result keeps list order, and flags
     * stored for positions at or past the end are ignored.
     */
    public List<ProductDetailsResult.ProductDetailBean.SecurityListBean> getCheckedAll() {
        List<ProductDetailsResult.ProductDetailBean.SecurityListBean> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mSelectedPosition.get(i)) {
                list.add(mData.get(i));
            }
        }
        return list;
    }
}
