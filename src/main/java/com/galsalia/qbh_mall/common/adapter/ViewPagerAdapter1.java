/*
 * Serves pages straight from the given fragment list by index. FragmentPagerAdapter keeps the
 * fragments it creates in the FragmentManager, so getItem is asked for a position only while no
 * fragment exists for it there.
 */
package com.galsalia.qbh_mall.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 只有 Fragment 页面、没有标题（如轮播图）
 */
public class ViewPagerAdapter1 extends FragmentPagerAdapter {

    /**
     * Shared with the caller, who must call notifyDataSetChanged after changing it.
     */
    private List<Fragment> fragments;

    public ViewPagerAdapter1(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
