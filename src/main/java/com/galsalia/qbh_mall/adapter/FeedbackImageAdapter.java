/*
 * Shows the pictures picked for feedback followed by one extra trailing cell used as an "add"
 * button. getItemCount reports the list size plus one and stores it in mMaxPosition, and
 * onBindViewHolder uses that value to recognise the last cell. Item taps report their position
 * through OnItemClickListener, read from the view tag set at bind time. Delete taps report through
 * OnRemoveClickListener before the picture is removed from the list. addData, addDataAll and clear
 * change the shared list and then refresh the whole view.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;

import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {

    private Context context;

    private List<LocalMedia> list;

    //最大位置
    private int mMaxPosition;

    public FeedbackImageAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Wraps a bare file path in a LocalMedia, so path-only additions and picker results share one
     * list.
     */
    public void addData(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        list.add(media);
        notifyDataSetChanged();
    }

    public void addDataAll(List<LocalMedia> data) {
        // Null or empty input changes nothing and triggers no refresh.
        if (data == null || data.isEmpty()) {
            return;
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(LocalMedia localMedia) {
        list.add(localMedia);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The tap listener is attached once per holder. It reads the position from the tag, so a
        // recycled holder reports the position it is currently bound to.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_image, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    /**
     * Returns the live list. Changes the caller makes through it are not followed by
     * notifyDataSetChanged.
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void clear(){
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The tag is what the item click listener reads to report the position.
        viewHolder.itemView.setTag(position);
        // With three pictures the count is 4, so position 3 is the add cell and positions 0 to 2
        // show pictures.
        if (position == mMaxPosition - 1) {
            //最后的最大位置
            Glide.with(context).load(R.drawable.b5_ic_uploading_d).dontAnimate().centerCrop().into(viewHolder.ivPhoto);
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            viewHolder.ivDel.setVisibility(View.GONE);
            //已有5张图片时隐藏添加按钮
            if (position == 5 && mMaxPosition == 6) {
                viewHolder.ivPhoto.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivPhoto.setVisibility(View.VISIBLE);
            viewHolder.ivDel.setVisibility(View.VISIBLE);
            // Picture cells show the delete icon and load the image from the stored path.
            GlideUtil.load(context, list.get(position).getPath(), viewHolder.ivPhoto);
        }

        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRemoveClickListener != null) {
                    // The listener is told the position before removal, so it can still read the
                    // item at that index. With no listener nothing is removed, but the view still
                    // refreshes.
                    onRemoveClickListener.onRemove(position);
                    list.remove(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    private OnRemoveClickListener onRemoveClickListener;

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    @Override
    public int getItemCount() {
        // This also updates mMaxPosition, which is 0 until the first count and afterwards always
        // equals the list size plus one, the value onBindViewHolder compares positions against.
        mMaxPosition = list.size() + 1;
        return mMaxPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRemoveClickListener {
        void onRemove(int position);
    }

}
