/*
 * Renders one row per product specification group, each with a title and a flexbox-wrapped list of
 * checkable values, and keeps the chosen value id for each group. Every bind creates a new inner
 * FlexAdapter, so the shared ids array, keyed by outer row position, is what survives scrolling
 * and rebinding. A tap on a value writes its id into ids, reports the whole array through
 * OnFlexClickListener and moves the check mark. For values whose haspic is 1, the tap also reports
 * that single id. Each bind writes the current choice back and reports the array through
 * OnChangedListener.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;

import java.util.List;

/**
 * 描述:选择商品规则型号等适配器
 */
public class ProductParamsSelectAdapter extends GoAdapter<ProductDetailsResult.ProductDetailBean.SpecificationListBean> {
    private static final String TAG = "ProductParamsSelectAdap";
    private OnFlexClickListener onFlexClickListener;
    /**
     * Maps an outer row position to the id, as a string, of the value chosen in that row; an entry
     * appears only once the row is bound or tapped.
     */
    private SparseArray<String> ids = new SparseArray<>();
    private OnChangedListener onChangedListener;

    public ProductParamsSelectAdapter(Context context, List<ProductDetailsResult.ProductDetailBean.SpecificationListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Each bind builds a fresh FlexAdapter whose selection is restored from this row's entry in ids
     * when that id is still present, else starts at index 0. This row's entry in ids is then set to
     * the selected value's id, and onChangedListener is told.
     */
    @Override
    public void convert(final GoViewHolder holder, final ProductDetailsResult.ProductDetailBean.SpecificationListBean result, final int position) {
        if (result != null) {
            holder.setText(R.id.tv_title, result.getName());
            RecyclerView view = holder.getView(R.id.rv_flex_recycler_view);
            view.setLayoutManager(new FlexboxLayoutManager(mContext));
            final ProductParamsSelectAdapter.FlexAdapter flexAdapter = new FlexAdapter(mContext, result.getProductSpecification(), R.layout.item_product_params_select_flex);
            view.setAdapter(flexAdapter);
            flexAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position1) {
                    ProductDetailsResult.ProductDetailBean.SpecificationListBean.ProductSpecificationBean bean = (ProductDetailsResult.ProductDetailBean.SpecificationListBean.ProductSpecificationBean) item;
                    // Keyed by the outer position captured at bind time, not by position1, which
                    // is the value's index inside the row; written before the listener call so the
                    // listener already sees the new choice.
                    ids.put(position, bean.getId() + "");
                    if (onFlexClickListener != null) {
                        onFlexClickListener.onFlexClick(ids);
                    }
                    // Moves the check mark and rebinds every value in this row.
                    flexAdapter.setSelectedIndex(position1);
                    if (onFlexClickListener != null) {
                        // Only values whose haspic equals 1 trigger onInfoClick, and only after
                        // onFlexClick has already run.
                        if (bean.getHaspic() == 1) {
                            onFlexClickListener.onInfoClick(bean.getId() + "");
                        }
                    }
                }
            });
            // Example: specs with ids 11, 12 and 13 and a saved "12" match at i = 1, so the second
            // value is checked; a saved id no longer in the list keeps the default index and is
            // overwritten just below.
            String saved = ids.get(position);
            if (saved != null) {
                List<ProductDetailsResult.ProductDetailBean.SpecificationListBean.ProductSpecificationBean> specs = result.getProductSpecification();
                for (int i = 0; i < specs.size(); i++) {
                    if (saved.equals(specs.get(i).getId() + "")) {
                        flexAdapter.setSelectedIndex(i);
                        break;
                    }
                }
            }
            String id = flexAdapter.getSelected();
            ids.put(position, id);
            // Runs on every bind, including rebinds caused by scrolling, so the listener can fire
            // repeatedly with an unchanged array.
            if (onChangedListener != null) {
                onChangedListener.onChanged(ids);
            }
        }
    }

    public void setOnFlexClickListener(OnFlexClickListener onFlexClickListener) {
        this.onFlexClickListener = onFlexClickListener;
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    /**
     * Lists one group's values as CheckBoxes and checks only the one at currentPosition.
     */
    class FlexAdapter extends GoAdapter<ProductDetailsResult.ProductDetailBean.SpecificationListBean.ProductSpecificationBean> {
        /**
         * Index into mData of the selected value; it starts at 0, so the first value counts as
         * chosen until a tap or a restore changes it.
         */
        private int currentPosition = 0;

        public FlexAdapter(Context context, List<ProductDetailsResult.ProductDetailBean.SpecificationListBean.ProductSpecificationBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, ProductDetailsResult.ProductDetailBean.SpecificationListBean.ProductSpecificationBean bean, int position) {
            if (bean != null) {
                CheckBox view = holder.getView(R.id.cb_flex_title);
                if (currentPosition == position) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }
                view.setText(bean.getValue());
            }
        }

        /**
         * A full refresh is used because both the previously checked item and the newly checked
         * one must redraw.
         */
        public void setSelectedIndex(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }

        public String getSelected() {
            return mData.get(currentPosition).getId() + "";
        }
    }

    /**
     * onFlexClick receives the adapter's own ids array, so later taps and binds keep changing the
     * same object.
     */
    public interface OnFlexClickListener {
        void onFlexClick(SparseArray<String> ids);

        void onInfoClick(String id);
    }

    public interface OnChangedListener {
        void onChanged(SparseArray<String> ids);
    }
}
