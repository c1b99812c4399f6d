/*
 * Supplies the pages of a tabbed ViewPager. Page count and pages come from the fragment list, and
 * each tab title is the name read from the category at the same index. The category list must
 * therefore have at least as many entries as the fragment list.
 */
package com.galsalia.qbh_mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galsalia.qbh_mall.entity.article.FindCategoryResult;

import java.util.List;

/**
 * 发现页：每个文章分类一页，标签页标题为分类名称。fragments 与 titles 按下标对应。
 */
public class FindPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<FindCategoryResult> titles;

    public FindPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<FindCategoryResult> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only the fragment list sets the count; titles is not consulted here.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }
}
