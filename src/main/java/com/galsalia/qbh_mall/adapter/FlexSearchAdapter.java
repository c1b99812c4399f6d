/*
 * Shows each HotSearchResult's keyword in the tv_history_search text view of its row, using the
 * layout id passed to the constructor.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.product.HotSearchResult;

import java.util.List;

public class FlexSearchAdapter extends GoAdapter<HotSearchResult> {
    public FlexSearchAdapter(Context context, List<HotSearchResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, HotSearchResult result, final int position) {
        // Null entries are skipped and leave the row's text untouched.
        if (result != null) {
            holder.setText(R.id.tv_history_search, result.getKeyword());
        }
    }
}
