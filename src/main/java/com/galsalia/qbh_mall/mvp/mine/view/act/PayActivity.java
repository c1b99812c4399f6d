/*
 * Lets the user pick a payment channel for an order or a membership purchase, shows the amount,
 * and hands the chosen channel to PayPresenter. Launch data (flag, order id, price string,
 * timeout) comes in through the extras written by toThisActivity and is read in initView. In
 * FLAG_PAY mode a CountDownUtil calls onProcess on each tick, and onProcess keeps timeoutStr
 * current for the cancel dialog. onDetermine either opens CommonPayActivity or calls the
 * presenter, and the presenter's success callback passes the payment payload to WxPayUtil or
 * AliPayUtil. Back and the toolbar's left button ask for confirmation only in FLAG_PAY mode.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.CountDownUtil;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.order.PayResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.PayContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.PayPresenter;
import com.galsalia.qbh_mall.utils.alipay.AliPayUtil;
import com.galsalia.qbh_mall.utils.wxpay.WxPayUtil;
import com.galsalia.qbh_mall.wxapi.WXPayBean;

import java.math.BigDecimal;

/**
 * Implements PayContract.View so the presenter can report results back, and the countdown callback
 * so the remaining time reaches the cancel dialog.
 */
public class PayActivity extends BaseMvpActivity<PayPresenter> implements PayContract.View, CountDownUtil.OnCountDownCallBack {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.cb_wx_check)
    CheckBox cbWxCheck;
    @BindView(R.id.cb_ali_check)
    CheckBox cbAliCheck;
    @BindView(R.id.cb_common_check)
    CheckBox cbCommonCheck;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.cb_ali_huabei_check)
    CheckBox cbAliHuabeiCheck;
    /**
     * Parsed with BigDecimal so the price is shown back with the same scale it arrived in, e.g.
     * "12.50" stays "12.50" instead of becoming 12.5 as a double would.
     */
    private BigDecimal orderPrice;
    private String orderId;
    @BindView(R.id.btn_determine)
    Button btnDetermine;

    /**
     * Alias for this, used inside anonymous listeners where this would refer to the listener.
     */
    private PayActivity self = this;

    private CountDownUtil countDownUtil;//倒计时
    private long timeout;/*剩余时间*/
    /**
     * Text form of the remaining time; onProcess rewrites it on every countdown tick and
     * showCancelPayDialog is its only reader.
     */
    private String timeoutStr = "";

    /**
     * Extra keys shared by toThisActivity, which writes them, and initView, which reads them; both
     * sides must use the same constants.
     */
    private static final String ORDER_ID = "order_id";
    private static final String ORDER_PRICE = "order_price";
    private static final String TIME_OUT = "timeout";
    private static final String FLAG = "flag";
    /**
     * FLAG_PAY pays an existing order through orderPay, with a countdown and a cancel
     * confirmation; FLAG_VIP goes through paymentOrder without an order id.
     */
    public static final int FLAG_PAY = 0x01;
    public static final int FLAG_VIP = 0x02;

    /**
     * Stays 0 when no extras arrive, which matches neither mode, so no countdown starts and back
     * simply finishes.
     */
    private int payFlag;/*支付标记*/

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and @OnClick handlers through PayActivity_ViewBinding, which
        // looks views up from the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle args = getIntent().getExtras();
        if (args != null) {
            payFlag = args.getInt(FLAG);
            // The BigDecimal constructor throws on a null or non-numeric string, so callers must
            // always pass a numeric price.
            orderPrice = new BigDecimal(args.getString(ORDER_PRICE));
            orderId = args.getString(ORDER_ID);
            // getLong returns 0 when the extra is missing.
            timeout = args.getLong(TIME_OUT);
        }

        //支付状态开启才显示倒计时
        if (payFlag == FLAG_PAY) {
            // Only FLAG_PAY creates the countdown, which is why onDestroy checks it for null.
            countDownUtil = new CountDownUtil();
            countDownUtil.start(timeout, self);

        }
        //显示订单金额
        tvPayPrice.setText(String.format("￥%s", orderPrice.toString()));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Matches onBackPressed so the toolbar arrow and the system back key behave the same way.
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                if (payFlag == FLAG_PAY) {
                    showCancelPayDialog();
                } else {
                    finish();
                }
            }
        });
        // Each of these three listeners clears the other two of WeChat, Alipay and the common box
        // when its own box becomes checked; the Huabei box is not touched here and is cleared only
        // by the row click handlers below.
        cbAliCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbWxCheck.setChecked(false);
                    cbCommonCheck.setChecked(false);
                }
            }
        });
        cbWxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbAliCheck.setChecked(false);
                    cbCommonCheck.setChecked(false);
                }
            }
        });
        cbCommonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbWxCheck.setChecked(false);
                    cbAliCheck.setChecked(false);
                }
            }
        });
    }

    /**
     * The row handlers set all four boxes explicitly, so a tap leaves only that row's box checked;
     * the listeners above fire during this but only clear boxes that are being cleared anyway.
     */
    @OnClick(R.id.rl_wx_pay)
    public void onWxPay() {
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
        cbAliHuabeiCheck.setChecked(false);
        cbCommonCheck.setChecked(false);
    }

    @OnClick(R.id.rl_ali_pay)
    public void onAliPay() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
        cbAliHuabeiCheck.setChecked(false);
        cbCommonCheck.setChecked(false);
    }
    @OnClick(R.id.rl_ali_pay_huabei)
    public void onAliPayHuabei() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbAliHuabeiCheck.setChecked(true);
        cbCommonCheck.setChecked(false);
    }

    @OnClick(R.id.rl_common_pay)
    public void onCommonPay() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbAliHuabeiCheck.setChecked(false);
        cbCommonCheck.setChecked(true);
    }

    /**
     * The right button just dismisses and keeps the user here. The left button calls the
     * superclass back handling directly, because calling this class's onBackPressed would open
     * this dialog again in FLAG_PAY mode.
     */
    private void showCancelPayDialog() {
        final PromptDialog cancelDialog = new PromptDialog(self);
        cancelDialog.setTitle("确认取消支付吗?");
        cancelDialog.setMessage(String.format("您的订单在%s内未支付将被取消，请尽快完成支付。", timeoutStr));
        cancelDialog.setRightText("继续支付");
        cancelDialog.setLeftText("取消支付");
        cancelDialog.setRightColor(getResources().getColor(R.color.color_primary));
        cancelDialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View v) {
                cancelDialog.dismiss();
                PayActivity.super.onBackPressed();
            }

            @Override
            public void onRightClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    @OnClick(R.id.btn_determine)
    public void onDetermine() {
        // Checks run in order: with no selection it stops at a toast, the common option leaves for
        // CommonPayActivity without showing loading, and only then does loading start before the
        // presenter call.
        if (!cbWxCheck.isChecked() && !cbAliCheck.isChecked() && !cbAliHuabeiCheck.isChecked() && !cbCommonCheck.isChecked()) {
            toast("请选择支付方式");
            return;
        }
        if (cbCommonCheck.isChecked()) {
            Intent intent = new Intent(this, CommonPayActivity.class);
            // CommonPayActivity is given its own keys (type, orderId, orderPrice), not this
            // class's constants.
            intent.putExtra("type", "add");
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderPrice", orderPrice.toString());
            startActivity(intent);
            return;
        }
        showLoading();
        if (payFlag == FLAG_PAY) {
            // The channel is "Weixin" when the WeChat box is checked and "Alipay" for any other
            // box, including Huabei; the success callbacks branch on these same two strings.
            mPresenter.orderPay(orderId, cbWxCheck.isChecked() ? "Weixin" : "Alipay");
        } else if (payFlag == FLAG_VIP) {
            mPresenter.paymentOrder(cbWxCheck.isChecked() ? "Weixin" : "Alipay");
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onBackPressed() {
        // Only FLAG_PAY asks for confirmation; other modes leave at once.
        if (payFlag == FLAG_PAY) {
            showCancelPayDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The price travels as a string and is parsed in initView; timeout is passed unchanged to
     * CountDownUtil.start.
     */
    public static void toThisActivity(Activity context, int flag, String orderId, String orderPrice, long timeout) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle args = new Bundle();
        args.putInt(FLAG, flag);
        args.putString(ORDER_ID, orderId);
        args.putString(ORDER_PRICE, orderPrice);
        args.putLong(TIME_OUT, timeout);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void failure(String msg) {
        // Hides the loading started in onDetermine before showing the presenter's message.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void onProcess(int hour, int minute, int second) {
        // Seconds are dropped, so a tick of 1 hour, 5 minutes, 30 seconds gives "1小时5分钟".
        timeoutStr = String.format("%s小时%s分钟", hour, minute);
    }

    @Override
    protected void onDestroy() {
        // Null in every mode except FLAG_PAY, since only that mode creates the countdown.
        if (countDownUtil != null) {
            countDownUtil.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void orderPaySuccess(String type, PayResult result) {
        dismissLoading();
        if (type.equals("Weixin")) {
            WXPayBean bean = new WXPayBean();
            bean.setAppid(result.getWxpay().getAppid());
            bean.setPartnerid(result.getWxpay().getPartnerid());
            bean.setPrepayid(result.getWxpay().getPrepayid());
            bean.setRoundString(result.getWxpay().getNoncestr());
            bean.setSign(result.getWxpay().getSign());
            bean.setTimeStamp(result.getWxpay().getTimestamp());
            WxPayUtil.pay(self, bean, orderId);
        } else if (type.equals("Alipay")) {
            AliPayUtil.pay(self, result.getAlipay(), new AliPayUtil.PayListener() {
                @Override
                public void success() {
                    PayResultActivity.toThisActivity(self, PayResultActivity.PAY_SUCCESS, orderId);
                }

                @Override
                public void failed() {
                    PayResultActivity.toThisActivity(self, PayResultActivity.PAY_FAILED, orderId);
                }

                @Override
                public void confirming() {

                }
            });
        }
    }

    @Override
    public void paymentOrderSuccess(String type, PayResult result) {
        dismissLoading();
        if (type.equals("Weixin")) {
            WXPayBean bean = new WXPayBean();
            bean.setAppid(result.getWxpay().getAppid());
            bean.setPartnerid(result.getWxpay().getPartnerid());
            bean.setPrepayid(result.getWxpay().getPrepayid());
            bean.setRoundString(result.getWxpay().getNoncestr());
            bean.setSign(result.getWxpay().getSign());
            bean.setTimeStamp(result.getWxpay().getTimestamp());
            WxPayUtil.pay(self, bean, "");
        } else if (type.equals("Alipay")) {
            AliPayUtil.pay(self, result.getAlipay(), new AliPayUtil.PayListener() {
                @Override
                public void success() {
                    PayResultActivity.toThisActivity(self, PayResultActivity.PAY_SUCCESS, "");
                }

                @Override
                public void failed() {
                    PayResultActivity.toThisActivity(self, PayResultActivity.PAY_FAILED, "");
                }

                @Override
                public void confirming() {

                }
            });
        }
    }

}
