/*
 * Lets subclasses supply a DialogFragment's style, theme and layout. Style and theme are applied
 * in onCreate, before the dialog is built, so setStyle takes effect. The layout is inflated
 * against the container without attaching it, and the fragment machinery attaches it later.
 */
package com.galsalia.qbh_mall.common.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment 基类：子类给出样式、主题和布局
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(setDialogStyle(), setDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * DialogFragment.STYLE_*
     */
    protected abstract int setDialogStyle();

    /**
     * 主题资源 id
     */
    protected abstract int setDialogTheme();

    /**
     * Layout resource inflated as the dialog's content view.
     */
    protected abstract int getLayoutResId();
}
