/*
 * Lets the user pick personal or company registration and opens the matching screen; the toolbar's
 * left button closes it.
 */
package com.galsalia.qbh_mall.mvp.account.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class RegisterTypeActivity extends BaseActivity {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.ll_geren)
    LinearLayout llGeren;
    @BindView(R.id.ll_qiye)
    LinearLayout llQiye;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_type;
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
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind fills the @BindView fields and hooks the @OnClick method to both rows.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_geren, R.id.ll_qiye})
    public void onViewClicked(View view) {
        // One handler serves both rows and branches on the clicked view's id. The personal branch
        // passes regType "1" to RegisterActivity. The company branch opens CompanyRegActivity with
        // no extras, so the bundle goes unused there.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.ll_geren:
                //个人注册
                bundle.putString("regType","1");
                startActivity(RegisterActivity.class,bundle);
                break;
            case R.id.ll_qiye:
                startActivity(CompanyRegActivity.class);
                //企业注册
                break;
        }
    }
}
