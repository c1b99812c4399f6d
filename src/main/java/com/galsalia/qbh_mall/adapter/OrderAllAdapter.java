/*
 * Fills a RecyclerView with a user's orders and picks a row layout by each order's status.
 * getItemViewType turns an OrderListResult status string into one of seven int codes,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills the
 * shared header text, sets each button's click handler and builds a nested product list whose item
 * clicks open that status's detail screen. Buttons that change an order report the order id to
 * optional listeners set by the host, while the customer-service, logistics and evaluation buttons
 * start their screens directly. The list given to the constructor is shared and is changed in
 * place by clear, addAll and addAllAt, each of which then notifies the RecyclerView.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.view.act.LookLogisticsInfoActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseEvaluationActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CloseOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CompleteOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitCheckOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitPayOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitReceiptOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder tests six of them by name;
     * CANCEL, which every unmatched status maps to, reaches the final else branch.
     */
    private static final int WAIT_PAY = 0;
    private static final int WAIT_LOGISTICS = 1;
    private static final int WAIT_CONFIRM = 2;
    private static final int WAIT_COMMENT = 3;
    private static final int COMPLETE = 4;
    private static final int CANCEL = 5;
    private static final int WAIT_CHECK = 6;

    /**
     * Used to read the total_product format string, build the nested layout managers and start
     * activities. It must be able to start activities, because none of the intents here set
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    /**
     * The constructor stores the caller's list itself, so clear and the add methods change the
     * caller's list as well. getItemCount, clear and addAll accept null, while getItemViewType and
     * addAllAt expect a non-null list.
     */
    private List<OrderListResult> data;
    /**
     * Every listener is optional. A click whose listener is unset does nothing, because each
     * handler checks for null first.
     */
    private OnDeleteOrderClickListener onDeleteOrderClickListener;
    private OnRemindShipClickListener onRemindShipClickListener;
    private OnConfirmOrderClickListener onConfirmOrderClickListener;
    private OnClosedClickListener onClosedClickListener;
    private OnModifyAddressClickListener onModifyAddressClickListener;
    private OnRetryClickListener onRetryClickListener;
    private OnPayInfoClickListener onPayInfoClickListener;
    private OnPayClickListener onPayClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through the parent's context gives the row the parent's theme and resources.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Unknown codes cannot reach this method from getItemViewType, which maps any unmatched
        // status to CANCEL and so lands in the final else.
        if (viewType == WAIT_PAY) {
            // attachToRoot is false because RecyclerView attaches the row itself. Passing parent
            // still lets the layout's size attributes take effect.
            view = inflater.inflate(R.layout.item_my_order_wait_pay, parent, false);
            return new WaitPayViewHolder(view);

        } else if (viewType == WAIT_LOGISTICS) {
            view = inflater.inflate(R.layout.item_my_order_wait_ship, parent, false);
            return new WaitLogisticsViewHolder(view);

        } else if (viewType == WAIT_CONFIRM) {
            view = inflater.inflate(R.layout.item_my_order_wait_receipt, parent, false);
            return new WaitConfirmViewHolder(view);

        } else if (viewType == WAIT_COMMENT) {
            view = inflater.inflate(R.layout.item_my_order_wait_evaluation, parent, false);
            return new WaitCommentViewHolder(view);

        } else if (viewType == COMPLETE) {
            view = inflater.inflate(R.layout.item_my_order_complete, parent, false);
            return new CompleteViewHolder(view);

        } else if (viewType == WAIT_CHECK) {
            view = inflater.inflate(R.layout.item_my_order_wait_check, parent, false);
            return new WaitCheckViewHolder(view);

        } else {
            view = inflater.inflate(R.layout.item_my_order_closed, parent, false);
            return new CancelViewHolder(view);
        }
    }

    /**
     * Fired by the pay button on WaitPay rows. It receives the id as text, the order amount from
     * BigDecimal.toString, and the value returned by getTimeout.
     */
    public interface OnPayClickListener {
        void onPay(String orderId, String orderAmount, long time);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Fired only by the pay-info button on WaitCheck rows. Unlike OnPayClickListener, it receives
     * the amount as the BigDecimal itself rather than as text.
     */
    public interface OnPayInfoClickListener {
        void onPayInfo(String orderId, BigDecimal orderAmount);
    }

    public void setOnPayInfoClickListener(OnPayInfoClickListener onPayInfoClickListener) {
        this.onPayInfoClickListener = onPayInfoClickListener;
    }

    /**
     * Fired by the modify-address buttons on WaitPay, WaitCheck and WaitLogistics rows, with the
     * order id as text.
     */
    public interface OnModifyAddressClickListener {
        void onModifyAddress(String orderId);
    }

    public void setOnModifyAddressClickListener(OnModifyAddressClickListener onModifyAddressClickListener) {
        this.onModifyAddressClickListener = onModifyAddressClickListener;
    }

    /**
     * Fired by the retry button on closed-layout rows. That button is visible only when
     * getOrderType() returns 2, and it passes the id and the amount text.
     */
    public interface OnRetryClickListener {
        void onRetryClick(String orderId, String orderAmount);
    }

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * Fired by the delete button on closed-layout rows. That button is hidden when the status
     * description equals the literal checked in onBindViewHolder.
     */
    public interface OnDeleteOrderClickListener {
        void onDeleteClick(String orderId);
    }

    public void setOnDeleteOrderClickListener(OnDeleteOrderClickListener onDeleteOrderClickListener) {
        this.onDeleteOrderClickListener = onDeleteOrderClickListener;
    }

    /**
     * Fired only by the remind-ship button on WaitLogistics rows.
     */
    public interface OnRemindShipClickListener {
        void onRemindShipClick(String orderId);
    }

    public void setOnRemindShipClickListener(OnRemindShipClickListener onRemindShipClickListener) {
        this.onRemindShipClickListener = onRemindShipClickListener;
    }

    /**
     * Fired only by the confirm-receipt button on WaitConfirm rows.
     */
    public interface OnConfirmOrderClickListener {
        void onConfirmOrderClick(String orderId);
    }

    public void setOnConfirmOrderClickListener(OnConfirmOrderClickListener onConfirmOrderClickListener) {
        this.onConfirmOrderClickListener = onConfirmOrderClickListener;
    }

    /**
     * Shared by two buttons that both come from the tv_cancel_order id: tvClosedOrder on WaitPay
     * rows and tvCancelOrder on closed-layout rows.
     */
    public interface OnClosedClickListener {
        void onClosedClick(String orderId);
    }

    public void setOnClosedClickListener(OnClosedClickListener onClosedClickListener) {
        this.onClosedClickListener = onClosedClickListener;
    }

    /**
     * Does nothing when the list is null or already empty, so no redundant full refresh is sent.
     * Otherwise it empties the shared list, including the caller's copy, and redraws every row.
     */
    public void clear() {
        if (data != null && !data.isEmpty()) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Ignores a null or empty input, and also does nothing while data is null. With 10 rows and 5
     * appended, rows 10 to 14 are reported as inserted.
     */
    public void addAll(List<OrderListResult> list) {
        // posStart is read before appending, so with 10 rows it is 10, which is where the new rows
        // begin.
        if (data != null && list != null && list.size() > 0) {
            int posStart = data.size();
            data.addAll(list);
            notifyItemRangeInserted(posStart, list.size());
        }
    }

    /**
     * 在data的pos位置插入这个list集合
     */
    public void addAllAt(int pos, List<OrderListResult> list) {
        // pos must lie between 0 and the current size, and both data and list must be non-null.
        // For example, with 3 rows, inserting 2 at position 1 reports rows 1 and 2 as inserted,
        // and the old rows 1 and 2 move to 3 and 4.
        data.addAll(pos, list);
        // The notice comes after the change, so the RecyclerView sees the new size when it asks
        // for the inserted rows.
        notifyItemRangeInserted(pos, list.size());
    }

    public OrderAllAdapter(List<OrderListResult> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one, which is what keeps onBindViewHolder
        // from running against a null list.
        return data != null && !data.isEmpty() ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Statuses are compared exactly and with case. "WaitAudit" maps to WAIT_CHECK, and any
        // other unmatched value maps to CANCEL. getStatus must not return null, because equals is
        // called on it.
        if (data.get(position).getStatus().equals("WaitPay")) {
            return WAIT_PAY;

        } else if (data.get(position).getStatus().equals("WaitLogistics")) {
            return WAIT_LOGISTICS;

        } else if (data.get(position).getStatus().equals("WaitConfirm")) {
            return WAIT_CONFIRM;

        } else if (data.get(position).getStatus().equals("WaitComment")) {
            return WAIT_COMMENT;

        } else if (data.get(position).getStatus().equals("Complete")) {
            return COMPLETE;

        } else if (data.get(position).getStatus().equals("WaitAudit")) {
            return WAIT_CHECK;

        } else {
            return CANCEL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A bind that arrives after clear() has emptied the list returns here instead of indexing
        // into it.
        if (data == null || data.isEmpty()) {
            return;
        }

        // Each anonymous handler below captures this row's result. Every branch sets all of its
        // buttons' click listeners and builds a new nested adapter on each bind, so a recycled
        // holder never keeps the previous order's handlers or products.
        OrderListResult result = data.get(position);

        // The holder's class, which onCreateViewHolder chose from the view type, decides the
        // branch. The branches run in a different order from the type codes, but only one class
        // can match.
        if (holder instanceof WaitPayViewHolder) {
            WaitPayViewHolder viewHolder = (WaitPayViewHolder) holder;
            // The order number follows a fixed text prefix, and total_product is a format string
            // applied to getProductAmount(). The price is the yuan sign followed by
            // BigDecimal.toString, which keeps the scale, so 12.50 prints as "￥12.50".
            viewHolder.tvOrderNumber.setText(String.format("订单号%s", result.getOrderNo()));
            viewHolder.tvOrderStatus.setText(result.getStatusDesc());
            viewHolder.tvTotalProduct.setText(String.format(context.getString(R.string.total_product), result.getProductAmount()));
            viewHolder.tvTotalPrice.setText(String.format("￥%s", result.getOrderAmount().toString()));

            viewHolder.tvCallCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls HXIMUtil.openView with only the adapter's context, so no order data
                    // reaches that screen.
                    HXIMUtil.openView(context);
                }
            });

            viewHolder.tvModifyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onModifyAddressClickListener != null) {
                        OrderListResult listResult = result;

                        if (listResult != null) {
                            // Appending an empty string turns the id into text, so an id of 1024
                            // reaches the listener as "1024".
                            onModifyAddressClickListener.onModifyAddress(listResult.getId() + "");
                        }
                    }
                }
            });

            viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPayClickListener != null) {
                        OrderListResult orderListResult = result;

                        if (orderListResult != null) {
                            onPayClickListener.onPay(orderListResult.getId() + "", orderListResult.getOrderAmount().toString(), orderListResult.getTimeout());
                        }
                    }
                }
            });

            viewHolder.tvClosedOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClosedClickListener != null) {
                        onClosedClickListener.onClosedClick(result.getId() + "");
                    }
                }
            });

            // The nested list gets a vertical LinearLayoutManager and a new PayedProductAdapter
            // over this order's product list on every bind.
            RecyclerView recyclerView = viewHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PayedProductAdapter adapter = new PayedProductAdapter(context, result.getOrderProductList(), R.layout.item_my_order_payed);
            recyclerView.setAdapter(adapter);
            // Clicking any product opens the order's detail screen. The clicked item and its
            // position are ignored, and only the order id is sent, under "order_id".
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Intent intent = new Intent(context, WaitPayOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof WaitCheckViewHolder) {
            // Same header and nested list as WaitPay, but with a pay-info button instead of pay
            // and close, and product clicks open WaitCheckOrderDetailsActivity.
            WaitCheckViewHolder viewHolder = (WaitCheckViewHolder) holder;
            viewHolder.tvOrderNumber.setText(String.format("订单号%s", result.getOrderNo()));
            viewHolder.tvOrderStatus.setText(result.getStatusDesc());
            viewHolder.tvTotalProduct.setText(String.format(context.getString(R.string.total_product), result.getProductAmount()));
            viewHolder.tvTotalPrice.setText(String.format("￥%s", result.getOrderAmount().toString()));

            viewHolder.tvCallCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HXIMUtil.openView(context);
                }
            });

            viewHolder.tvModifyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onModifyAddressClickListener != null) {
                        OrderListResult listResult = result;

                        if (listResult != null) {
                            onModifyAddressClickListener.onModifyAddress(listResult.getId() + "");
                        }
                    }
                }
            });

            viewHolder.tvPayInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPayInfoClickListener != null) {
                        OrderListResult orderListResult = result;

                        if (orderListResult != null) {
                            // Passes the BigDecimal amount unchanged, so the listener receives the
                            // value and scale exactly as they came from the order.
                            onPayInfoClickListener.onPayInfo(orderListResult.getId() + "", orderListResult.getOrderAmount());
                        }
                    }
                }
            });

            RecyclerView recyclerView = viewHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PayedProductAdapter adapter = new PayedProductAdapter(context, result.getOrderProductList(), R.layout.item_my_order_payed);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Intent intent = new Intent(context, WaitCheckOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof WaitLogisticsViewHolder) {
            // Shipment-pending rows build the nested list before wiring the buttons. The two steps
            // are independent, so their order does not matter.
            WaitLogisticsViewHolder viewHolder = (WaitLogisticsViewHolder) holder;
            viewHolder.tvOrderNumber.setText(String.format("订单号%s", result.getOrderNo()));
            viewHolder.tvOrderStatus.setText(result.getStatusDesc());
            viewHolder.tvTotalProduct.setText(String.format(context.getString(R.string.total_product), result.getProductAmount()));
            viewHolder.tvTotalPrice.setText(String.format("￥%s", result.getOrderAmount().toString()));

            RecyclerView recyclerView = viewHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PayedProductAdapter adapter = new PayedProductAdapter(context, result.getOrderProductList(), R.layout.item_my_order_payed);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Intent intent = new Intent(context, WaitShipOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            viewHolder.tvCallCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HXIMUtil.openView(context);
                }
            });

            viewHolder.tvModifyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onModifyAddressClickListener != null) {
                        onModifyAddressClickListener.onModifyAddress(result.getId() + "");
                    }
                }
            });

            viewHolder.tvRemindShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemindShipClickListener != null) {
                        // Remind-ship sends only the order id. Any repeat or throttling logic
                        // belongs to the listener.
                        onRemindShipClickListener.onRemindShipClick(result.getId() + "");
                    }
                }
            });

        } else if (holder instanceof WaitConfirmViewHolder) {
            // Receipt-pending rows open the logistics screen directly and send confirm-receipt
            // through the listener.
            WaitConfirmViewHolder viewHolder = (WaitConfirmViewHolder) holder;
            viewHolder.tvOrderNumber.setText(String.format("订单号%s", result.getOrderNo()));
            viewHolder.tvOrderStatus.setText(result.getStatusDesc());
            viewHolder.tvTotalProduct.setText(String.format(context.getString(R.string.total_product), result.getProductAmount()));
            viewHolder.tvTotalPrice.setText(String.format("￥%s", result.getOrderAmount().toString()));

            viewHolder.tvLookLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The logistics screen is started with the order id under "order_id", the same
                    // key the detail screens use.
                    Intent intent = new Intent(context, LookLogisticsInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            viewHolder.tvCallCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HXIMUtil.openView(context);
                }
            });

            viewHolder.tvConfirmReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onConfirmOrderClickListener != null) {
                        onConfirmOrderClickListener.onConfirmOrderClick(result.getId() + "");
                    }
                }
            });

            RecyclerView recyclerView = viewHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PayedProductAdapter adapter = new PayedProductAdapter(context, result.getOrderProductList(), R.layout.item_my_order_payed);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Intent intent = new Intent(context, WaitReceiptOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof WaitCommentViewHolder) {
            // Evaluation-pending rows offer the evaluation and logistics buttons, with no
            // customer-service button.
            WaitCommentViewHolder viewHolder = (WaitCommentViewHolder) holder;
            viewHolder.tvOrderNumber.setText(String.format("订单号%s", result.getOrderNo()));
            viewHolder.tvOrderStatus.setText(result.getStatusDesc());
            viewHolder.tvTotalProduct.setText(String.format(context.getString(R.string.total_product), result.getProductAmount()));
            viewHolder.tvTotalPrice.setText(String.format("￥%s", result.getOrderAmount().toString()));

            viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReleaseEvaluationActivity.class);
                    Bundle bundle = new Bundle();
                    // The evaluation screen is keyed by the order number under "order_no", not by
                    // the id under "order_id" like the other screens.
                    bundle.putString("order_no", result.getOrderNo());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            viewHolder.tvLookLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LookLogisticsInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            RecyclerView recyclerView = viewHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PayedProductAdapter adapter = new PayedProductAdapter(context, result.getOrderProductList(), R.layout.item_my_order_payed);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Intent intent = new Intent(context, WaitEvaluationOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof CompleteViewHolder) {
            // Completed rows have only a logistics button besides the nested product list.
            CompleteViewHolder viewHolder = (CompleteViewHolder) holder;
            viewHolder.tvOrderNumber.setText(String.format("订单号%s", result.getOrderNo()));
            viewHolder.tvOrderStatus.setText(result.getStatusDesc());
            viewHolder.tvTotalProduct.setText(String.format(context.getString(R.string.total_product), result.getProductAmount()));
            viewHolder.tvTotalPrice.setText(String.format("￥%s", result.getOrderAmount().toString()));

            viewHolder.tvLookLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LookLogisticsInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            RecyclerView recyclerView = viewHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PayedProductAdapter adapter = new PayedProductAdapter(context, result.getOrderProductList(), R.layout.item_my_order_payed);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Intent intent = new Intent(context, CompleteOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof CancelViewHolder) {
            // Handles every status that getItemViewType did not match, through CANCEL, so this
            // layout shows orders of any unlisted state.
            CancelViewHolder viewHolder = (CancelViewHolder) holder;
            viewHolder.tvOrderNumber.setText(String.format("订单号%s", result.getOrderNo()));
            viewHolder.tvOrderStatus.setText(result.getStatusDesc());
            viewHolder.tvTotalProduct.setText(String.format(context.getString(R.string.total_product), result.getProductAmount()));
            viewHolder.tvTotalPrice.setText(String.format("￥%s", result.getOrderAmount().toString()));

            viewHolder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteOrderClickListener != null) {
                        onDeleteOrderClickListener.onDeleteClick(result.getId() + "");
                    }
                }
            });

            viewHolder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClosedClickListener != null) {
                        onClosedClickListener.onClosedClick(result.getId() + "");
                    }
                }
            });

            viewHolder.tvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onRetryClick(result.getId() + "", result.getOrderAmount().toString());
                    }
                }
            });

            // An orderType of 2 shows retry and any other value hides it. Both cases are set so a
            // recycled holder does not keep the previous row's visibility.
            if (result.getOrderType() == 2) {
                viewHolder.tvRetry.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvRetry.setVisibility(View.GONE);
            }

            // Exactly one of delete and cancel is visible. A status description equal to the
            // literal shows cancel, and anything else shows delete. getStatusDesc must not return
            // null.
            if (result.getStatusDesc().equals("已关闭")) {
                viewHolder.tvDeleteOrder.setVisibility(View.GONE);
                viewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvDeleteOrder.setVisibility(View.VISIBLE);
                viewHolder.tvCancelOrder.setVisibility(View.GONE);
            }

            RecyclerView recyclerView = viewHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            PayedProductAdapter adapter = new PayedProductAdapter(context, result.getOrderProductList(), R.layout.item_my_order_payed);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    Intent intent = new Intent(context, CloseOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Each holder's fields are filled in its constructor by ButterKnife.bind through the matching
     * _ViewBinding class. The inflated layout must contain every listed id, or binding throws.
     */
    class WaitPayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_total_product)
        TextView tvTotalProduct;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rv_order_product_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_call_customer_service)
        TextView tvCallCustomerService;
        /**
         * Named tvClosedOrder but bound to tv_cancel_order. Its clicks go to
         * onClosedClickListener.
         */
        @BindView(R.id.tv_cancel_order)
        TextView tvClosedOrder;
        @BindView(R.id.tv_modify_address)
        TextView tvModifyAddress;
        @BindView(R.id.tv_pay)
        TextView tvPay;

        public WaitPayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_my_order_wait_check layout. It is the only holder with a pay-info view.
     */
    class WaitCheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_total_product)
        TextView tvTotalProduct;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rv_order_product_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_call_customer_service)
        TextView tvCallCustomerService;
        @BindView(R.id.tv_modify_address)
        TextView tvModifyAddress;
        @BindView(R.id.tv_pay_info)
        TextView tvPayInfo;

        public WaitCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_my_order_wait_ship layout, used for WAIT_LOGISTICS rows.
     */
    class WaitLogisticsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_total_product)
        TextView tvTotalProduct;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rv_order_product_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_remind_ship)
        TextView tvRemindShip;
        @BindView(R.id.tv_call_customer_service)
        TextView tvCallCustomerService;
        @BindView(R.id.tv_modify_address)
        TextView tvModifyAddress;

        public WaitLogisticsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_my_order_wait_receipt layout, used for WAIT_CONFIRM rows.
     */
    class WaitConfirmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_total_product)
        TextView tvTotalProduct;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rv_order_product_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_view_logistics)
        TextView tvLookLogistics;
        @BindView(R.id.tv_call_customer_service)
        TextView tvCallCustomerService;
        @BindView(R.id.tv_confirm_receipt)
        TextView tvConfirmReceipt;

        public WaitConfirmViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_my_order_wait_evaluation layout. tvComment is bound to tv_evaluation.
     */
    class WaitCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_total_product)
        TextView tvTotalProduct;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rv_order_product_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_view_logistics)
        TextView tvLookLogistics;
        @BindView(R.id.tv_evaluation)
        TextView tvComment;

        public WaitCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_my_order_complete layout, with the fewest views of all the row types.
     */
    class CompleteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_total_product)
        TextView tvTotalProduct;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rv_order_product_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_view_logistics)
        TextView tvLookLogistics;

        public CompleteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_my_order_closed layout. onBindViewHolder shows only one of delete and
     * cancel at a time, and shows retry only for orderType 2.
     */
    class CancelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_total_product)
        TextView tvTotalProduct;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.rv_order_product_recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_delete_order)
        TextView tvDeleteOrder;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @BindView(R.id.tv_retry)
        TextView tvRetry;

        public CancelViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
