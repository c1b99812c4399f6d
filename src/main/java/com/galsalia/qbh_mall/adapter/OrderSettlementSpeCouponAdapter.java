/*
 * Binds exclusive coupon entries into rows with the discount amount and a usage condition, hides
 * the validity period, and keeps a single-choice selection by list position. setSelection stores
 * the chosen position in lastClickPosition and redraws all rows. convert checks only the row whose
 * position matches that value, and getSelected reads the same position back from the data list.
 * setCheckBoxButton swaps the checkbox icon on later binds.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.order.SettlementResult;

import java.util.List;

/**
 * @function 确认订单，选择专属优惠券的布局
 */
public class OrderSettlementSpeCouponAdapter extends GoAdapter<SettlementResult.SpecifalDiscountsBean> {
    /**
     * Position of the checked row; -1 means no selection.
     */
    private int                    lastClickPosition = -1;
    /**
     * -1 means the checkbox keeps its layout-defined button.
     */
    private int                    checkBoxButton    = -1;//默认的单选按钮


    public OrderSettlementSpeCouponAdapter(Context context, List<SettlementResult.SpecifalDiscountsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(GoViewHolder holder, SettlementResult.SpecifalDiscountsBean data, int position) {
        if (data != null) {
            // These entries carry no period text, so that view is hidden instead of filled.
            holder.setText(R.id.tv_price, data.getDiscountAmount().toString())
                    .setVisibility(R.id.tv_use_period, View.GONE);
            CheckBox cbItemCheckBox = holder.getView(R.id.cb_item_check_box);
            // A positive threshold shows a spend-and-save line, for example a limit of 200 with a
            // discount of 20 gives "满200减20". A limit of 0 or less shows "无门槛".
            if (data.getLimitAmount().doubleValue() > 0) {
                holder.setText(R.id.tv_use_condition, String.format("满%s减%s", data.getLimitAmount().toString(), data.getDiscountAmount().toString()));
            } else {
                holder.setText(R.id.tv_use_condition, "无门槛");
            }
            //初始化checkbox的图标
            if (checkBoxButton != -1) {
                cbItemCheckBox.setButtonDrawable(checkBoxButton);
            }
            // The check state is rewritten on each bind, so recycled rows follow the current
            // selection.
            cbItemCheckBox.setChecked(lastClickPosition == position);
        }
    }


    /**
     * 设置CheckBox图标
     */
    public void setCheckBoxButton(int drawable) {
        checkBoxButton = drawable;
        notifyDataSetChanged();
    }

    /**
     * 获取自定义选中的位置
     */
    public int getSelectedPosition() {
        return lastClickPosition;
    }

    /**
     * 获取自定义选中的产品
     */
    public SettlementResult.SpecifalDiscountsBean getSelected() {
        // With the -1 default this returns null instead of indexing the list.
        if (lastClickPosition >= 0) {
            return mData.get(lastClickPosition);
        }
        return null;
    }

    /**
     * 设置自定义选中的位置
     */
    public void setSelection(int position) {
        lastClickPosition = position;
        // Stores the position and redraws all rows so the old check clears and the new one
        // appears.
        notifyDataSetChanged();
    }


}
