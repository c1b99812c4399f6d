/*
 * Shows the user's review center as two tabs, pending and done, each headed by its count. initData
 * shows a loading state and asks the presenter for both counts. getAmountSuccess then builds the
 * tabs through initTab, and tapping the error or empty state repeats that same request. The
 * activity registers with EventBus in initView and unregisters in onDestroy. While registered, a
 * PublishCommentSuccessEvent makes the presenter fetch the counts again, and updateAmountSuccess
 * rewrites the existing tab titles in place instead of rebuilding the pages.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.event.PublishCommentSuccessEvent;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterAmoutResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.EvaluationCenterContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.EvaluationCenterPresenter;
import com.galsalia.qbh_mall.mvp.mine.view.frg.EvaluationCenterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 评价中心
 */
public class EvaluationCenterActivity extends BaseMvpActivity<EvaluationCenterPresenter> implements EvaluationCenterContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * fragments and titles are filled in the same order: index 0 is the pending page (type 1) and
     * index 1 is the done page (type 2). updateAmountSuccess addresses the tabs by these
     * positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retrying from the error state repeats the initial load: show loading, then request the
        // counts.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getAmount();
            }
        });
        // The empty state uses the same retry as the error state.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getAmount();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy; without it, onEvent is never
        // delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        mPresenter.getAmount();
    }

    /**
     * Runs once the counts arrive. For example, countWait 3 and countAlready 5 give the titles
     * "待评价(3)" and "已评价(5)".
     */
    private void initTab(int countWait, int countAlready) {
        fragments.add(EvaluationCenterFragment.newInstance(1));
        fragments.add(EvaluationCenterFragment.newInstance(2));

        titles.add(String.format("待评价(%s)", countWait));
        titles.add(String.format("已评价(%s)", countAlready));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(viewPagerAdapter);
        // With two pages, fragments.size() - 1 is 1, so the page not on screen is kept alive while
        // the user switches tabs.
        vpViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The tab texts come from the adapter's titles list, so the tabs appear in the same order
        // as the pages.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_evaluation_center;
    }

    @Override
    public EvaluationCenterPresenter createPresenter() {
        return new EvaluationCenterPresenter();
    }

    @Override
    public void failure(String msg) {
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getAmountSuccess(EvaluationCenterAmoutResult result) {
        // A null result shows the empty state and builds no tabs; tapping it retries.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        initTab(result.getCountWait(), result.getCountAlready());
    }

    @Override
    public void updateAmountSuccess(EvaluationCenterAmoutResult result) {
        if (result != null) {
            Objects.requireNonNull(tlTabLayout.getTabAt(0)).setText(String.format("待评价(%s)", result.getCountWait()));
            Objects.requireNonNull(tlTabLayout.getTabAt(1)).setText(String.format("已评价(%s)", result.getCountAlready()));
        }
    }

    // 当评价成功后更新数据
    @Subscribe
    public void onEvent(PublishCommentSuccessEvent publishCommentSuccessEvent) {
        // Only the counts in the titles are refreshed here; this method does not reload the
        // fragments themselves.
        mPresenter.updateAmount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
