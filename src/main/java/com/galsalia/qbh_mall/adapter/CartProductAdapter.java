/*
 * Renders shopping-cart lines and tracks which ones are ticked for checkout. Ticks live in
 * mSelectedPosition, keyed by list position. addAll seeds the map from each item's checked flag,
 * checkbox taps flip it, and getCheckedIds, getCheckedProductIds and getCheckedCount read it back
 * against mData by the same positions. Each bind also reports quantity changes, taps on unbuyable
 * lines, service picks and the all-selected state through separately registered listeners. Each
 * listener is skipped while it is null. Data replaced through addAll or clear rebuilds the map,
 * keeping it in step with the list.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.cart.CartListResult;
import com.galsalia.qbh_mall.widget.AddAndLessView;
import com.galsalia.qbh_mall.widget.MyOrderFittingItemView;
import com.galsalia.qbh_mall.widget.MyOrderServiceItemView;
import com.galsalia.qbh_mall.widget.ServiceTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * f_购物车界面（Adapter）
 */
public class CartProductAdapter extends GoAdapter<CartListResult.ProductListBean> {
    /**
     * Selection state is kept per list position in mSelectedPosition. It is seeded in addAll from
     * each item's checked flag, and the checkbox is drawn from it.
     */
    private OnNumberClickListener onNumberClickListener;
    /**
     * Receives the checkbox state and the cart line id on every checkbox tap.
     */
    private OnSelectedClickListener onSelectedClickListener;
    /**
     * Receives the cart line id when the unbuyable tag is tapped.
     */
    private OnDelNotBuyClickListener onDelNotBuyClickListener;//无法购买
    private OnChooseBuyClickListener onChooseBuyClickListener;//选择计算
    private OnIsAllSelectedListener onIsAllSelectedListener;//是否全选
    /**
     * Maps position to ticked. A position with no entry reads as false, because
     * SparseBooleanArray.get defaults to false.
     */
    private SparseBooleanArray mSelectedPosition = new SparseBooleanArray();

