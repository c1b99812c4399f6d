/*
 * Base for fragments that build their view from a layout id and load their data lazily. Two flags
 * gate fetchData: isViewInitiated is set after setup in onViewCreated, and isDataInitiated is set
 * once a fetch starts. prepareFetchData is called from both onViewCreated and setUserVisibleHint,
 * so whichever of the two arrives last triggers the fetch. onDestroyView clears both flags.
 */
package com.galsalia.qbh_mall.common.mvp.view.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galsalia.qbh_mall.common.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Fragment 基类。onCreateView 加载 getLayoutResId() 并绑定 ButterKnife；onViewCreated 依次调用
 * initView、initData、initListener。懒加载：视图已建好且对用户可见（setUserVisibleHint(true)，
 * 即 ViewPager 的当前页）时调用一次 fetchData()；视图重建后再次可见时重新调用。
 */
public abstract class BaseFragment extends Fragment {

    private static final String LOADING_TAG = "loading_dialog";

    /**
     * 最近一次 setUserVisibleHint 的值；不在 ViewPager 中的 Fragment 一直为 false
     */
    protected boolean isVisibleToUser;
    /**
     * onCreateView 加载出的布局根视图
     */
    public View rootView;
    private boolean isViewInitiated;
    private boolean isDataInitiated;

    private LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        // Binds against rootView, so the fields resolve inside this fragment's layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
        initListener();
        // Set only after initListener, so fetchData never runs before setup has finished.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The ViewPager can send this hint before onCreateView, for example for an adjacent page;
        // the value is stored and the fetch waits for onViewCreated.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    private void prepareFetchData() {
        // Trace: a hint of true arrives with no view, so nothing happens; onViewCreated then
        // fetches once; a later hint of true finds isDataInitiated set and skips.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With both flags reset, the next onViewCreated fetches again if the page is still
        // visible, since the new views hold no data.
        isViewInitiated = false;
        isDataInitiated = false;
    }

    /**
     * 布局 id
     */
    public abstract int getLayoutResId();

    /**
     * 懒加载：第一次对用户可见时加载数据（在 initListener 之后）
     */
    public abstract void fetchData();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框；每次新建一个，再次调用时替换上一个
     */
    public void showLoading() {
        dismissLoading();
        mLoadingDialog = new LoadingDialog();
        // Uses the child FragmentManager, so the dialog belongs to this fragment rather than to
        // its activity.
        mLoadingDialog.show(getChildFragmentManager(), LOADING_TAG);
    }

    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
