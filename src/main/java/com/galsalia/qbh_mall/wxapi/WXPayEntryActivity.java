/*
 * Receives the WeChat SDK's result intent, dispatches it through the shared api to onResp, and
 * closes at once without showing any content of its own.
 */
package com.galsalia.qbh_mall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.galsalia.qbh_mall.mvp.mine.view.act.PayResultActivity;
import com.galsalia.qbh_mall.utils.wxpay.WxPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调界面：微信 SDK 支付完成后打开此界面，按结果打开支付结果页（订单 id 由
 * WxPayUtil.pay 随请求带去，原样带回），随即关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxPayUtil.getApi().handleIntent(getIntent(), this);
        // Finishing right away keeps this blank screen off the back stack; the result page opened
        // in onResp takes its place.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; any other response type closes the screen without
        // opening anything.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any error code other than ERR_OK, including a user cancel, counts as failed.
            PayResultActivity.toThisActivity(this, resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? PayResultActivity.PAY_SUCCESS : PayResultActivity.PAY_FAILED, ((PayResp) resp).extData);
        }
    }
}
