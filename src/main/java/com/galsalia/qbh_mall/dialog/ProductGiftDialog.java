/*
 * Shows a bottom sheet that lists a product's gifts, each row with a flex-wrapped set of spec
 * chips, and reports the chosen spec ids. The constructor inflates the layout and attaches
 * GiftAdapter. Each bind of a gift row builds a fresh GiftColorsAdapter for that row's specs and
 * routes its chip clicks back to GiftAdapter. GiftAdapter keeps one selected spec id per row
 * position in a SparseArray that outlives the per-bind chip adapters, and on each chip click it
 * passes the collected ids to the listener set through setOnGiftColorClickListener. The confirm
 * button only dismisses the sheet.
 */
package com.galsalia.qbh_mall.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult.ProductDetailBean.GiftListBean;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult.ProductDetailBean.GiftListBean.SpListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 赠品弹窗
 */
public class ProductGiftDialog extends BottomSheetDialog {

    /**
     * Read at click time, so it may be set before or after the sheet is shown; when it is null,
     * chip clicks still update the selection but report nothing.
     */
    private OnColorClickListener onColorClickListener;

    private GiftAdapter giftAdapter;

    private RecyclerView recyclerView;

    private Button btnConfirm;

    public ProductGiftDialog(@NonNull Context context, List<GiftListBean> giftList) {
        super(context);
        initView(giftList);
    }

