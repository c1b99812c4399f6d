/*
 * Shows a bottom sheet with a plain list of strings and a cancel row. The constructor inflates the
 * layout and builds an empty adapter, so setItem and setItemClickListener can be called right
 * after construction, before show. Item taps go to the listener given to setItemClickListener, and
 * the cancel row dismisses the sheet.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.widget.MyRecyclerViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *
 *   BottomSheetDialog 弹框
 *
 * </pre>
 */
public class BottomSheetListDialog extends BottomSheetDialog {
    private GoAdapter<String> adapter;

    public BottomSheetListDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_bottom_sheet, null);
        setContentView(view);
        // This must follow setContentView, which places the content inside the design_bottom_sheet
        // container; making that container transparent leaves only the inflated layout's own
        // background visible.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RecyclerView rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        // Item 分割线
        rvRecyclerView.addItemDecoration(new MyRecyclerViewDivider(getContext(), 0, 2, ContextCompat.getColor(getContext(), R.color.color_line_bg)));
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row binds its string to tv_item; the list starts empty and is filled by setItem.
        adapter = new GoAdapter<String>(getContext(), new ArrayList<String>(), R.layout.item_list_bottom_sheet) {
            @Override
            public void convert(GoViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_item, s);
            }
        };
        rvRecyclerView.setAdapter(adapter);
    }

    public void setItem(String... item) {
        // A null array is ignored; otherwise the varargs go to the adapter and
        // notifyDataSetChanged redraws the whole list.
        if (adapter != null && item != null) {
            List<String> itemList = Arrays.asList(item);
            adapter.addAll(itemList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Taps report the clicked string and its position; this dialog adds no dismiss of its own on
     * item taps.
     */
    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }
}
