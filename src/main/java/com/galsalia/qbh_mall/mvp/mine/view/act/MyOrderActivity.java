/*
 * Shows the user's orders as six swipeable pages, one per order state, with tabs above them. A
 * caller starts it through toThisActivity with a flag that picks the first page to show. initView
 * reads that flag into currentIndex before iniTab builds the pages, so the value is ready when
 * setCurrentItem runs. The toolbar's left button closes the screen, and the more button opens a
 * one-item sheet that leads to invoice management.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.ViewPagerAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.dialog.BottomSheetListDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderAllFragment;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderCommentFragment;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderPendingPaymentFragment;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderPendingReceiptFragment;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderToBeDeliveredFragment;
import com.galsalia.qbh_mall.mvp.mine.view.frg.MyOrderWaitCheckFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 我的订单 </p>
 *
 * <p>Package com.galsalia.qbh_mall.mvp.mine.view.act </p>
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Flag values are page indexes into the fragments list built in iniTab; for example
     * FLAG_TO_BE_DELIVERED, 3, opens the fourth page.
     */
    public static final int FLAG_ALL                 = 0;
    public static final int FLAG_PENDING_PAYMENT     = 1;
    public static final int FLAG_WAIT_CHECK          = 2;
    public static final int FLAG_TO_BE_DELIVERED     = 3;
    public static final int FLAG_PENDING_RECEIPT     = 4;
    /**
     * Extras key written by toThisActivity and read back by initView.
     */
    private static final String         FLAG         = "flag";
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.tl_tab_layout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<Fragment>   fragments    = new ArrayList<>();
    private List<String>     titles       = new ArrayList<>();
    /**
     * Index of the page shown first; it stays 0, the all-orders page, when no extras arrive.
     */
    private int              currentIndex = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getInt returns 0 when the key is absent, so a bundle without the flag also opens the
        // first page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentIndex = bundle.getInt(FLAG);
        }
        iniTab();
    }

    /**
     * fragments and titles are filled in the same order so each title sits at the index of its
     * page; a new page must be added to both lists at the same position.
     */
    private void iniTab() {
        fragments.add(MyOrderAllFragment.newInstance());
        fragments.add(MyOrderPendingPaymentFragment.newInstance());
        fragments.add(MyOrderWaitCheckFragment.newInstance());
        fragments.add(MyOrderToBeDeliveredFragment.newInstance());
        fragments.add(MyOrderPendingReceiptFragment.newInstance());
        fragments.add(MyOrderCommentFragment.newInstance());
        titles.add("全部");
        titles.add("待付款");
        titles.add("待审核");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(mViewPagerAdapter);
        // With six pages the limit is 5, so every page stays alive offscreen instead of being
        // recreated when the user swipes far away.
        vpViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Tabs are linked only after the adapter is set, so the tab strip is built from the pages
        // it already holds.
        tlTabLayout.setupWithViewPager(vpViewPager);
        vpViewPager.setCurrentItem(currentIndex);
    }

    @OnClick(R.id.iv_more)
    public void showMore() {
        BottomSheetListDialog dialog = new BottomSheetListDialog(this);
        dialog.setItem("发票管理");
        dialog.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // The sheet holds a single item, so position 0 is the invoice entry; the dialog is
                // dismissed after any click.
                if (position == 0) {
                    startActivity(new Intent(MyOrderActivity.this, InvoiceManageActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_order;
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

    /**
     * Example: passing FLAG_PENDING_PAYMENT stores 1 under the flag key, and the new screen opens
     * on the pending-payment page.
     */
    public static void toThisActivity(Activity activity, int flag) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
