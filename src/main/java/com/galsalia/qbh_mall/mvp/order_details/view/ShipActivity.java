/*
 * Screen where a buyer enters shipping details for an after-sale return or exchange.
 * toThisActivity packs the after-sale order id and an exchange flag into the intent, and initView
 * reads them back. Tapping the select row asks the presenter for logistics companies. The list
 * comes back through getLogisticsCompanySuccess, which opens a popup; a click in the popup stores
 * the company code and shows the company name. The toolbar's right button checks the form and
 * sends it through exchangeSend or saleReturnBuyer, depending on the flag, and
 * saleReturnBuyerSuccess toasts and closes the screen.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.common.LogisticsCompanyResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.ShipContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.ShipPresenter;

import java.util.List;

/**
 * <pre>
 * desc   : 发货（退货、换货）- 填写物流信息
 * </pre>
 */
public class ShipActivity extends BaseMvpActivity<ShipPresenter> implements ShipContract.View {

    /**
     * Bundle keys shared by toThisActivity and initView; both sides must use the same constant or
     * the values read back are null or false.
     */
    private static final String AFTER_ORDER_ID = "afterOrderId";
    private static final String EXTRA_KEY_IS_EXCHANGE = "isExchange";
    @BindView(R.id.tl_toolbar)
    Toolbar        tlToolbar;
    @BindView(R.id.tv_select_logistics)
    TextView       tvSelectLogistics;
    @BindView(R.id.et_logistics_number)
    EditText       etLogisticsNumber;
    @BindView(R.id.et_refund_desc)
    EditText       etRefundDesc;
    /**
     * Alias of the activity used as the Context when building the popup and its adapter.
     */
    private ShipActivity self         = this;
    /**
     * Code of the logistics company; set only by a click in the popup list, so it stays null until
     * a company is picked.
     */
    private String       logisticsCode;
    private String       afterOrderId;
    private boolean      mIsExchange; // 是否为换货

