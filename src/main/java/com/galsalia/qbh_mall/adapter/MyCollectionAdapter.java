/*
 * Lists collected products and supports optional multi-select editing. Selection is held in
 * mSelectedPosition keyed by list position rather than item id, so addAll, clear and removeItem
 * each adjust it alongside mData, and convert reads it to tick each checkbox. Tapping a checkbox
 * toggles that entry and reports through the all-selected listener whether every entry is now
 * ticked. The per-row delete button hands the position and id to the delete listener. Callers use
 * openEditMode to show the checkboxes and getSelectedAll to collect selected ids.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.MyCollectionResult;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends GoAdapter<MyCollectionResult> {

    private boolean editMode; //是否是编辑模式
    private boolean isAllSelected; //当前是否选中全部
    /**
     * Maps row position to checked state; SparseBooleanArray.get returns false for a missing key,
     * so untracked rows read as unchecked.
     */
    private SparseBooleanArray mSelectedPosition = new SparseBooleanArray();
    private OnDeleteListener onDeleteListener;
    private OnIsAllSelectedListener onIsAllSelectedListener;

    /**
     * 单删除方法
     */
    public interface OnDeleteListener {
        void onDelete(View view, int position, String id);
    }

    /**
     * 全选状态回调
     */
    public interface OnIsAllSelectedListener {
        void onAllSelected(boolean isAllSelected);
    }

    public MyCollectionAdapter(Context context, List<MyCollectionResult> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, MyCollectionResult result, final int position) {
        if (result != null) {
            // Captured by the image loader callback, which runs after convert returns.
            final MyCollectionResult finalResult = result;
            holder.setText(R.id.tv_product_title, result.getName())
                    .setText(R.id.tv_price, "￥" + result.getPrice().toString())
                    .setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, finalResult.getRealPicture(), imageView);
                        }
                    });
            CheckBox cb_select = holder.getView(R.id.cb_select);
            // Follows editMode, which openEditMode changes before rebinding all rows.
            cb_select.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // Every rebind sets the box from this row's own entry in mSelectedPosition.
            cb_select.setChecked(isItemChecked(position));
            cb_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                    } else {
                        setItemChecked(position, true);
                    }
                    // Checked after the toggle so the listener sees the new state. For example,
                    // with three entries where two were already true, ticking the third reports
                    // true.
                    boolean isAll = isAllSelected();
                    if (onIsAllSelectedListener != null) {
                        onIsAllSelectedListener.onAllSelected(isAll);
                    }
                }
            });
            // Passes the bound position and the id as a string. Nothing is removed here; removing
            // the row takes a separate removeItem call.
            holder.setChildClickListener(R.id.tv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(v, position, "" + finalResult.getId());
                    }
                }
            });
        }
    }

    @Override
    public void addAll(List<MyCollectionResult> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            for (int i = 0; i < data.size(); i++) {
                // Keys continue from the current item count, so each appended position starts
                // unselected.
                mSelectedPosition.put(start + i, false);
            }
        }
        // Runs after the keys are written, so the map and the data grow together; 5 existing items
        // plus 3 new ones give keys 5, 6 and 7.
        super.addAll(data);
    }

    @Override
    public void clear() {
        // A reloaded list starts with no selection.
        mSelectedPosition.clear();
        super.clear();
    }

    /**
     * 开启编辑模式
     */
    public void openEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so convert shows or hides each checkbox for the new mode.
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void checkedAll() {
        // Marks positions 0 to mData.size()-1 checked and refreshes the rows; the all-selected
        // listener is not called from here.
        for (int i = 0; i < mData.size(); i++) {
            setItemChecked(i, true);
            notifyDataSetChanged();
        }
        isAllSelected = true;
    }

    /**
     * 全不选
     */
    public void cancelAllSelected() {
        // Writes false under keys 0 to size-1, which line up with row positions while the keys run
        // contiguously from 0.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
        isAllSelected = false;
    }

    /**
     * 获取所有选中项的id
     */
    public List<String> getSelectedAll() {
        List<String> stringLis = new ArrayList<>();
        // Walks keys 0 to size-1 and collects the id of each checked position as a string; checks
        // at 0 and 2 of three items return the ids of items 0 and 2.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            if (isItemChecked(i)) {
                stringLis.add("" + mData.get(i).getId());
            }
        }
        return stringLis;
    }

    public void setOnIsAllSelectedListener(OnIsAllSelectedListener onIsAllSelectedListener) {
        this.onIsAllSelectedListener = onIsAllSelectedListener;
    }

    private boolean isItemChecked(int position) {
        return mSelectedPosition.get(position);
    }

    /**
     * 删除数据
     */
    public void removeItem(int position) {
        // The item is removed first so mData.size() below is already the new count.
        mData.remove(position);
        notifyItemRemoved(position);
        // The selection entry at this position is dropped and later entries shift up by one.
        for (int i = position; i < mData.size(); i++) {
            mSelectedPosition.put(i, mSelectedPosition.get(i + 1));
        }
        // The last key, now one past the end, is dropped. For example, with 4 items and position 1
        // removed, the values at keys 2 and 3 move to 1 and 2, and key 3 is deleted.
        mSelectedPosition.delete(mData.size());
        // Rebinds rows from the removed position to the end, so the position values captured by
        // their click listeners match the new indices.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPosition.put(position, isChecked);
    }

    /**
     * 判断当前是否全选
     */
    private boolean isAllSelected() {
        // Returns false at the first unchecked key; an empty map yields true.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            if (mSelectedPosition.get(i) == false) {
                return false;
            }
        }
        return true;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
