/*
 * Shows the return-policy bottom sheet from a static layout; both the confirm button and the close
 * icon only dismiss it, and there is no data or callback to set.
 */
package com.galsalia.qbh_mall.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;

/**
 * 商品详情 退货说明弹窗
 *
 */
public class ProductShopReturnDialog extends BottomSheetDialog {

    private Button btnConfirm;
    private ImageView imgClose;

    /**
     * The layout and listeners are set in the constructor, so the sheet can be shown right after
     * it is built.
     */
    public ProductShopReturnDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_shop_return, null);
        setContentView(view);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        imgClose = view.findViewById(R.id.img_close);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
