/*
 * Shows the outcome of a payment and sends the user onward. toThisActivity packs a flag and an
 * order id, and initView uses them to decide which of the failed and success layouts, the
 * view-order button and the waiting-for-review text are visible. Leaving through back or the
 * toolbar closes the payment screens still open, through AppManager. The view-order button opens
 * an order detail screen chosen by the flag, and the home button returns to MainActivity.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitCheckOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.ll_pay_failed)
    LinearLayout llPayFailedLayout;
    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccessLayout;
    @BindView(R.id.btn_view_order)
    Button btnViewOrder;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;

    /**
     * Starts empty so the TextUtils checks work when no extras arrive; getString may still set it
     * to null, which TextUtils.isEmpty also treats as empty.
     */
    private String orderId = "";

    private static final String FLAG = "flag";
    private static final String ORDER_ID = "order_id";
    /**
     * Values for flag; initView compares against PAY_FAILED, PAY_SUCCESS and PAY_COMMON_SUCCESS.
     */
    public static final int PAY_FAILED = 0x01;
    public static final int PAY_SUCCESS = 0x02;
    public static final int PAY_VIP_SUCCESS = 0x03;
    public static final int PAY_COMMON_SUCCESS = 0x04;
    private int flag;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle args = getIntent().getExtras();
        if (args != null) {
            flag = args.getInt(FLAG);
            orderId = args.getString(ORDER_ID);
        }
        // Branches are tested in order. PAY_FAILED wins whatever the order id. PAY_SUCCESS with an
        // id shows the button. Any other case with an empty id shows success without the button,
        // so PAY_COMMON_SUCCESS reaches the last branch only when it has an id. A flag that
        // matches no branch, such as PAY_VIP_SUCCESS with an id, changes no visibility.
        if (flag == PAY_FAILED) {
            llPayFailedLayout.setVisibility(View.VISIBLE);
            llPaySuccessLayout.setVisibility(View.GONE);
            btnViewOrder.setVisibility(View.GONE);
        } else if (flag == PAY_SUCCESS && !TextUtils.isEmpty(orderId)) {
            llPayFailedLayout.setVisibility(View.GONE);
            llPaySuccessLayout.setVisibility(View.VISIBLE);
            btnViewOrder.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(orderId)) {
            btnViewOrder.setVisibility(View.GONE);
            llPayFailedLayout.setVisibility(View.GONE);
            llPaySuccessLayout.setVisibility(View.VISIBLE);
        } else if (flag == PAY_COMMON_SUCCESS && !TextUtils.isEmpty(orderId)) {
            llPayFailedLayout.setVisibility(View.GONE);
            llPaySuccessLayout.setVisibility(View.VISIBLE);
            btnViewOrder.setVisibility(View.VISIBLE);
            tvWaitCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Same closing steps as onBackPressed: HuaweiVipApproveActivity is closed through
        // finshResult and the other screens through finsh, and CommonPayActivity is closed only
        // for PAY_COMMON_SUCCESS.
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.get().finshResult(HuaweiVipApproveActivity.class);
                AppManager.get().finsh(PaymentApproveActivity.class);
                AppManager.get().finsh(PayActivity.class);
                if (flag == PAY_COMMON_SUCCESS) {
                    AppManager.get().finsh(CommonPayActivity.class);
                }
                finish();
            }
        });
    }

    /**
     * Finishes only this screen. For failures started by PayActivity, that activity is still open
     * below, because it does not finish when it opens this one.
     */
    @OnClick(R.id.btn_retry_pay)
    public void onRetryPay() {
        finish();
    }

    @OnClick(R.id.btn_view_order)
    public void onGotoOrderView() {
        // With no id there is nothing to show, so the button does nothing; initView already hides
        // it in that case.
        if (!TextUtils.isEmpty(orderId)) {
            Bundle args = new Bundle();
            args.putString(ORDER_ID, orderId);
            // Common payments open WaitCheckOrderDetailsActivity and also close CommonPayActivity,
            // while other flags open WaitShipOrderDetailsActivity. Both paths close PayActivity
            // and this screen, so back from the details does not return to the payment flow.
            if (flag == PAY_COMMON_SUCCESS) {
                startActivity(WaitCheckOrderDetailsActivity.class, args);
                AppManager.get().finsh(PayActivity.class);
                AppManager.get().finsh(CommonPayActivity.class);
                finish();
                return;
            }
            startActivity(WaitShipOrderDetailsActivity.class, args);
            AppManager.get().finsh(PayActivity.class);
            finish();
        }
    }

    @OnClick(R.id.btn_return_home)
    public void onGotoHomeView() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task it is brought forward and the
        // screens above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * PayActivity passes an empty id from paymentOrderSuccess, and initView treats an empty id as
     * a result with no order to view.
     */
    public static void toThisActivity(Activity context, int flag, String orderId) {
        Intent intent = new Intent(context, PayResultActivity.class);
        Bundle args = new Bundle();
        args.putInt(FLAG, flag);
        args.putString(ORDER_ID, orderId);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Does not call super; closing the flow screens and then finishing replaces the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        AppManager.get().finshResult(HuaweiVipApproveActivity.class);
        AppManager.get().finsh(PaymentApproveActivity.class);
        AppManager.get().finsh(PayActivity.class);
        if (flag == PAY_COMMON_SUCCESS) {
            AppManager.get().finsh(CommonPayActivity.class);
        }
        finish();
    }
}
