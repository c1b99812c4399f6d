/*
 * Lists products in the evaluation centre, each with a title, a specification, an image and one
 * action button whose look depends on the mode given at construction. Mode 1 draws a red "评价"
 * button and mode 2 a gray "查看评价" button. A tap on the button forwards the row's item to the
 * listener set through setOnEvaluationListener, which decides what each mode opens.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.productcomment.EvaluationCenterResult;

import java.util.List;

public class EvaluationCenterAdapter extends GoAdapter<EvaluationCenterResult.ListBean> {

    //1表示待评价,2表示已评价
    private int flag;

    public EvaluationCenterAdapter(Context context, List<EvaluationCenterResult.ListBean> mData, int flag, int mLayoutResId) {
        super(context, mData, mLayoutResId);
        // The mode is fixed for the adapter's lifetime. Any value other than 1 or 2 leaves the
        // button's background, colour and text as the layout or a recycled row left them.
        this.flag = flag;
    }

    @Override
    public void convert(GoViewHolder holder, final EvaluationCenterResult.ListBean result, int position) {
        if (result != null) {
            holder.setText(R.id.tv_product_title, result.getProductTitle())
                    .setText(R.id.tv_param, result.getSpecification())
                    .setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, result.getRealProductPicture(), imageView);
                        }
                    });

            TextView tvComment = holder.getView(R.id.tv_comment);
            if (flag == 1) {
                tvComment.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_red));
                tvComment.setTextColor(mContext.getResources().getColor(R.color.color_primary));
                tvComment.setText("评价");
            } else if (flag == 2) {
                tvComment.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_gray));
                tvComment.setTextColor(mContext.getResources().getColor(R.color.color_font_F3));
                tvComment.setText("查看评价");
            }

            // A new click listener replaces the old one on every bind, so a recycled row always
            // reports its current item.
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made while no listener is set do nothing.
                    if (onEvaluationListener != null) {
                        onEvaluationListener.onClick(v, result);
                    }
                }
            });
        }
    }

    private OnEvaluationListener onEvaluationListener;

    public void setOnEvaluationListener(OnEvaluationListener onEvaluationListener) {
        this.onEvaluationListener = onEvaluationListener;
    }

    public interface OnEvaluationListener {
        void onClick(View view, EvaluationCenterResult.ListBean listBean);
    }
}
