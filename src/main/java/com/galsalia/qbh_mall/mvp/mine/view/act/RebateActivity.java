/*
 * Shows rebate totals above four tabbed rebate lists, each a RebateListFragment created with its
 * own flag. Callers pass an int through toThisActivity that picks the tab shown first. initView
 * reads that int, builds the tabs, then requests statistics from RebateApi and writes the two
 * amounts into text views. Request errors go to failure, which does nothing.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.api.RebateApi;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.RebateStatisticsEntity;
import com.galsalia.qbh_mall.mvp.mine.view.frg.RebateListFragment;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.galsalia.qbh_mall.net.RxObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 返利
 */
public class RebateActivity extends BaseActivity implements IView {
	
	public static final int FLAG_ALL = 0;
	public static final int FLAG_PENDING_PAYMENT = 1;
	public static final int FLAG_WAIT_CHECK = 2;
	public static final int FLAG_TO_BE_DELIVERED = 3;
	public static final int FLAG_PENDING_RECEIPT = 4;
	@BindView(R.id.tl_toolbar)
	Toolbar tlToolbar;
	@BindView(R.id.tl_tab_layout)
	TabLayout tlTabLayout;
	@BindView(R.id.vp_view_pager)
	ViewPager vpViewPager;
	@BindView(R.id.tv_usable_rebate)
	TextView tv_usable_rebate;
	@BindView(R.id.tv_total_rebate)
	TextView tv_total_rebate;
	private ViewPagerAdapter viewPagerAdapter;
	
	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	
	private static final String FLAG = "flag";
	private int currentIndex = 0;
	
	@Override
	public void initView(Bundle bundle) {
		super.initView(bundle);
		if (getIntent().getExtras() != null) {
			// getInt returns 0 when the key is absent, so the first tab is the default.
			currentIndex = getIntent().getExtras().getInt(FLAG);
		}
		iniTab();
		getTotal();
	}
	
	private void iniTab() {
		// Fragments and titles are paired by index, so both lists must be kept in the same order.
		fragments.add(RebateListFragment.newInstance(FLAG_PENDING_PAYMENT));
		fragments.add(RebateListFragment.newInstance(FLAG_WAIT_CHECK));
		fragments.add(RebateListFragment.newInstance(FLAG_TO_BE_DELIVERED));
		fragments.add(RebateListFragment.newInstance(FLAG_PENDING_RECEIPT));
		
		titles.add("收入");
		titles.add("支出");
		titles.add("待发放");
		titles.add("已失效");
		
		viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
		vpViewPager.setAdapter(viewPagerAdapter);
		// A limit of 3 with four pages keeps every page alive, so switching tabs does not recreate
		// the fragments.
		vpViewPager.setOffscreenPageLimit(fragments.size() - 1);
		tlTabLayout.setupWithViewPager(vpViewPager);
		
		// The extra is a page index, not a fragment flag: flag 1 selects the second tab (支出),
		// whose fragment was built with FLAG_WAIT_CHECK, 2. ViewPager clamps out-of-range values
		// to the valid pages.
		vpViewPager.setCurrentItem(currentIndex);
	}
	
	@OnClick(R.id.iv_more)
	public void showMore() {
		// Opens the rebate explanation article as a web page whose address is built from BASE_API.
		WebViewActivity.toThisActivity(this, "企业返利说明",
				BaseApi.BASE_API + "article/viewSysArticle.jhtml?articleType=Rebate");
	}
	
	@Override
	public void initListener() {
		super.initListener();
		tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Stores flag under FLAG; initView reads it back as the starting page index.
	 */
	public static void toThisActivity(Activity activity, int flag) {
		Intent intent = new Intent(activity, RebateActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(FLAG, flag);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_rebate;
	}
	
	private void getTotal() {
		Http.get().apiService(RebateApi.class)
				.getStatistics()
				.compose(RxUtil.translate(this))
				.subscribe(new RxObserver<RebateStatisticsEntity>(this) {
					@Override
					protected void error(String code, String msg) {
						RebateActivity.this.failure(msg);
					}
					
					@Override
					protected void success(RebateStatisticsEntity success) {
						// Both amounts are converted to double, formatted by
						// TextUtil.double2String and prefixed with a yuan sign.
						tv_usable_rebate.setText("￥" + TextUtil.double2String(success.getUsableRebate().doubleValue()));
						tv_total_rebate.setText("￥" + TextUtil.double2String(success.getTotalRebate().doubleValue()));
					}
				});
		
	}
	
	/**
	 * Errors from getTotal end here and leave the totals as they are.
	 */
	@Override
	public void failure(String msg) {
	
	}
}
