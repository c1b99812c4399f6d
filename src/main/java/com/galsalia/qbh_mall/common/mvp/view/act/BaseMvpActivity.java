/*
 * Adds a presenter to BaseActivity. The presenter is created and attached before super.onCreate
 * runs, so createPresenter cannot rely on the content view or on ButterKnife-bound fields.
 */
package com.galsalia.qbh_mall.common.mvp.view.act;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.mvp.view.IView;

/**
 * MVP 页面基类：presenter 在 initView/initData 之前创建并绑定视图，onDestroy 时解绑。
 * failure(String) 由子类实现。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // detachView clears the presenter's view reference, so callbacks that arrive late get
            // null from getView.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
