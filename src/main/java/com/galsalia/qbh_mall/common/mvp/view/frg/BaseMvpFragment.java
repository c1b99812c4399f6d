/*
 * Adds a presenter to BaseFragment that lives from onCreate to onDestroy. That span is longer than
 * the view's life, so the same presenter and model stay attached while onDestroyView and a new
 * onCreateView rebuild the views.
 */
package com.galsalia.qbh_mall.common.mvp.view.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galsalia.qbh_mall.common.mvp.presenter.BasePresenter;
import com.galsalia.qbh_mall.common.mvp.view.IView;

/**
 * MVP Fragment 基类：presenter 在 onCreate 中创建并绑定视图（早于 initView/initData），
 * onDestroy 时解绑。failure(String) 由子类实现。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
