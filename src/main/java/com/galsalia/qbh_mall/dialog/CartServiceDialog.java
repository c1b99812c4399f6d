/*
 * Shows a bottom sheet listing the security services of a cart product, lets the user check
 * entries, and hands the results back through two listeners. The constructor inflates the layout
 * and builds a list adapter around the given data. The confirm button collects every checked entry
 * from that adapter and passes it to the confirm listener. A details tap inside a row is relayed
 * with its declareId to the details listener. Listeners may be set after construction because each
 * click reads the field at click time.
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
import com.galsalia.qbh_mall.adapter.CartSecurityServiceAdapter;
import com.galsalia.qbh_mall.entity.cart.CartListResult;

import java.util.List;

public class CartServiceDialog extends BottomSheetDialog {

    private Button btnConfirm;
    private RecyclerView recyclerView;
    /**
     * Holds the checked state of the rows; the confirm handler reads the selection back from here
     * rather than tracking it in the dialog.
     */
    private CartSecurityServiceAdapter serviceAdapter;

    private OnDetailsClickListener onDetailsClickListener;
    private OnConfirmListener onConfirmListener;

    public CartServiceDialog(@NonNull Context context, List<CartListResult.ProductListBean.SecurityListBean> data) {
        super(context);
        initView(data);
    }

    /**
     * Runs from the constructor, so all views and the adapter exist before any setter or show
     * call.
     */
    private void initView(List<CartListResult.ProductListBean.SecurityListBean> data) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_protection_service, null);
        setContentView(view);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        recyclerView = view.findViewById(R.id.rv_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAdapter = new CartSecurityServiceAdapter(getContext(), data, R.layout.item_prodcut_security_service);
        recyclerView.setAdapter(serviceAdapter);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked list is gathered only when a listener is registered, and the dialog
                // stays open after confirm, so dismissing is left to the listener.
                if (onConfirmListener != null) {
                    List<CartListResult.ProductListBean.SecurityListBean> securityListBeans = serviceAdapter.getCheckedAll();
                    onConfirmListener.onConfirmClick(securityListBeans);
                }
            }
        });

        // Row-level detail taps come up from the adapter and are forwarded unchanged; with no
        // listener set they are dropped.
        serviceAdapter.setOnDetailsClickListener(new CartSecurityServiceAdapter.OnDetailsClickListener() {
            @Override
            public void onDetails(String declareId) {
                if (onDetailsClickListener != null) {
                    onDetailsClickListener.onDetails(declareId);
                }
            }
        });
    }


    public void setOnDetailsClickListener(OnDetailsClickListener onDetailsClickListener) {
        this.onDetailsClickListener = onDetailsClickListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirmClick(List<CartListResult.ProductListBean.SecurityListBean> securityListBeans);
    }

    public interface OnDetailsClickListener {
        void onDetails(String declareId);
    }

}
