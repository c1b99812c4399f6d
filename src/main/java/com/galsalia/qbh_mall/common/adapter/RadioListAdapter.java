/*
 * A single-choice string list: each row shows a title and a CheckBox, and only the row whose
 * position matches the stored selection is checked. Changing the selection or the checkbox
 * drawable triggers a full refresh, so every visible row is redrawn with the new state.
 */
package com.galsalia.qbh_mall.common.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.common.R;

import java.util.List;

public class RadioListAdapter extends GoAdapter<String> {

    /**
     * -1 matches no position, so nothing is checked until setSelection is called.
     */
    private int lastClickPosition = -1;
    private int checkBoxButton = -1;

    public RadioListAdapter(Context mContext, List<String> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_item_title, data);
        CheckBox mCheckBox = holder.getView(R.id.cb_item_check_box);
        // The drawable is applied only after setCheckBoxButton has set one; until then the
        // layout's own checkbox look stays.
        if (checkBoxButton != -1) {
            mCheckBox.setButtonDrawable(checkBoxButton);
        }
        // Rows are recycled, so every row must have its checked state set here, whether true or
        // false.
        mCheckBox.setChecked(lastClickPosition == position);
    }

    public void setCheckBoxButton(int checkBoxButton) {
        this.checkBoxButton = checkBoxButton;
        notifyDataSetChanged();
    }

    /**
     * The argument is a row position. The selection changes only through this method.
     */
    public void setSelection(int id) {
        this.lastClickPosition = id;
        notifyDataSetChanged();
    }
}
