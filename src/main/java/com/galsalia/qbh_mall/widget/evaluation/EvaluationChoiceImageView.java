/*
 * Shows picked review images in a four-column grid backed by FeedbackImageAdapter and turns the
 * adapter's clicks into three callbacks: add, open image and delete. The adapter's list is the
 * only store of picked images. addImage inserts at its front. On a delete tap this view only
 * forwards the position and removes nothing itself.
 */
package com.galsalia.qbh_mall.widget.evaluation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.galsalia.qbh_mall.adapter.FeedbackImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 发表评价时选择图片的网格（每行 4 格）：已选图片在前，最后一格为添加按钮。
 * 本控件不自己选图，点添加时回调，调用方选好并上传后调用 addImage。
 */
public class EvaluationChoiceImageView extends RecyclerView {

    public interface OnClickAddImageListener {
        void onClickAddImage();
    }

    public interface OnClickDeleteImageListener {
        void onClickDeleteImage(int position);
    }

    public interface OnClickImageListener {
        void onClickImage(int position);
    }

    private FeedbackImageAdapter imageAdapter;
    private OnClickAddImageListener onClickAddImageListener;
    private OnClickDeleteImageListener onClickDeleteImageListener;
    private OnClickImageListener onClickImageListener;

    public EvaluationChoiceImageView(@NonNull Context context) {
        this(context, null);
    }

    public EvaluationChoiceImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationChoiceImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Four columns: with three images the add cell is at position 3, the last cell of the
        // first row.
        setLayoutManager(new GridLayoutManager(context, 4));
        imageAdapter = new FeedbackImageAdapter(context, new ArrayList<LocalMedia>());
        setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 最后一格是添加按钮
                if (position == imageAdapter.getData().size()) {
                    // Reached when the tapped position equals the image count, e.g. position 2
                    // with two images; with no listener set the tap does nothing.
                    if (onClickAddImageListener != null) {
                        onClickAddImageListener.onClickAddImage();
                    }
                } else if (onClickImageListener != null) {
                    // Positions below the image count index straight into the adapter's list.
                    onClickImageListener.onClickImage(position);
                }
            }
        });
        imageAdapter.setOnRemoveClickListener(new FeedbackImageAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                if (onClickDeleteImageListener != null) {
                    // The position is passed on as the adapter reported it; the caller decides
                    // whether and how the image leaves the list.
                    onClickDeleteImageListener.onClickDeleteImage(position);
                }
            }
        });
    }

    /**
     * 新图片放在最前面，与调用方把新图片插到列表开头的顺序一致，删除时下标才能对应
     */
    public void addImage(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // Inserting at index 0 shifts every existing image up by one, so positions handed out
        // before this call no longer match.
        imageAdapter.getData().add(0, media);
        // A full refresh is used because every position after the insert changes, including the
        // add cell's.
        imageAdapter.notifyDataSetChanged();
    }

    public void setOnClickAddImageListener(OnClickAddImageListener listener) {
        this.onClickAddImageListener = listener;
    }

    public void setOnClickDeleteImageListener(OnClickDeleteImageListener listener) {
        this.onClickDeleteImageListener = listener;
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
        this.onClickImageListener = listener;
    }
}
