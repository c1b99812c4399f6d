/*
 * Shows the user's coupons in three tabs, each a coupon list fragment, under a toolbar. initView
 * builds the tabs and wires the right toolbar button to open the coupon exchange screen for a
 * result, and initListener makes the left button close the screen. When that exchange screen
 * returns RESULT_OK, each tab fragment is told to update.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Both lists are filled in the same order, so index i of titles labels fragment i; these same
     * fragment instances are the ones refreshed in onActivityResult.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Tags the exchange request so onActivityResult can tell its result apart from any other.
     */
    private final int REQUEST_CODE_COUPON_EXCHANGE = 1001;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTab();
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(CouponExchangeActivity.class,REQUEST_CODE_COUPON_EXCHANGE);
            }
        });
    }

    private void initTab() {
        fragments.add(MyCouponFragment.newInstance(0));
        fragments.add(MyCouponFragment.newInstance(1));
        fragments.add(MyCouponFragment.newInstance(2));
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // With three pages the limit is 2, so from any tab the other two pages stay alive instead
        // of being destroyed, keeping each fragment loaded when update is called.
        vpViewPager.setOffscreenPageLimit(fragments.size() - 1);
        vpViewPager.setAdapter(viewPagerAdapter);
        // Linked after setAdapter so the tabs are built from the pager's three pages, giving
        // unused, used and expired in that order.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_COUPON_EXCHANGE){
            for (Fragment fragment:fragments) {
                if(fragment instanceof MyCouponFragment){
                    ((MyCouponFragment) fragment).update();
                }
            }
        }
    }
}
