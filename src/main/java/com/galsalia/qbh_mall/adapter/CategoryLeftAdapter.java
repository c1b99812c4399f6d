/*
 * Draws the left-hand category menu with one highlighted entry. The row at currentIndex gets red
 * 15sp text and an indicator line, and the others get black 12sp text. setSelectedIndex moves the
 * highlight and redraws. getSelected returns the category at that index.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.product.CategoryLeftResult;

import java.util.List;

/**
 * f_分类界面（Adapter）
 */
public class CategoryLeftAdapter extends GoAdapter<CategoryLeftResult> {
    /**
     * Starts at 0, so the first category is highlighted before any selection.
     */
    private int currentIndex = 0;

    public CategoryLeftAdapter(Context context, List<CategoryLeftResult> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, CategoryLeftResult result, final int position) {
        if (result == null) {
            return;
        }
        TextView textView = holder.getView(R.id.tv_category_name);
        textView.setText(result.getName());

        View vLine = holder.getView(R.id.v_line);
        if (currentIndex == position) {
            textView.setTextColor(Color.parseColor("#FE1C3C"));
            textView.setTextSize(15);
            vLine.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(12);
            // INVISIBLE keeps the line's space, so row text does not shift when the highlight
            // moves.
            vLine.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedIndex(int index) {
        this.currentIndex = index;
        notifyDataSetChanged();
    }

    /**
     * The list must be non-empty with currentIndex in range. For example, an empty list makes
     * mData.get(0) throw.
     */
    public CategoryLeftResult getSelected() {
        return mData.get(currentIndex);
    }

}
