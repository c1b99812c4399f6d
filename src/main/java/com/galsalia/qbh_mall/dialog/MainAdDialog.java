/*
 * Shows a popup advertisement image with a close button and turns a tap on the image into
 * navigation. The constructor inflates the views. setData loads the ad picture into the image, or
 * dismisses when there is no ad. Click handlers are attached in onCreate. A tap on the image
 * closes the dialog and then, depending on the ad type, either opens the product detail screen or
 * notifies the registered listener.
 */
package com.galsalia.qbh_mall.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.PopupAdEntity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.utils.StringUtil;

public class MainAdDialog extends AppCompatDialog {
    private ImageView iv_close;
    private ImageView iv_detail;

    private PopupAdEntity mPopupAdEntity;
    private OnDetailListener listener;


    public MainAdDialog(@NonNull Context context) {
        super(context, R.style.mdialog);
        initView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handlers are attached here, when the dialog is first created, not in the constructor;
        // the views they use already exist from initView.
        initEvent();
    }


    /**
     * Can be called before the dialog is shown, because the image view is created in the
     * constructor.
     */
    public void setData(PopupAdEntity popupAdEntity) {
        if (null != popupAdEntity) {
            this.mPopupAdEntity = popupAdEntity;
            GlideUtil.load(getContext(), mPopupAdEntity.getPicture(), iv_detail);
        } else {
            dismiss();
        }
    }

    private void initEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        iv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first; any further action needs a stored ad and a non-empty detail id.
                dismiss();
                if (null != mPopupAdEntity) {
                    // Type 0 opens ProductDetailsActivity with the detail id under "product_id".
                    // Type 1 is handed to the listener. Any other type only closes the dialog.
                    if (mPopupAdEntity.getType() == 0 && StringUtil.isNotNullAndEmpty(mPopupAdEntity.getDetailId())) {
                        Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("product_id", mPopupAdEntity.getDetailId());
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                    } else if (mPopupAdEntity.getType() == 1 && StringUtil.isNotNullAndEmpty(mPopupAdEntity.getDetailId())) {
                        if (null != listener) {
                            listener.onClick(v);
                        }
                    }
                }
            }
        });

    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_ad, null);
        setContentView(view);

        iv_close = view.findViewById(R.id.iv_close);
        iv_detail = view.findViewById(R.id.iv_detail);
    }

    public void setOnDetailListener(OnDetailListener listener) {
        this.listener = listener;
    }

    public interface OnDetailListener {
        void onClick(View view);
    }
}
