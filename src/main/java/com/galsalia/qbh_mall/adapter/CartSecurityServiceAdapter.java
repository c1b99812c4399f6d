/*
 * Shows a checkbox list of service options for one cart line, each with a details button that
 * reports the option id. Ticks are kept per position in mSelectedPosition. The map starts empty,
 * so nothing is ticked, and taps flip it. getCheckedAll returns the ticked options in list order.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.cart.CartListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * f_购物车保障服务多选框界面（Adapter）
 */
public class CartSecurityServiceAdapter extends GoAdapter<CartListResult.ProductListBean.SecurityListBean> {
    private OnDetailsClickListener onDetailsClickListener;
    /**
     * Has no entries until a box is tapped, so every option starts unticked.
     */
    private SparseBooleanArray mSelectedPosition = new SparseBooleanArray();

    public CartSecurityServiceAdapter(Context context, List<CartListResult.ProductListBean.SecurityListBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CartListResult.ProductListBean.SecurityListBean result, final int position) {
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_service_name, result.getName());

        final CheckBox checkBox = holder.getView(R.id.cb_service_name_details);
        // The box is drawn from the stored map so recycled rows keep the right tick.
        checkBox.setChecked(isItemChecked(position));

        List<CartListResult.ProductListBean.SecurityListBean.SpListBean> spList = result.getSpList();
        // Only the first spec is shown. Example: name "Care", value "2y", price 30 gives
        // "Care2y￥30". With no specs the box shows the name alone.
        if (spList != null && !spList.isEmpty()) {
            checkBox.setText(String.format("%s%s￥%s", result.getName(), spList.get(0).getValue(), spList.get(0).getSecurityPrice().toString()));
        } else {
            checkBox.setText(result.getName());
        }

        // The details tap reports only the option id. A null listener ignores it.
        holder.setChildClickListener(R.id.tv_service_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailsClickListener != null) {
                    onDetailsClickListener.onDetails(result.getId() + "");
                }
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored selection; the box is set from the stored state on bind.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }
            }
        });
    }

    public void setOnDetailsClickListener(OnDetailsClickListener onDetailsClickListener) {
        this.onDetailsClickListener = onDetailsClickListener;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPosition.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPosition.get(position);
    }

    /**
     * Walks mData rather than the map, so positions never tapped count as unticked. For example,
     * ticks at 0 and 2 in a three-item list return items 0 and 2.
     */
    public List<CartListResult.ProductListBean.SecurityListBean> getCheckedAll() {
        List<CartListResult.ProductListBean.SecurityListBean> listBeans = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mSelectedPosition.get(i)) {
                listBeans.add(mData.get(i));
            }
        }
        return listBeans;
    }


    public interface OnDetailsClickListener {
        void onDetails(String id);
    }
}
