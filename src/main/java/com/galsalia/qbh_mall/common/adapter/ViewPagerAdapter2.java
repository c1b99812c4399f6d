/*
 * Serves pages from a fragment list that the caller refills in place. Returning POSITION_NONE from
 * getItemPosition makes every notifyDataSetChanged remove each current page.
 * FragmentStatePagerAdapter then asks getItem for the new fragment at each position.
 */
package com.galsalia.qbh_mall.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * Fragment 页面、没有标题。调用方会清空并重新填充同一个列表后 notifyDataSetChanged，
 * 所以每次刷新都丢弃旧页面、按新列表重建。
 */
public class ViewPagerAdapter2 extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public ViewPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    public int getItemPosition(Object object) {
        // Without this, the default POSITION_UNCHANGED would keep the old fragments on screen
        // after the list is refilled.
        return PagerAdapter.POSITION_NONE;
    }
}
