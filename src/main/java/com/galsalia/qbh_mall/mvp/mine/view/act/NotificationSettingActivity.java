/*
 * Lets the user turn push delivery and account notifications on or off. The push switch starts
 * from the push library's stopped state and, when flipped, toggles that state on the device. The
 * notification switch starts unchecked until initData asks the presenter for the user's info; the
 * success callback then sets it from the account, and flipping it sends 1 or 0 to the presenter.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.user.MineResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.NotificationSettingContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.NotificationSettingPresenter;
import com.galsalia.qbh_mall.pusher.JPushUtil;
import com.suke.widget.SwitchButton;

/**
 * <p>Description:消息通知设置 </p>
 *
 * <p>Package com.galsalia.qbh_mall.mvp.mine.view.act </p>
 */
public class NotificationSettingActivity extends BaseMvpActivity<NotificationSettingPresenter>
        implements NotificationSettingContract.View {

    @BindView(R.id.tl_toolbar)
    Toolbar      tlToolbar;
    @BindView(R.id.sb_switch_button)
    SwitchButton sbSwitchPusher;
    @BindView(R.id.sb_switch_notification)
    SwitchButton sbSwitchNotification;
    private NotificationSettingActivity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Checked means push is running, the inverse of the library's stopped flag.
        sbSwitchPusher.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.mineInfo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sbSwitchPusher.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The new state comes from the current push state, not from isChecked, so each
                // change flips push between stopped and resumed.
                if (JPushUtil.isStopPush(getApplicationContext())) {
                    JPushUtil.resumePush(getApplicationContext());
                } else {
                    JPushUtil.stopPush(getApplicationContext());
                }
            }
        });
        sbSwitchNotification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, the same encoding success reads back.
                mPresenter.modifyUserInfo(isChecked ? 1 : 0);
            }
        });
    }

    @Override
    public NotificationSettingPresenter createPresenter() {
        return new NotificationSettingPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void complete() {

    }

    @Override
    public void success(MineResult mineResult) {
        // The switch is checked only when the account's notification value equals 1; any other
        // value leaves it off.
        sbSwitchNotification.setChecked(mineResult.getUser().getNotificationEnabled().equals(1));
    }

    @Override
    public void modifyUserInfoSuccess() {

    }
}
