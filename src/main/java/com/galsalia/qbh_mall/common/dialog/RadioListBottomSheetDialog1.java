/*
 * Builds a bottom sheet with a title, a single-choice list of strings and a commit button. The
 * constructor inflates the layout and wires the adapter and both listeners at once, so the
 * chainable setters work right after getInstance and before show. A row click moves the adapter's
 * selection and records that row's text. The commit button passes the text and the dialog to the
 * listener and does nothing else.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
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

/**
 * <pre>
 *
 *   单选 + 底部确定按钮的 BottomSheetDialog：点击行只标记选中，
 *   点确定时把选中的文字（未选为 ""）交给监听，由监听决定是否关闭。
 *
 * </pre>
 */
public class RadioListBottomSheetDialog1 extends BottomSheetDialog {

    private RadioListAdapter radioListAdapter;
    private TextView tvTitle;
    private Button btnCommit;
    /**
     * 当前选中的文字，未选中为 ""
     */
    private String selectedText = "";
    private OnCommitClickListener onCommitClickListener;

    /**
     * Factory for the private constructor; the returned dialog is not shown yet.
     */
    public static RadioListBottomSheetDialog1 getInstance(Context context) {
        return new RadioListBottomSheetDialog1(context);
    }

    private RadioListBottomSheetDialog1(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_radio_list_bottom_sheet, null);
        setContentView(view);
        btnCommit = view.findViewById(R.id.btn_dialog_close);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        RecyclerView rvRecyclerView = view.findViewById(R.id.rv_recycler_view);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list and is filled through setItems.
        radioListAdapter = new RadioListAdapter(getContext(), new ArrayList<String>(), R.layout.item_radio_list_bottom_sheet);
        rvRecyclerView.setAdapter(radioListAdapter);
        radioListAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                // setSelection gets the adapter position, and data is the string at that same
                // position, so the highlighted row and selectedText stay in step.
                radioListAdapter.setSelection(position);
                selectedText = data;
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the button click has no effect and the dialog stays open.
                if (onCommitClickListener != null) {
                    onCommitClickListener.onCommitClick(selectedText, RadioListBottomSheetDialog1.this);
                }
            }
        });
    }

    public RadioListBottomSheetDialog1 setBottomText(String text) {
        btnCommit.setText(text);
        return this;
    }

    public RadioListBottomSheetDialog1 setCheckButton(@DrawableRes int resId) {
        radioListAdapter.setCheckBoxButton(resId);
        return this;
    }

    public RadioListBottomSheetDialog1 setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public RadioListBottomSheetDialog1 setItems(String... items) {
        // Appends to what the adapter already holds: setItems("a","b") followed by setItems("c")
        // shows three rows.
        radioListAdapter.addAll(Arrays.asList(items));
        radioListAdapter.notifyDataSetChanged();
        return this;
    }

    public RadioListBottomSheetDialog1 setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
        return this;
    }

    public interface OnCommitClickListener {
        void onCommitClick(String text, RadioListBottomSheetDialog1 dialog);
    }
}
