/*
 * Binds each about-us article to one row by writing its title into the title text view. A null
 * item returns early, so that row's views are not updated.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;

import java.util.List;

/**
 * c_个人中心   关于我们（Adapter）
 */
public class AboutWeAdapter extends GoAdapter<AboutWeArticleListResult> {
    /**
     * Hands the context, item list and row layout id to the base adapter unchanged.
     */
    public AboutWeAdapter(Context context, List<AboutWeArticleListResult> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, AboutWeArticleListResult result, int position) {
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_title, result.getTitle());
    }
}
