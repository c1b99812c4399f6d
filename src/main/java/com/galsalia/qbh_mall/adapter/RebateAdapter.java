/*
 * Lists rebate records in one of four row layouts, picked by the type given to the constructor
 * rather than by each record, so every row of one adapter looks alike. onCreateViewHolder maps
 * that type to a ViewHolder class. onBindViewHolder branches on the holder's class to fill in the
 * order number, a date, the order type and a signed rebate amount. clear, addAll and addAllAt
 * change the shared data list in place and send the matching RecyclerView change notifications.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.DateUtil;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.entity.RebateEntity;

import java.util.List;

public class RebateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int WAIT_PAY = 0;
    private static final int WAIT_LOGISTICS = 1;
    private static final int WAIT_CONFIRM = 2;
    private static final int WAIT_COMMENT = 3;

    private Context context;
    private List<RebateEntity> data;
    /**
     * View type returned for every position; 1, 2 and 3 pick the income, out and waiting-send
     * layouts, and any other value picks the outvalid layout.
     */
    private int type;

    public RebateAdapter(List<RebateEntity> data, Context context, int type) {
        this.data = data;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == WAIT_LOGISTICS) {//收益分润
            View view = inflater.inflate(R.layout.item_rebate_income, parent, false);
            viewHolder = new IncomeViewHolder(view);
        } else if (viewType == WAIT_CONFIRM) {//消耗分润
            View view = inflater.inflate(R.layout.item_rebate_out, parent, false);
            viewHolder = new OutViewHolder(view);
        } else if (viewType == WAIT_COMMENT) {//预计分润
            View view = inflater.inflate(R.layout.item_rebate_waitingsend, parent, false);
            viewHolder = new WaitingSendViewHolder(view);
        } else {//失效的预计分润
            View view = inflater.inflate(R.layout.item_rebate_outvalid, parent, false);
            viewHolder = new OutvalidViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound when data is null or empty; getItemCount reports 0 in the same cases.
        if (data == null || data.isEmpty()) {
            return;
        }
        RebateEntity entity = data.get(position);

        // The holder's class, not the record, decides which fields are shown and which timestamp
        // fills tv_date: sendTime for income rows, createTime for waiting-send rows, updateTime
        // for out rows and validDate for outvalid rows.
        if (holder instanceof IncomeViewHolder) {
            IncomeViewHolder incomeViewHolder = (IncomeViewHolder) holder;
            incomeViewHolder.tv_order_no.setText(String.format("订单编号：%s", entity.getOrderNo()));
            incomeViewHolder.tv_date.setText(String.format("到账时间：%s", DateUtil.stampToTime(entity.getSendTime(), DateUtil.patternYyyymmddhhmm)));
            incomeViewHolder.tv_type.setText(entity.getOrderType());
            // Income, waiting-send and outvalid amounts get a "+" prefix, while out rows get "-".
            incomeViewHolder.tv_rebate.setText("+" + TextUtil.double2String(entity.getRebateValue()));
        } else if (holder instanceof WaitingSendViewHolder) {
            WaitingSendViewHolder waitingSendViewHolder = (WaitingSendViewHolder) holder;
            waitingSendViewHolder.tv_order_no.setText(String.format("订单编号：%s", entity.getOrderNo()));
            waitingSendViewHolder.tv_date.setText(String.format("下单时间：%s", DateUtil.stampToTime(entity.getCreateTime(), DateUtil.patternYyyymmddhhmm)));
            waitingSendViewHolder.tv_except_time.setText(String.format("预计到账：%s", DateUtil.stampToTime(entity.getSendTime(), DateUtil.patternYyyymmddhhmm)));
            waitingSendViewHolder.tv_type.setText(entity.getOrderType());
            waitingSendViewHolder.tv_rebate.setText("+" + TextUtil.double2String(entity.getRebateValue()));
            waitingSendViewHolder.tv_cancel_status.setText(entity.getOrderStatus());
        } else if (holder instanceof OutViewHolder) {
            OutViewHolder outViewHolder = (OutViewHolder) holder;
            outViewHolder.tv_order_no.setText(String.format("订单编号：%s", entity.getOrderNo()));
            outViewHolder.tv_date.setText(String.format("下单时间：%s", DateUtil.stampToTime(entity.getUpdateTime(), DateUtil.patternYyyymmddhhmm)));
            outViewHolder.tv_type.setText(entity.getOrderType());
            outViewHolder.tv_rebate.setText("-" + TextUtil.double2String(entity.getRebateValue()));
            // tv_cancel_status is shown only when cancelFlag is 1, while waiting-send rows use the
            // same view id for the order status text.
            outViewHolder.tv_cancel_status.setVisibility(entity.getCancelFlag() == 1 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof OutvalidViewHolder) {
            OutvalidViewHolder outvalidViewHolder = (OutvalidViewHolder) holder;
            outvalidViewHolder.tv_order_no.setText(String.format("订单编号：%s", entity.getOrderNo()));
            outvalidViewHolder.tv_date.setText(String.format("过期时间：%s", DateUtil.stampToTime(entity.getValidDate(), DateUtil.patternYyyymmddhhmm)));
            outvalidViewHolder.tv_rebate.setText("+" + TextUtil.double2String(entity.getRebateValue()));
        }

    }

    /**
     * Does nothing on null or empty data, so no needless full refresh is sent.
     */
    public void clear() {
        if (data == null || data.isEmpty()) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<RebateEntity> released) {
        if (data == null || released == null || released.size() <= 0) {
            return;
        }
        // Example: 10 existing records plus 5 released ones are announced as inserted at positions
        // 10 to 14, so only the new rows bind.
        int startIndex = data.size();
        data.addAll(released);
        //局部刷新
        notifyItemRangeInserted(startIndex, released.size());
    }

    public void addAllAt(int position, List<RebateEntity> released) {
        // Requires 0 <= position <= data.size(), or List.addAll throws IndexOutOfBoundsException;
        // later records shift down, and RecyclerView is told that released.size() rows were
        // inserted starting at position.
        data.addAll(position, released);
        //局部刷新
        notifyItemRangeInserted(position, released.size());
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return data == null || data.isEmpty() ? 0 : data.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Same value for every position, so each adapter only ever creates holders of a single
        // class.
        return type;
    }

    class IncomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_rebate)
        TextView tv_rebate;

        public IncomeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor so the @BindView fields are set before onBindViewHolder
            // reads them; a layout lacking any bound id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for type 2; it adds tv_cancel_status, whose visibility follows cancelFlag.
     */
    class OutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_rebate)
        TextView tv_rebate;
        @BindView(R.id.tv_cancel_status)
        TextView tv_cancel_status;

        public OutViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for type 3; the only holder with tv_except_time, which shows sendTime while tv_date
     * shows createTime.
     */
    class WaitingSendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_rebate)
        TextView tv_rebate;
        @BindView(R.id.tv_cancel_status)
        TextView tv_cancel_status;
        @BindView(R.id.tv_except_time)
        TextView tv_except_time;

        public WaitingSendViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for every type other than 1, 2 and 3; it has no tv_type, so the order type is not shown.
     */
    class OutvalidViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_rebate)
        TextView tv_rebate;

        public OutvalidViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
