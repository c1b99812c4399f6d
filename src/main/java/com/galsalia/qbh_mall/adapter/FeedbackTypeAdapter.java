/*
 * Shows feedback types as chips with a single selection. The selected chip has white text on one
 * background, and the others have black text on another. setSelectedIndex moves the highlight and
 * redraws every row, and getSelected returns the content of the selected entry.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.SearchFlexEntity;

import java.util.List;

public class FeedbackTypeAdapter extends GoAdapter<SearchFlexEntity> {

    /**
     * Starts at 0, so the first type is selected until setSelectedIndex is called. The value is
     * not range-checked.
     */
    private int currentIndex = 0;

    public FeedbackTypeAdapter(Context context, List<SearchFlexEntity> mData, int mLayoutResId) {
        super(context, mData, mLayoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, SearchFlexEntity searchFlexEntity, int position) {
        if (searchFlexEntity != null) {
            final TextView tvSearch = holder.getView(R.id.tv_history_search);
            tvSearch.setText(searchFlexEntity.getContent());
            if (currentIndex == position) {
                tvSearch.setTextColor(0xFFFFFFFF);

                tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.bg_search_history_));
            } else {
                tvSearch.setTextColor(0xFF000000);
                tvSearch.setBackground(mContext.getResources().getDrawable(R.drawable.bg_search_history));
            }
        }
    }

    /**
     * 设置选中的position
     */
    public void setSelectedIndex(int position) {
        this.currentIndex = position;
        notifyDataSetChanged();
    }

    /**
     * 获取选中的类型
     */
    public String getSelected() {
        // Throws IndexOutOfBoundsException if the list is empty or the stored index lies outside
        // it.
        return mData.get(currentIndex).getContent();
    }
}
