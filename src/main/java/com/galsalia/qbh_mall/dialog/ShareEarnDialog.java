/*
 * Modal dialog that shows a shared product, with the sharer's nickname, the title and the image,
 * and opens ProductDetailsActivity for it. Views are looked up in onCreate, which runs when the
 * dialog is first shown, so setData must be called after show(); before that the view fields are
 * null. Tapping the container or the close icon dismisses the dialog. The open button starts the
 * details screen with the product id and share string, then dismisses.
 */
package com.galsalia.qbh_mall.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.ShareDiscResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;

public class ShareEarnDialog extends AlertDialog implements View.OnClickListener {

    private FrameLayout flContainer;
    private ImageView ivClose;
    private ImageView ivImage;
    private TextView tvSharer;
    private TextView tvTitle;
    private Button btnOpen;

    /**
     * Starts as an empty string rather than null, so the share_str extra has a value even if
     * setData was never called.
     */
    private String shareStr = "";
    private String productId;


    public ShareEarnDialog(@NonNull Context context) {
        super(context, R.style.TranslucentDialog);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_earn);
        flContainer = findViewById(R.id.fl_container);
        tvSharer = findViewById(R.id.tv_sharer);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        btnOpen = findViewById(R.id.btn_open_details);
        ivImage = findViewById(R.id.iv_product_image);

        flContainer.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnOpen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The container and the close icon share one branch, so a tap on the backdrop closes the
        // dialog just like the close icon.
        switch (view.getId()) {
            case R.id.fl_container:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_open_details:
                Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                Bundle bundle = new Bundle();
                // product_id and share_str are the extra keys the details screen receives;
                // productId is whatever setData last stored.
                bundle.putString("product_id", productId);
                bundle.putString("share_str", shareStr);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
                dismiss();
                break;
        }
    }

    public void setData(String str, ShareDiscResult disc) {
        this.shareStr = str;
        productId = disc.getProductId();
        tvSharer.setText(disc.getShareNickname());
        tvTitle.setText(disc.getProductName());
        GlideUtil.load(getContext(), disc.getProductPicture(), ivImage);
    }
}
