/*
 * A generic RecyclerView adapter that keeps its rows in a caller-supplied list and inflates either
 * one fixed layout or a layout chosen per item by a MultipleItemType. Subclasses fill each row in
 * convert. The base class attaches click and long-click forwarding after convert and offers
 * list-editing helpers, each of which calls the matching notify method. The list is the caller's
 * own object, so the adapter and its owner share one data set.
 */
package com.galsalia.qbh_mall.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalia.qbh_mall.common.adapter.callback.MultipleItemType;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemLongClickListener;
import com.galsalia.qbh_mall.common.adapter.callback.OnLoadScrollListener;

import java.util.List;

/**
 * T is the row data type. Subclasses implement only convert and can read mData and mContext.
 */
public abstract class GoAdapter<T> extends RecyclerView.Adapter<GoViewHolder> {

    /**
     * May be null: getItemCount then reports 0, and add, addAll, remove and clear do nothing.
     * addAt, addAllAt, getItemData and removeAt call the list without a null check.
     */
    protected List<T> mData;
    public Context mContext;
    /**
     * Stays -1 in multi-layout mode until onCreateViewHolder sets it from the viewType it
     * receives.
     */
    private int mLayoutId;

    private MultipleItemType mMultipleItemType = null;
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;

    public GoAdapter(Context mContext, List<T> mData, int mLayoutId) {
        this.mContext = mContext;
        this.mData = mData;
        this.mLayoutId = mLayoutId;
    }

    /**
     * Sets the single layout id to -1, so inflation relies entirely on the view types returned by
     * mMultipleItemType.
     */
    public GoAdapter(Context mContext, List<T> mData, MultipleItemType mMultipleItemType) {
        this(mContext, mData, -1);
        this.mMultipleItemType = mMultipleItemType;
    }

    @NonNull
    @Override
    public GoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 多布局时 viewType 即为布局 id
        if (mMultipleItemType != null) {
            // getItemViewType returns mMultipleItemType.getLayoutId, so the viewType passed in
            // here is already the layout resource to inflate.
            mLayoutId = viewType;
        }

        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(mLayoutId, parent, false);

        return new GoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final GoViewHolder holder,final int position) {
        // convert runs before the listeners are set, so any listeners convert puts on itemView
        // itself are replaced by these two.
        convert(holder, mData.get(position), position);
        // 点击事件的处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after rows are bound
                // still receives clicks.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, mData.get(position), position);
                }
            }
        });

        // 长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    // The listener's return value decides whether the long press is consumed; with
                    // no listener, false lets the press go through to normal handling.
                    return mOnItemLongClickListener.onItemLongClick(holder.itemView, mData.get(position), position);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Without a MultipleItemType, RecyclerView's default view type is used for every row and
        // the single mLayoutId is inflated.
        return mMultipleItemType != null ? mMultipleItemType.getLayoutId(mData.get(position), position)
                : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public abstract void convert(GoViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * @param recyclerView 给Recyclerview设定滑动监听，实现自己的监听器即可
     * @param listener     加载更多
     */
    public void loadMore(RecyclerView recyclerView, OnLoadScrollListener listener) {
        // Each call adds one more scroll listener; earlier ones are not removed.
        recyclerView.addOnScrollListener(listener);
    }

    public void add(T data) {
        if (mData != null && data != null) {
            mData.add(data);
            // The new item sits at the old size, e.g. three items become four and index 3 is
            // reported as inserted.
            notifyItemInserted(mData.size() - 1);
        }
    }

    public void addAll(List<T> data) {
        if (mData != null && data != null && data.size() > 0) {
            // The start index is read before addAll, e.g. five existing plus three new gives an
            // insert range starting at 5 with count 3, covering indices 5 to 7.
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void addAt(int position, T data) {
        // The position must be between 0 and the size, or the list throws. Every row is then
        // rebound.
        mData.add(position,data);
        notifyDataSetChanged();
    }

    public void addAllAt(int position, List<T> data) {
        mData.addAll(position,data);
        notifyItemRangeInserted(position, data.size());
    }

    public T getItemData(int position) {
        return mData.get(position);
    }

    public List<T> getDataAll() {
        return mData;
    }

    /**
     * 移除某一个 item
     *
     * @param position
     */
    public void remove(int position) {
        // Ignores positions at or past the end. Every row is then rebound, which refreshes the
        // positions the click handlers captured.
        if (mData != null && mData.size() > position) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空列表数据
     */
    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 移除一个
     * @param position
     */
    public void removeAt(int position) {
        // After notifyItemRemoved, the rows below are rebound so their handlers get their new
        // positions, e.g. removing index 3 of 10 leaves 9 items and rebinds positions 3 to 8, a
        // count of 6.
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
}
