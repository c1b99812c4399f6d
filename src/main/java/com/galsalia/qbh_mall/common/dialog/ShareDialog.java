/*
 * Shows a bottom sheet grid of share targets plus a cancel control. The adapter is built over the
 * dialog's own shareItems list, so setShareItem only adds to that list and notifies the adapter.
 * Neither the item click nor the cancel click dismisses the dialog; the listeners must do that.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;
import com.galsalia.qbh_mall.common.adapter.ShareAdapter;
import com.galsalia.qbh_mall.common.adapter.ShareEntity;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *   底部分享面板：分享目标按 setShareItem 的顺序排列，点击回调其下标。
 * </pre>
 */
public class ShareDialog extends BottomSheetDialog {

    /**
     * Final and shared by reference with ShareAdapter, so the dialog and the adapter always work
     * on the same list.
     */
    private final List<ShareEntity> shareItems = new ArrayList<>();
    private ShareAdapter shareAdapter;
    private OnShareItemClickListener onShareItemClickListener;
    private OnCancelClickListener onCancelClickListener;

    public static ShareDialog newInstance(Context context) {
        return new ShareDialog(context);
    }

    private ShareDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        setContentView(view);
        RecyclerView rvShare = view.findViewById(R.id.rv_share_recycler_view);
        TextView tvCancel = view.findViewById(R.id.tv_share_cancel);
        // Four targets per row: five targets fill one row of four and start a second row.
        rvShare.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shareAdapter = new ShareAdapter(getContext(), shareItems, R.layout.item_dialog_share);
        rvShare.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new OnItemClickListener<ShareEntity>() {
            @Override
            public void onItemClick(View view, ShareEntity data, int position) {
                if (onShareItemClickListener != null) {
                    // Only the position is forwarded; the third setShareItem call, for example,
                    // arrives as position 2.
                    onShareItemClickListener.onItemClick(ShareDialog.this, position);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, tapping cancel does nothing.
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(ShareDialog.this);
                }
            }
        });
    }

    /**
     * 追加一个分享目标
     */
    public ShareDialog setShareItem(int logo, String name) {
        shareItems.add(new ShareEntity(logo, name));
        // Notifies the whole data set on each add, so targets can be added before or after show.
        shareAdapter.notifyDataSetChanged();
        return this;
    }

    public ShareDialog setShareItemClickListener(OnShareItemClickListener listener) {
        this.onShareItemClickListener = listener;
        return this;
    }

    public ShareDialog setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
        return this;
    }

    public interface OnShareItemClickListener {
        void onItemClick(ShareDialog dialog, int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick(ShareDialog dialog);
    }
}
