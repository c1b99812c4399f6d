/*
 * Shows a product's parameters as a main list and an "other" list, plus optional after-sale and
 * packing-list rows, with a status view for the loading, empty and error states. newInstance
 * stores the product id in the arguments, and initView reads it back, shows loading and attaches
 * two empty adapters. fetchData then asks the presenter for the parameters, which answers through
 * getParamsSuccess or failure. The empty and error views both retry the same request. initView has
 * to run before fetchData, the retries or the callbacks, since they rely on the productId and
 * adapters it sets.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.ProductOrderParamsAdapter;
import com.galsalia.qbh_mall.adapter.ProductParamsAdapter;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.ParamContract;
import com.galsalia.qbh_mall.mvp.category.presenter.frg.ParamPresenter;

import java.util.ArrayList;

/**
 * 商品参数
 *
 */

public class ParamsFragment extends BaseMvpFragment<ParamPresenter> implements ParamContract.View {

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_params_recycler_view)
    RecyclerView rvParamsRecyclerView;
    @BindView(R.id.rv_other_params_recycler_view)
    RecyclerView rvOtherParamsRecyclerView;

    /**
     * Null until initView reads the arguments. It stays null if the fragment was built without
     * them, and is then passed to the presenter as null.
     */
    private String productId;
    private ProductParamsAdapter paramsAdapter;
    private ProductOrderParamsAdapter otherParamsAdapter;

    @BindView(R.id.tv_after_sale_service_key)
    TextView tvAfterSaleServiceKey;
    @BindView(R.id.tv_after_sale_service_value)
    TextView tvAfterSaleServiceValue;
    @BindView(R.id.ll_after_layout)
    LinearLayout llAfterLayout;
    @BindView(R.id.tv_package_inventory_key)
    TextView tvPackageInventoryKey;
    @BindView(R.id.tv_package_inventory_value)
    TextView tvPackageInventoryValue;
    @BindView(R.id.ll_package_layout)
    LinearLayout llPackageLayout;

    /**
     * The id goes into the arguments Bundle under "product_id", the same key initView reads back.
     */
    public static ParamsFragment newInstance(String productId) {
        ParamsFragment paramsFragment = new ParamsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("product_id", productId);
        paramsFragment.setArguments(bundle);
        return paramsFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_params;
    }

    @Override
    protected ParamPresenter createPresenter() {
        return new ParamPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getString("product_id");
        }
        msvStatusView.showLoading();
        rvParamsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOtherParamsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with empty lists and share the item layout
        // item_product_details_params. Their rows arrive only later, through addAll in
        // getParamsSuccess.
        paramsAdapter = new ProductParamsAdapter(getContext(), new ArrayList<>(), R.layout.item_product_details_params);
        otherParamsAdapter = new ProductOrderParamsAdapter(getContext(), new ArrayList<>(), R.layout.item_product_details_params);
        rvOtherParamsRecyclerView.setAdapter(otherParamsAdapter);
        rvParamsRecyclerView.setAdapter(paramsAdapter);
    }

    @Override
    public void fetchData() {
        mPresenter.productParams(productId);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Tapping the empty view or the error view puts the status view back into loading and
        // repeats the request with the same productId.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.productParams(productId);
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.productParams(productId);
            }
        });
    }

    @Override
    public void failure(String msg) {
        // A failed request shows the error view, whose click listener can retry, and also toasts
        // the message.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getParamsSuccess(ProductParamsResult result) {
        // A null result shows the empty view and leaves both lists and the two optional rows
        // untouched.
        if (result == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // addAll appends to whatever each adapter already holds; it does not replace the rows.
        paramsAdapter.addAll(result.getMajoyParameters());
        otherParamsAdapter.addAll(result.getOtherParameters());

        //售后与服务
        ProductParamsResult.AfterSaleBean afterSale = result.getAfterSale();
        // Each optional block is shown only when its bean is present, with the bean's name as the
        // key text and its value as the value text. Otherwise the whole row is set to GONE, so it
        // takes no space in the layout.
        if (afterSale != null) {
            llAfterLayout.setVisibility(View.VISIBLE);
            tvAfterSaleServiceKey.setText(afterSale.getName());
            tvAfterSaleServiceValue.setText(afterSale.getValue());
        } else {
            llAfterLayout.setVisibility(View.GONE);
        }
        //包装清单
        ProductParamsResult.PackingListBean packingList = result.getPackingList();
        if (packingList != null) {
            llPackageLayout.setVisibility(View.VISIBLE);
            tvPackageInventoryKey.setText(packingList.getName());
            tvPackageInventoryValue.setText(packingList.getValue());
        } else {
            llPackageLayout.setVisibility(View.GONE);
        }
    }
}
