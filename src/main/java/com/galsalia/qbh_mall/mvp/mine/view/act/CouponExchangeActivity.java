/*
 * Lets the user type a coupon code and redeem it with CouponApi.getDisByCode. A tap on the
 * exchange button reaches onViewClicked, which rejects blank input and then hands the trimmed code
 * to exchangeCoupon. exchangeCoupon shows a loading indicator and subscribes to the request. Each
 * outcome dismisses that indicator. On error the server message is shown as a toast and the screen
 * stays open. On success the activity sets RESULT_OK and finishes, so a caller that started it for
 * a result can tell a coupon was added.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.api.CouponApi;
import com.galsalia.qbh_mall.common.mvp.view.IView;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.net.HttpResult;
import com.galsalia.qbh_mall.common.net.rx.RxUtil;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.net.RxObserver1;

/**
 * Description: 优惠券兑换
 */
public class CouponExchangeActivity extends BaseActivity implements IView {

    /**
     * Filled in by ButterKnife.bind in onCreate, so these are null until that call runs.
     */
    @BindView(R.id.tl_toolbar)
    Toolbar mTlToolbar;
    @BindView(R.id.et_card)
    EditText mEtCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's window, so
        // the layout views must already exist here.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_exchange;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Closing from the back arrow sets no result, so a caller receives the default
        // RESULT_CANCELED.
        mTlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "" and is rejected
        // below.
        String card = mEtCard.getText().toString().trim();
        if(TextUtils.isEmpty(card)){
            // The field's hint text is reused as the prompt, so no separate message string is
            // needed.
            toast(mEtCard.getHint().toString());
            return;
        }
        exchangeCoupon(card);
    }

    private void exchangeCoupon(String code){
        // Shown before the request starts; both the error and success callbacks dismiss it, so
        // neither path leaves it on screen.
        showLoading();
        Http.get().apiService(CouponApi.class)
                .getDisByCode(code)
                .compose(RxUtil.translate(this))
                .subscribe(new RxObserver1(this){
                    @Override
                    protected void error(String errCode, String errMsg) {
                        dismissLoading();
                        toast(errMsg);
                    }

                    @Override
                    protected void success(HttpResult data) {
                        dismissLoading();
                        toast("兑换成功");
                        // RESULT_OK is the only result this screen sets, and only after a
                        // successful exchange.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Reports failures delivered through the IView interface as a toast.
     */
    @Override
    public void failure(String errorMsg) {
        toast(errorMsg);
    }
}