    /**
     * 跳转到此页面(退货或换货)
     *
     * @param activity
     * @param afterOrderId 售后单 id
     * @param isExchange   是否为换货
     */
    public static void toThisActivity(Activity activity, String afterOrderId, boolean isExchange) {
        Intent intent = new Intent(activity, ShipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AFTER_ORDER_ID, afterOrderId);
        bundle.putBoolean(EXTRA_KEY_IS_EXCHANGE, isExchange);
        intent.putExtras(bundle);
        // Started without a request code, so the caller gets no result back; this screen only
        // finishes itself after a successful submit.
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 从 bundle 中获取数据
        final Bundle bundle = getIntent().getExtras();
        // With no extras, afterOrderId stays null and mIsExchange stays false, so a submit is sent
        // as a return with a null id.
        if (bundle != null) {
            afterOrderId = bundle.getString(AFTER_ORDER_ID);
            mIsExchange = bundle.getBoolean(EXTRA_KEY_IS_EXCHANGE, false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 提交
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // This local logisticsCode shadows the field: here
                                                  // it holds the typed tracking number, while
                                                  // ShipActivity.this.logisticsCode passed below is
                                                  // the company code picked in the popup. The
                                                  // presenter receives the id, company name, company
                                                  // code, tracking number and description in that
                                                  // order.
                                                  String getCompName = tvSelectLogistics.getText().toString().trim();
                                                  String logisticsCode = etLogisticsNumber.getText().toString();
                                                  String refundDesc = etRefundDesc.getText().toString();
                                                  // The text view shows the placeholder "请选择" until a
                                                  // company is picked, so either that text or a blank
                                                  // value means no company was chosen; picking one
                                                  // replaces it with the company name.
                                                  if (getCompName.equals("请选择") || TextUtils.isEmpty(getCompName)) {
                                                      toast("请选择物流公司");
                                                      return;
                                                  }
                                                  // The tracking number is not trimmed, so only a
                                                  // truly empty field is rejected; a value of spaces
                                                  // passes. The description is never checked and may
                                                  // be empty.
                                                  if (TextUtils.isEmpty(logisticsCode)) {
                                                      toast("请填写物流单号");
                                                      return;
                                                  }
                                                  // 判断发货类型
                                                  if (mIsExchange) {
                                                      // 换货
                                                      mPresenter.exchangeSend(afterOrderId, getCompName, ShipActivity.this.logisticsCode, logisticsCode, refundDesc);
                                                  } else {
                                                      // 退货
                                                      mPresenter.saleReturnBuyer(afterOrderId, getCompName, ShipActivity.this.logisticsCode, logisticsCode, refundDesc);
                                                  }
                                              }
                                          }
        );
    }

    @OnClick(R.id.rl_select_layout)
    public void onShowSelectPop() {
        // The list is fetched again on every tap; the popup opens only when the presenter calls
        // getLogisticsCompanySuccess.
        mPresenter.getLogisticsCompany();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ship;
    }

    @Override
    public ShipPresenter createPresenter() {
        return new ShipPresenter();
    }

    @Override
    public void failure(String errMsg) {
        // Only toasts, so a failed fetch or submit leaves the form as it was for another try.
        toast(errMsg);
    }

    @Override
    public void getLogisticsCompanySuccess(List<LogisticsCompanyResult> result) {
        // 展示列表之后才能选择
        showLogisticsPopWindow(result);
    }

    @Override
    public void saleReturnBuyerSuccess(String msg) {
        // Called after a successful submit; closing the screen returns the user to the page that
        // started it.
        toast(msg);
        finish();
    }

    /**
     * Builds a new popup and adapter on each call, so every tap on the select row shows a fresh
     * list.
     */
    private void showLogisticsPopWindow(List<LogisticsCompanyResult> result) {
        View inflate =
                LayoutInflater.from(self).inflate(R.layout.dialog_logistics_pop,
                                                  null);

        RecyclerView rvSelect =
                inflate.findViewById(R.id.rv_pop_recycler_view);
        rvSelect.setLayoutManager(new LinearLayoutManager(self));
        final LogisticsAdapter adapter = new LogisticsAdapter(self, result);
        rvSelect.setAdapter(adapter);
        // 创建并绑定数据
        final PopupWindow window =
                new PopupWindow(inflate,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These settings let the popup receive input and react to touches outside it.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        if (window.isShowing()) {
            window.dismiss();
        } else {
            int[] location = new int[2];
            tvSelectLogistics.getLocationInWindow(location);
            // The popup is placed at the select text's x position in the window, and at its y plus
            // an offset computed from the dp_54 dimension, so that it opens below the row.
            int pxValue = Dimens.getDp(self, R.dimen.dp_54);
            window.showAtLocation(inflate, Gravity.NO_GRAVITY, location[0],
                                  location[1] + Dimens.dp2px(pxValue));

        }
        // The listener is attached after the popup is shown. It captures the popup so it can close
        // it, and it stores the code and name as a pair, which keeps the field and the label in
        // step.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int postion) {
                LogisticsCompanyResult data = (LogisticsCompanyResult)o;
                logisticsCode = data.getCode();
                tvSelectLogistics.setText(data.getName());
                window.dismiss();
            }
        });
    }


    /**
     * Shows one row per logistics company, using the item_logistics_pop layout.
     */
    private class LogisticsAdapter extends GoAdapter<LogisticsCompanyResult> {
        public LogisticsAdapter(Context context, List<LogisticsCompanyResult> datas) {
            super(context, datas, R.layout.item_logistics_pop);
        }

        @Override
        public void convert(GoViewHolder holder, LogisticsCompanyResult item,
                            int position) {
            // 绑定数据
            if (item != null) {
                // A null entry is skipped, leaving whatever text the row view already holds.
                holder.setText(R.id.tv_title, item.getName());
            }
        }
    }
}
