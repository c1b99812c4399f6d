/*
 * Lists help-center articles by writing each AboutWeArticleListResult's title into
 * tv_help_center_title; the row layout is whatever id the caller passes in.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;

import java.util.List;

public class HelpCenterAdapter extends GoAdapter<AboutWeArticleListResult> {

    public HelpCenterAdapter(Context context, List<AboutWeArticleListResult> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, AboutWeArticleListResult result, int i) {
        // A null entry sets nothing on its row.
        if (result != null) {
            holder.setText(R.id.tv_help_center_title, result.getTitle());
        }
    }
}