    private void initView(List<GiftListBean> giftList) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_details_gift, null);
        setContentView(view);

        btnConfirm = view.findViewById(R.id.btn_confirm);
        recyclerView = view.findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        giftAdapter = new GiftAdapter(getContext(), giftList, R.layout.item_product_gift);
        recyclerView.setAdapter(giftAdapter);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnGiftColorClickListener(OnColorClickListener onColorClickListener) {
        this.onColorClickListener = onColorClickListener;
    }

    public interface OnColorClickListener {
        void onGiftClick(List<String> ids);
    }

    private class GiftAdapter extends GoAdapter<GiftListBean> {

        /**
         * Selected spec id as a string, keyed by gift row position; a row whose default spec is
         * out of stock holds null. Entries persist across rebinds, so a row scrolled back into
         * view keeps its choice.
         */
        private SparseArray<String> ids = new SparseArray<>();

        public GiftAdapter(Context context, List<GiftListBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, GiftListBean productGiftEntity, int position) {
            if (productGiftEntity != null) {
                holder.setText(R.id.tv_gift_name, productGiftEntity.getName())
                        .setImageLoader(R.id.iv_gift_image, new GoViewHolder.ImageLoader() {
                            @Override
                            public void loadImage(ImageView view) {
                                GlideUtil.load(mContext, productGiftEntity.getRealPicture(), view);
                            }
                        });

                RecyclerView view = holder.getView(R.id.rv_colors_recycler_view);
                view.setLayoutManager(new FlexboxLayoutManager(mContext));
                // A new spec adapter is built on every bind, so the row's recorded id is restored
                // below when the row is rebound.
                final GiftColorsAdapter colorsAdapter = new GiftColorsAdapter(mContext, productGiftEntity.getSpList(), R.layout.item_search_flex);
                view.setAdapter(colorsAdapter);
                colorsAdapter.setOnGiftColorsClickListener(new GiftColorsAdapter.OnGiftColorsClickListener() {
                    @Override
                    public void onGiftColorsClick(int colorPosition, String label) {
                        // The tapped spec is recorded before the listener is notified, so the
                        // reported list already includes it; the highlight moves afterwards
                        // through setSelectedIndex, which rebinds every chip.
                        ids.put(position, label);
                        if (onColorClickListener != null) {
                            onColorClickListener.onGiftClick(mapToList(ids));
                        }
                        colorsAdapter.setSelectedIndex(colorPosition);
                    }
                });
                //初始化原位置默认选中
                String selected = ids.get(position);
                // Example: if this row earlier recorded "12" and spec id 12 sits at index 2, index
                // 2 is highlighted again; if nothing was recorded or the id is no longer in the
                // list, indexOf gives -1, the constructor's default stays, and its id (or null) is
                // recorded instead.
                int restored = colorsAdapter.indexOf(selected);
                if (restored >= 0) {
                    colorsAdapter.setSelectedIndex(restored);
                } else {
                    selected = colorsAdapter.getSelected();
                }
                ids.put(position, selected);
            }
        }
    }

    /**
     * A flex-wrapped list of one gift's specs. Exactly one index is highlighted, and it starts at
     * the first spec in stock, or 0 if none is.
     */
    private static class GiftColorsAdapter extends GoAdapter<SpListBean> {

        /**
         * Highlighted chip index; the constructor moves it to the lowest in-stock index and
         * setSelectedIndex changes it later.
         */
        private int currentPosition = 0;

        private OnGiftColorsClickListener onGiftColorsClickListener;

        public GiftColorsAdapter(Context context, List<SpListBean> datas, int layoutId) {
            super(context, datas, layoutId);
            // Scans from the end back to 0, so the last assignment is the lowest in-stock index:
            // inventories [0, 3, 5] set 2, then 1, leaving 1. With no stock at all it stays 0.
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (mData.get(i).getInventoryAmount() > 0) {
                    currentPosition = i;
                }
            }
        }

        /**
         * Linear search that compares each spec id in string form with id; a null id matches
         * nothing and yields -1, as does an empty list.
         */
        private int indexOf(String id) {
            for (int i = 0; i < mData.size(); i++) {
                if (("" + mData.get(i).getId()).equals(id)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void convert(GoViewHolder holder, final SpListBean giftColorsEntity, int position) {
            if (giftColorsEntity != null) {
                TextView textView = holder.getView(R.id.tv_history_search);
                textView.setText(giftColorsEntity.getValue());
                if (currentPosition == position) {
                    textView.setTextColor(Color.WHITE);
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_search_history_));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_primary));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_red));
                }

                // Out-of-stock styling overrides the highlight colors set above, so an unavailable
                // spec looks disabled even when it is the current index, which happens when every
                // spec is out of stock and the index stays 0.
                if (giftColorsEntity.getInventoryAmount() > 0) {
                    textView.setClickable(true);
                    textView.setEnabled(true);
                } else {
                    // A disabled view does not deliver clicks, so the listener set below only
                    // fires for specs that are in stock.
                    textView.setEnabled(false);
                    textView.setClickable(false);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_font_F3));
                    textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_search_layout));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onGiftColorsClickListener != null) {
                            // Passes the adapter position and the spec id as a string; the owning
                            // gift row records the id and then moves the highlight.
                            onGiftColorsClickListener.onGiftColorsClick(position, "" + giftColorsEntity.getId());
                        }
                    }
                });
            }
        }

        /**
         * notifyDataSetChanged rebinds every chip, so the old highlight is cleared and the new one
         * is drawn.
         */
        public void setSelectedIndex(int position) {
            currentPosition = position;
            notifyDataSetChanged();
        }

        public String getSelected() {
            // Returns the highlighted spec's id as a string and reads mData at currentPosition, or
            // null when there is no spec or the highlighted one is out of stock.
            if (mData.isEmpty() || mData.get(currentPosition).getInventoryAmount() <= 0) {
                return null;
            }
            return "" + mData.get(currentPosition).getId();
        }

        public void setOnGiftColorsClickListener(OnGiftColorsClickListener onGiftColorsClickListener) {
            this.onGiftColorsClickListener = onGiftColorsClickListener;
        }

        public interface OnGiftColorsClickListener {
            void onGiftColorsClick(int position, String label);
        }
    }

    /**
     * sparseArray  键值对应成 list
     *
     * @param sparseArray 数组
     * @return list
     */
    private List<String> mapToList(SparseArray<String> sparseArray) {
        List<String> listKey = new ArrayList<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            listKey.add(sparseArray.get(i));
        }
        return listKey;
    }
}