    public CartProductAdapter(Context context, List<CartListResult.ProductListBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final CartListResult.ProductListBean result, final int position) {
        if (result == null) {
            return;
        }
        final CheckBox checkBox = holder.getView(R.id.cb_all_selected);

        TextView mTextViewMinus = holder.getView(R.id.tv_full_reduction);
        // An isPromotions value of 0 shows the promotion tag and any other value hides it. The
        // text is set in both cases.
        if (result.getIsPromotions() == 0) {
            mTextViewMinus.setVisibility(View.VISIBLE);
        } else {
            mTextViewMinus.setVisibility(View.GONE);
        }
        mTextViewMinus.setText(result.getPromotions());
        holder.setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getRealProductPicture(), imageView);
                    }
                })
                .setVisibility(R.id.tv_is_buy, result.isCanBuy() ? View.GONE : View.VISIBLE)//isCanBuy false 无法购买状态
                .setText(R.id.tv_product_title, String.format("%s%s", result.getProductName(), result.getSpecification()))
                .setText(R.id.tv_product_price, result.getUnitPrice().toString())
                .setChildClickListener(R.id.tv_is_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDelNotBuyClickListener != null) {
                            onDelNotBuyClickListener.onDelNotBuyClick(result.getId() + "");
                        }
                    }
                })//无法购买=删除
                .setChildClickListener(R.id.ll_more_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChooseBuyClickListener != null) {
                            //点击查看计算
                            onChooseBuyClickListener.onChooseBuyClick(result.getSecurityList(), result.getId() + "", result.getProductName() + result.getSpecification(), result.getPrice().toString());
                        }
                    }
                });
        AddAndLessView addAndLessView = holder.getView(R.id.aalv_number);
        // The quantity widget is capped at the stock amount and starts at the line's current
        // amount.
        addAndLessView.setMaxNumber(result.getInventoryAmount());
        addAndLessView.setNumber("" + result.getAmount());
        // Each callback relays the line id, the widget's number text and the row position. The
        // quantity change itself is left to the listener.
        addAndLessView.setOnNumberClickListener(new AddAndLessView.OnNumberClickListener() {
            @Override
            public void add(String number) {
                if (onNumberClickListener != null) {
                    onNumberClickListener.add(result.getId() + "", number, position);
                }
            }

            @Override
            public void less(String number) {
                if (onNumberClickListener != null) {
                    onNumberClickListener.less(result.getId() + "", number, position);
                }
            }

            @Override
            public void onClickNumber() {
                if (onNumberClickListener != null) {
                    onNumberClickListener.onClickNumber(position);
                }
            }
        });
        //选中状态
        checkBox.setChecked(isItemChecked(position));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedClickListener != null) {
                    // CheckBox has already toggled itself when onClick runs, so this reports the
                    // new state together with the line id.
                    onSelectedClickListener.onSelected(checkBox.isChecked(), result.getId() + "");
                }

                // The stored state is flipped separately from the widget. The two agree because
                // the box was set from the stored value at bind.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }

                // After each tap, whether every position is ticked is recomputed so the screen can
                // update its select-all control.
                boolean allSelected = isAllSelected();
                if (onIsAllSelectedListener != null) {
                    onIsAllSelectedListener.onAllSelected(allSelected);
                }

            }
        });

        // The empty-map case counts as all selected, because isAllSelected starts from true.
        boolean allSelected = isAllSelected();
        if (onIsAllSelectedListener != null) {
            //每次绑定条目都会回调
            onIsAllSelectedListener.onAllSelected(allSelected);
        }
        /**
         * 购物车的已购买服务
         */
        List<CartListResult.ProductListBean.ShoppingcarSecurityBean> shoppingcarSecurity = result.getShoppingcarSecurity();
        // Purchased services take priority and are shown as price-and-term items. Only when there
        // are none are the available service names shown. With neither, the section is hidden.
        if (shoppingcarSecurity != null && !shoppingcarSecurity.isEmpty()) {
            holder.setVisibility(R.id.rl_service_layout, View.VISIBLE);
            FlexboxLayout fll = holder.getView(R.id.fl_service_container);
            // The container is emptied first so a recycled row does not keep the previous item's
            // service views.
            fll.removeAllViews();
            for (int i = 0; i < shoppingcarSecurity.size(); i++) {
                MyOrderServiceItemView serviceItemView = new MyOrderServiceItemView(mContext);
                serviceItemView.setPrice(shoppingcarSecurity.get(i).getPrice() + "");
                // The term text joins security and spec with no separator. For example, "Extended"
                // and "1y" give "Extended1y".
                serviceItemView.setYear(String.format("%s%s", shoppingcarSecurity.get(i).getSecurity(), shoppingcarSecurity.get(i).getSecuritySpecification()));
                fll.addView(serviceItemView);
            }
        } else {
            List<CartListResult.ProductListBean.SecurityListBean> securityList = result.getSecurityList();
            if (securityList != null && !securityList.isEmpty()) {
                holder.setVisibility(R.id.rl_service_layout, View.VISIBLE);
                FlexboxLayout fll = holder.getView(R.id.fl_service_container);
                fll.removeAllViews();
                for (int i = 0; i < securityList.size(); i++) {
                    ServiceTextView serviceTextView = new ServiceTextView(mContext);
                    serviceTextView.setText(securityList.get(i).getName());
                    fll.addView(serviceTextView);
                }
            } else {
                holder.setVisibility(R.id.rl_service_layout, View.GONE);
            }
        }
        /**
         * 赠品配件
         */
        LinearLayout ll = holder.getView(R.id.ll_fitting_container);
        // The container is emptied before the gift check, so rows without gifts drop the old gift
        // views even though their layout is hidden.
        ll.removeAllViews();
        if (result.getGift() != null && !result.getGift().isEmpty()) {
            holder.setVisibility(R.id.ll_fitting_layout, View.VISIBLE);
            for (int i = 0; i < result.getGift().size(); i++) {
                MyOrderFittingItemView fittingItemView = new MyOrderFittingItemView(mContext);
                fittingItemView.setFittingImage(result.getGift().get(i).getRealPicture());
                fittingItemView.setFittingCount(result.getGift().get(i).getAmount());
                fittingItemView.setFittingName(result.getGift().get(i).getName());
                ll.addView(fittingItemView);
            }
        } else {
            holder.setVisibility(R.id.ll_fitting_layout, View.GONE);
        }
    }

    public void setOnIsAllSelectedListener(OnIsAllSelectedListener onIsAllSelectedListener) {
        this.onIsAllSelectedListener = onIsAllSelectedListener;
    }

    /**
     * Drops the selection map along with the data, so no stale position survives into the next
     * list.
     */
    @Override
    public void clear() {
        mSelectedPosition.clear();
        super.clear();
    }

    /**
     * Rebuilds the map from scratch. For example, items with checked flags 1, 0, 1 leave positions
     * 0 and 2 ticked, since any value other than 1 counts as unticked. The map is filled before
     * the list is handed to the base adapter.
     */
    @Override
    public void addAll(List<CartListResult.ProductListBean> list) {
        mSelectedPosition.clear();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                mSelectedPosition.put(i, list.get(i).getChecked() == 1);
            }
        }
        super.addAll(list);
    }

    /**
     * Walks map positions 0 to size-1 and takes the cart line id of each ticked item in mData. The
     * map and the list must therefore have the same length.
     */
    public List<String> getCheckedIds() {
        List<String> listIds = new ArrayList<>();
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            if (isItemChecked(i)) {
                listIds.add(mData.get(i).getId() + "");
            }
        }
        return listIds;
    }

    /**
     * The same walk as getCheckedIds, but collecting product ids instead of cart line ids.
     */
    public List<String> getCheckedProductIds() {
        List<String> listIds = new ArrayList<>();
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            if (isItemChecked(i)) {
                listIds.add(mData.get(i).getProductId() + "");
            }
        }
        return listIds;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPosition.put(position, isChecked);
    }

    /**
     * Ticks every position in mData and redraws the list. The redraw lets each bind report the new
     * all-selected state.
     */
    public void checkedAll() {
        for (int i = 0; i < mData.size(); i++) {
            setItemChecked(i, true);
            notifyDataSetChanged();
        }
    }

    /**
     * Counts ticked positions. For example, flags 1, 0, 1 give 2.
     */
    public int getCheckedCount() {
        int checkedCount = 0;
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            if (isItemChecked(i)) {
                checkedCount++;
            }
        }
        return checkedCount;
    }

    private boolean isItemChecked(int position) {
        return mSelectedPosition.get(position);
    }

    /**
     * Unticks every position already in the map, then redraws so every box clears and the binds
     * report that not all lines are selected.
     */
    public void cancelAllSelected() {
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns false at the first unticked position. An empty map therefore yields true.
     */
    private boolean isAllSelected() {
        boolean isAllSelected = true;
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            if (!mSelectedPosition.get(i)) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    public void setOnNumberClickListener(OnNumberClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    public void setOnSelectedClickListener(OnSelectedClickListener onSelectedClickListener) {
        this.onSelectedClickListener = onSelectedClickListener;
    }

    public void setOnDelNotBuyClickListener(OnDelNotBuyClickListener onDelNotBuyClickListener) {
        this.onDelNotBuyClickListener = onDelNotBuyClickListener;
    }

    public void setOnChooseBuyClickListener(OnChooseBuyClickListener onChooseBuyClickListener) {
        this.onChooseBuyClickListener = onChooseBuyClickListener;
    }


    /**
     * add and less pass the quantity as the text taken from the quantity widget, alongside the
     * line id and the row position.
     */
    public interface OnNumberClickListener {
        void add(String id, String number, int position);

        void less(String id, String number, int position);

        void onClickNumber(int position);
    }

    /**
     * The boolean is the clicked line's own checkbox state after the tap.
     */
    public interface OnSelectedClickListener {
        void onSelected(boolean isSelectedAll, String id);
    }

    public interface OnDelNotBuyClickListener {
        void onDelNotBuyClick(String id);
    }

    /**
     * Arguments are the line's available services, its id, its name joined with its spec, and its
     * price as text.
     */
    public interface OnChooseBuyClickListener {
        void onChooseBuyClick(List<CartListResult.ProductListBean.SecurityListBean> securityListBeanList, String id, String shopName, String shopPrice);

    }

    /**
     * Called after every checkbox tap and on every row bind.
     */
    public interface OnIsAllSelectedListener {
        void onAllSelected(boolean isSelected);
    }
}
