/*
 * Shows rebate details: three tabs, each a RewardDetailsFragment created with type 1, 2 or 3, plus
 * header totals for paid and pending profit. The tabs are built once in initView, and the totals
 * are fetched again on every onResume. The presenter answers through getProfitCountSuccess or
 * failure. The toolbar's right button opens OutlayDetailsActivity, and its left button closes the
 * screen.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.profit.ProfitCountResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.RewardDetailsContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.RewardDetailsPresenter;
import com.galsalia.qbh_mall.mvp.mine.view.frg.RewardDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利明细
 */
public class RewardDetailsActivity extends BaseMvpActivity<RewardDetailsPresenter> implements RewardDetailsContract.View {
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;
    @BindView(R.id.tv_wait_profit)
    TextView tvWaitProfit;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reward_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTab();
    }

    private void initTab() {
        fragments = new ArrayList<>();
        // Types 1, 2 and 3 match the titles added below in the same order: paid (已返利), pending
        // (待返利) and expired (失效返利).
        fragments.add(RewardDetailsFragment.newInstance(1));
        fragments.add(RewardDetailsFragment.newInstance(2));
        fragments.add(RewardDetailsFragment.newInstance(3));
        titles = new ArrayList<>();
        titles.add("已返利");
        titles.add("待返利");
        titles.add("失效返利");

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(viewPagerAdapter);
        // With three fragments the limit is 2, which keeps all three pages alive so switching tabs
        // does not recreate them.
        vpViewPager.setOffscreenPageLimit(fragments.size() - 1);

        // The tab labels come from the titles list passed to the adapter.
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

        //跳转至支出明细
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(OutlayDetailsActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from OutlayDetailsActivity, so the totals
        // refresh each time.
        mPresenter.getProfitCount();
    }

    @Override
    public RewardDetailsPresenter createPresenter() {
        return new RewardDetailsPresenter();
    }

    @Override
    public void failure(String error) {
        // Errors only show a toast; the previous totals stay visible.
        toast(error);
    }

    @Override
    public void getProfitCountSuccess(ProfitCountResult result) {
        // A null result leaves the existing text unchanged.
        if (result != null) {
            tvProfit.setText(String.format("%s", result.getProfit().toString()));
            tvWaitProfit.setText(String.format("%s", result.getWaitProfit().toString()));
        }
    }
}
