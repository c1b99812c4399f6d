/*
 * Lets the user change their nickname. The toolbar's right action checks that the entered text is
 * 2 to 16 long, hides the keyboard and asks the presenter to update the nickname, passing empty
 * strings for the other three values. The presenter reports back through modifyUserInfoSuccess,
 * which shows a toast and closes the screen, or through failure, which shows the message.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.view.View;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.TextUtil;
import com.galsalia.qbh_mall.common.widget.ClearEditText;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.mvp.mine.contract.act.ModifyNicknameContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.ModifyNicknamePresenter;

public class ModifyNicknameActivity extends BaseMvpActivity<ModifyNicknamePresenter> implements ModifyNicknameContract.View {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.et_nickname)
    ClearEditText etNickname;

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                String nickname = etNickname.getText().toString();
                // The bounds 2 and 16 match the range stated in the error toast, so change both
                // together.
                if (TextUtil.isLengthRange(nickname, 2, 16)) {
                    hideInputMethod();
                    mPresenter.modifyUserInfo(nickname, "", "", "");
                } else {
                    toast("请输入长度位2-16的昵称(-_-)");
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public ModifyNicknamePresenter createPresenter() {
        return new ModifyNicknamePresenter();
    }

    @Override
    public void failure(String message) {
        toast(message);
    }

    @Override
    public void modifyUserInfoSuccess() {
        toast("修改昵称成功");
        finish();
    }
}
