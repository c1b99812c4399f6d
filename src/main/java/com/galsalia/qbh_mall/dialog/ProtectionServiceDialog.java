/*
 * Bottom sheet that lists a product's protection services through ProductSecurityServiceAdapter,
 * which holds the check state. On confirm it asks the adapter for all checked entries and hands
 * them to the confirm listener. A details link tapped inside the adapter is forwarded by URL to
 * the details listener. Both listeners are read at click time, so they may be set after
 * construction, and each is skipped while null.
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
import com.galsalia.qbh_mall.adapter.ProductSecurityServiceAdapter;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;

import java.util.List;

/**
 * 商品详情 保障服务弹窗
 */
public class ProtectionServiceDialog extends BottomSheetDialog {

    private OnConfirmListener onConfirmListener;
    private OnDetailsClickListener onDetailsClickListener;

    private ProductSecurityServiceAdapter serviceAdapter;
    private RecyclerView recyclerView;
    private Button btnConfirm;

    public ProtectionServiceDialog(@NonNull Context context, List<ProductDetailsResult.ProductDetailBean.SecurityListBean> serviceList) {
        super(context);
        initView(serviceList);
    }

    private void initView(List<ProductDetailsResult.ProductDetailBean.SecurityListBean> serviceList) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_protection_service, null);
        setContentView(view);

        btnConfirm = view.findViewById(R.id.btn_confirm);
        recyclerView = view.findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAdapter = new ProductSecurityServiceAdapter(getContext(), serviceList, R.layout.item_prodcut_security_service);
        recyclerView.setAdapter(serviceAdapter);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is not dismissed here, so closing after confirm is left to the
                // listener; with no listener set, the button does nothing.
                if (onConfirmListener != null) {
                    List<ProductDetailsResult.ProductDetailBean.SecurityListBean> list = serviceAdapter.getCheckedAll();
                    onConfirmListener.onConfirmClick(list);
                }
            }
        });

        // The adapter raises detail taps itself; this dialog only relays the URL so that callers
        // depend on one listener type.
        serviceAdapter.setOnDetailsClickListener(new ProductSecurityServiceAdapter.OnDetailsClickListener() {
            @Override
            public void onDetails(String url) {
                if (onDetailsClickListener != null) {
                    onDetailsClickListener.onDetails(url);
                }
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirmClick(List<ProductDetailsResult.ProductDetailBean.SecurityListBean> list);
    }

    public interface OnDetailsClickListener {
        void onDetails(String url);
    }

    public void setOnDetailsClickListener(OnDetailsClickListener onDetailsClickListener) {
        this.onDetailsClickListener = onDetailsClickListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
