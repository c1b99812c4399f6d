/*
 * Presents settlement discounts as a single-choice list in a bottom sheet and reports selection
 * and closing through two listeners. The constructor inflates the shared radio-list layout and
 * attaches an adapter that starts empty, and setItems fills it later. Tapping a row toggles the
 * adapter's selection, then passes the current selection and the tapped position to the list
 * listener. The bottom button dismisses the sheet and then notifies the close listener. The
 * remaining setters restyle the title and the bottom button.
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
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.OrderSettlementCouponAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.entity.order.SettlementResult;

import java.util.ArrayList;
import java.util.List;

public class OrderSettlementCouponDialog extends BottomSheetDialog {

    private Button btnClose;
    private TextView tvTitle;
    private RecyclerView rvRecyclerView;
    private OrderSettlementCouponAdapter couponAdapter;

    private OnRadioListClickListener onRadioListClickListener;
    private OnRadioCloseClickListener onRadioCloseClickListener;

    public OrderSettlementCouponDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio_list_bottom_sheet, null);
        setContentView(view);
        btnClose = view.findViewById(R.id.btn_dialog_close);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        rvRecyclerView = view.findViewById(R.id.rv_recycler_view);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list, so the dialog can be built before the discount data arrives.
        couponAdapter = new OrderSettlementCouponAdapter(getContext(), new ArrayList<>(), R.layout.item_order_settlement_coupon);
        rvRecyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // The selection changes only when a listener is registered; without one, taps
                // leave the adapter untouched.
                if (onRadioListClickListener != null) {
                    // Tapping the selected row clears the selection with -1, and tapping another
                    // row selects that row. Example: with row 2 selected, tapping row 2 gives -1
                    // and tapping row 4 gives 4.
                    if (couponAdapter.getSelectedPosition() == position) {
                        couponAdapter.setSelection(-1);
                    } else {
                        couponAdapter.setSelection(position);
                    }
                    // The item is read after the toggle, so a deselect reports whatever the
                    // adapter returns for -1, together with the tapped position.
                    onRadioListClickListener.onClick(couponAdapter.getSelected(), position);
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the close callback runs.
                dismiss();
                if (onRadioCloseClickListener != null) {
                    onRadioCloseClickListener.onCloseClick(v);
                }
            }
        });
    }


    /**
     * Each styling setter checks its view, though initView assigns them all in the constructor.
     */
    public void setBottomText(String text) {
        if (btnClose != null) {
            btnClose.setText(text);
        }
    }

    public void setBottomTextRes(int resId) {
        if (btnClose != null) {
            btnClose.setText(resId);
        }
    }

    public void setBottomTextColor(int color) {
        if (btnClose != null) {
            btnClose.setTextColor(color);
        }
    }

    public void setBottomTextBackground(int color) {
        if (btnClose != null) {
            btnClose.setBackgroundColor(color);
        }
    }

    public void setCheckButton(int checkBoxButton) {
        if (couponAdapter != null) {
            couponAdapter.setCheckBoxButton(checkBoxButton);
        }
    }

    /**
     * Takes a String parameter, so String arguments resolve to this overload and write to tvTitle;
     * a CharSequence or an int still reaches Dialog's own setTitle.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitleRes(int resId) {
        if (tvTitle != null) {
            tvTitle.setText(resId);
        }
    }

    public void setTitleColor(int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
    }


    public void setItems(List<SettlementResult.DiscountsBean> items) {
        // A null or empty list is ignored, so the previous items stay on screen rather than being
        // cleared.
        if (couponAdapter != null && items != null && !items.isEmpty()) {
            couponAdapter.clear();
            couponAdapter.addAll(items);
            couponAdapter.notifyDataSetChanged();
        }
    }

    public void setOnRadioListClickListener(OnRadioListClickListener onRadioListClickListener) {
        this.onRadioListClickListener = onRadioListClickListener;
    }

    public void setOnRadioCloseClickListener(OnRadioCloseClickListener onRadioCloseClickListener) {
        this.onRadioCloseClickListener = onRadioCloseClickListener;
    }

    public interface OnRadioListClickListener {
        void onClick(SettlementResult.DiscountsBean item, int position);
    }

    public interface OnRadioCloseClickListener {
        void onCloseClick(View view);
    }

}
