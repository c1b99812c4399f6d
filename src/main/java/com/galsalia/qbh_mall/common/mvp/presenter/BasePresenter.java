/*
 * Holds a view and a model for a presenter. attachView stores the view and makes a new model
 * through crateModel on every call. detachView clears only the view, so afterwards getView returns
 * null while getModel still returns the last model.
 */
package com.galsalia.qbh_mall.common.mvp.presenter;

import com.galsalia.qbh_mall.common.mvp.model.IModel;
import com.galsalia.qbh_mall.common.mvp.view.IView;

/**
 * Presenter 基类：持有视图与数据层，视图在 attachView 与 detachView 之间有效
 */
public abstract class BasePresenter<V extends IView, M extends IModel> {

    private V mView;
    private M mModel;

    public void attachView(V view) {
        this.mView = view;
        this.mModel = crateModel();
    }

    public void detachView() {
        this.mView = null;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }

    protected abstract M crateModel();
}
