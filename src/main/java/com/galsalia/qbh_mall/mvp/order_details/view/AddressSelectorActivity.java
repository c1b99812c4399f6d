/*
 * Lets the user pick an area one level at a time and hands the final pick back to the caller. The
 * vertical list shows the areas of the current level, and the horizontal strip holds the trail of
 * picks made so far. Tapping an area appends it to the trail and asks the presenter for its
 * children; tapping a trail entry trims the trail back and reloads that entry's level. When a
 * request returns no children, the last trail entry is sent back as the "area" extra with
 * RESULT_OK and the screen closes.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.entity.common.AddressSelectorResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.AddressSelectorContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.AddressSelectorPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorActivity extends BaseMvpActivity<AddressSelectorPresenter> implements AddressSelectorContract.View {

    @BindView(R.id.ll_container) LinearLayout llContainer;
    @BindView(R.id.rv_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.rv_recycler_view_address) RecyclerView recyclerViewAddress;

    private AddressSelectorAdapter addressSelectorAdapter;
    /**
     * Holds the picks in order, first level first; its last item is the one returned as the
     * result.
     */
    private ShowAddressAdapter showAddressAdapter;
    private AddressSelectorActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        if (llContainer != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)llContainer.getLayoutParams();
            // Pushes the panel down by a third of the screen: for a screen 1920 pixels high, 1920
            // * 2 / 6 gives a 640-pixel top margin, and integer division drops any remainder.
            params.topMargin = screenHeight * 2 / 6;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        addressSelectorAdapter = new AddressSelectorAdapter(self, new ArrayList<AddressSelectorResult>(), R.layout.item_address_selector);
        recyclerView.setAdapter(addressSelectorAdapter);

        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        showAddressAdapter = new ShowAddressAdapter(self, new ArrayList<AddressSelectorResult>(), R.layout.item_address_show);
        recyclerViewAddress.setAdapter(showAddressAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // An empty id is also what the trail handler sends for an entry with no parent, so here it
        // loads the top level.
        mPresenter.getAreaList("");
    }

    @Override
    public void initListener() {
        super.initListener();
        addressSelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                AddressSelectorResult addressSelectorResult = (AddressSelectorResult)object;
                showAddressAdapter.add(addressSelectorResult);
                // The tapped area joins the trail before its children are fetched, so if it turns
                // out to have none, it is the entry returned.
                mPresenter.getAreaList(addressSelectorResult.getId() + "");
            }
        });
        showAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                AddressSelectorResult addressSelectorResult = (AddressSelectorResult)object;
                // For example, with a three-level trail, tapping the second entry (position 1)
                // drops positions 2 and 1 and keeps only the first; the tapped area's parent level
                // is then reloaded so the user can choose again at that level.
                showAddressAdapter.removeFrom(position);
                if (TextUtils.isEmpty(addressSelectorResult.getParentId())) {
                    mPresenter.getAreaList("");
                } else {
                    mPresenter.getAreaList(addressSelectorResult.getParentId() + "");
                }
            }
        });
    }

    @Override
    public void getAreaListSuccess(List<AddressSelectorResult> addressSelectorResultList) {
        // A non-empty list replaces the current choices; a null or empty one is taken to mean the
        // last pick has no further level, so the result is set and the screen closes.
        if (addressSelectorResultList != null && !addressSelectorResultList.isEmpty()) {
            addressSelectorAdapter.clear();
            addressSelectorAdapter.addAll(addressSelectorResultList);
        } else {
            if (showAddressAdapter != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("area", showAddressAdapter.getItemData(showAddressAdapter.getItemCount() - 1));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @OnClick({R.id.ll_top, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
            case R.id.tv_cancel:
                // Tapping the area above the panel or the cancel control closes the screen without
                // setting a result.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so that every way of closing, whether by cancel or with a
        // result, uses the same slide-out transition.
        overridePendingTransition(R.anim.act_bottom_silent, R.anim.act_bottom_out);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_selector;
    }

    @Override
    public AddressSelectorPresenter createPresenter() {
        return new AddressSelectorPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    private class AddressSelectorAdapter extends GoAdapter<AddressSelectorResult> {

        public AddressSelectorAdapter(Context context, List<AddressSelectorResult> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, AddressSelectorResult addressSelectorResult, int position) {
            if (addressSelectorResult != null) {
                holder.setText(R.id.tv_address, addressSelectorResult.getName());
            }
        }
    }

    private class ShowAddressAdapter extends GoAdapter<AddressSelectorResult> {

        public ShowAddressAdapter(Context context, List<AddressSelectorResult> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, AddressSelectorResult addressSelectorResult, int position) {
            if (addressSelectorResult != null) {
                holder.setText(R.id.tv_address, addressSelectorResult.getName());
            }
        }

        // Drops the tapped level and every level after it
        void removeFrom(int i) {
            if (i == 0) {
                mData.clear();
                notifyDataSetChanged();
            } else {
                // Removing from the end back to i keeps the earlier indices from shifting; for
                // instance, size 4 and i = 2 removes index 3 and then index 2.
                for (int j = mData.size() - 1; j >= i; j--) {
                    mData.remove(j);
                    notifyDataSetChanged();
                }
            }
        }
    }
}
