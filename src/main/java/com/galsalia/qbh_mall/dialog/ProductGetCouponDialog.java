/*
 * Lists the coupons available for a product in a bottom sheet and relays a claim request for each
 * coupon. The constructor first inflates the views and sets the confirm button to close the sheet,
 * then builds the list adapter around the given data. A claim tap inside a row passes the coupon
 * id and the market string to the registered listener.
 */
package com.galsalia.qbh_mall.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.ProductDetailsCouponAdapter;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;

import java.util.List;

public class ProductGetCouponDialog extends BottomSheetDialog {

    private Button btnConfirm;
    private RecyclerView recyclerView;
    private ProductDetailsCouponAdapter couponCenterAdapter;

    private OnGetCouponClickListener onGetCouponClickListener;

    public ProductGetCouponDialog(@NonNull Context context, List<ProductDetailsResult.ProductDetailBean.DiscountsBean> data) {
        super(context);
        // initView must run first, because initData uses the RecyclerView that initView assigns.
        initView();
        initData(data);
    }

    private void initData(List<ProductDetailsResult.ProductDetailBean.DiscountsBean> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        couponCenterAdapter = new ProductDetailsCouponAdapter(getContext(), data, R.layout.item_coupon_center);
        recyclerView.setAdapter(couponCenterAdapter);

        couponCenterAdapter.setOnUseCouponClickListener(new ProductDetailsCouponAdapter.OnUseCouponClickListener() {
            @Override
            public void onUseClick(String couponId, String market) { // 获取优惠券
                // With no listener set, the tap is dropped; the sheet stays open in either case.
                if (onGetCouponClickListener != null) {
                    onGetCouponClickListener.onGetClick(couponId, market);
                }
            }
        });

    }


    public void setOnGetCouponClickListener(OnGetCouponClickListener onGetCouponClickListener) {
        this.onGetCouponClickListener = onGetCouponClickListener;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_details_coupon, null);
        setContentView(view);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        recyclerView = view.findViewById(R.id.rv_coupon_recycler_view);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button only closes the sheet and sends nothing back.
                dismiss();
            }
        });

    }

    public interface OnGetCouponClickListener {
        void onGetClick(String couponId, String market);
    }


}
