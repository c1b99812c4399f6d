/*
 * Bottom sheet that lists strings with single selection, a title and a close button at the bottom.
 * Instances come from getInstance because the constructor is private, and each setter returns the
 * dialog so calls can be chained before show. A tap on a row updates the adapter's selection and
 * reports the text and position. The close button dismisses the sheet and reports to its own
 * listener. All views and the adapter are built in the constructor, so the setters work at any
 * time.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;
import com.galsalia.qbh_mall.common.adapter.RadioListAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *
 *   带Click单选的BottomSheetDialog
 *
 * </pre>
 */
public class RadioListBottomSheetDialog extends BottomSheetDialog {
    /**
     * Holds the rows and the current selection; filled by setItems and styled by setCheckButton.
     */
    private RadioListAdapter radioListAdapter;
    private RecyclerView rvRecyclerView;
    private TextView tvTitle;
    private Button btnClose;
    private OnRadioListClickListener onRadioListClickListener;
    private OnRadioCloseClickListener onRadioCloseClickListener;

    /**
     * Every call builds a new dialog, so no earlier instance is reused.
     */
    public static RadioListBottomSheetDialog getInstance(Context context) {
        return new RadioListBottomSheetDialog(context);
    }

    private RadioListBottomSheetDialog(@NonNull Context context) {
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
        radioListAdapter = new RadioListAdapter(getContext(), new ArrayList<String>(), R.layout.item_radio_list_bottom_sheet);
        rvRecyclerView.setAdapter(radioListAdapter);
        // Rows report their text and position here; this handler decides whether the selection
        // moves.
        radioListAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                // setSelection is called only when a radio listener is registered; without one,
                // this handler does nothing. For example, with a listener set, tapping row 2 calls
                // setSelection(2) and then onClick with that row's text and 2.
                if (onRadioListClickListener != null) {
                    radioListAdapter.setSelection(position);
                    onRadioListClickListener.onClick(data, position);
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling the close listener, so the sheet closes even when no
                // listener is set.
                dismiss();
                if (onRadioCloseClickListener != null) {
                    onRadioCloseClickListener.onCloseClick(view);
                }
            }
        });
    }

    /**
     * The bottom-button setters style btnClose, which the constructor has already found, and
     * return this for chaining, as in getInstance(ctx).setTitle(t).setItems(a, b).show().
     */
    public RadioListBottomSheetDialog setBottomText(String text) {
        if (btnClose != null) {
            btnClose.setText(text);
        }
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextRes(@StringRes int textId) {
        if (btnClose != null) {
            btnClose.setText(textId);
        }
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextColor(@ColorInt int color) {
        if (btnClose != null) {
            btnClose.setTextColor(color);
        }
        return this;
    }

    public RadioListBottomSheetDialog setBottomTextBackground(@ColorInt int color) {
        if (btnClose != null) {
            btnClose.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * Passes a drawable resource to the adapter to use as each row's check mark.
     */
    public RadioListBottomSheetDialog setCheckButton(@DrawableRes int resId) {
        if (radioListAdapter != null) {
            radioListAdapter.setCheckBoxButton(resId);
        }
        return this;
    }

    public RadioListBottomSheetDialog setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public RadioListBottomSheetDialog setTitleRes(@StringRes int titleId) {
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
        return this;
    }

    public RadioListBottomSheetDialog setTitleColor(@ColorInt int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
        return this;
    }

    /**
     * A null array is ignored; otherwise the items go to the adapter and the whole list is
     * redrawn.
     */
    public RadioListBottomSheetDialog setItems(String... item) {
        if (radioListAdapter != null && item != null) {
            List<String> itemList = Arrays.asList(item);
            radioListAdapter.addAll(itemList);
            radioListAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * This listener must be set for row taps to change the selection; see the item click handler
     * in initView.
     */
    public RadioListBottomSheetDialog setOnRadioListClickListener(OnRadioListClickListener onRadioListClickListener) {
        this.onRadioListClickListener = onRadioListClickListener;
        return this;
    }

    public RadioListBottomSheetDialog setOnRadioCloseClickListener(OnRadioCloseClickListener onRadioCloseClickListener) {
        this.onRadioCloseClickListener = onRadioCloseClickListener;
        return this;
    }

    /**
     * Receives the tapped row's text and its position in the list.
     */
    public interface OnRadioListClickListener {
        void onClick(String text, int position);
    }

    public interface OnRadioCloseClickListener {
        void onCloseClick(View view);
    }
}
