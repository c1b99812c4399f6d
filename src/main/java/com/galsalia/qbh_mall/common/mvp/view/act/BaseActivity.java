/*
 * Base for activities. It keeps the activity registered in AppManager for its lifetime, runs a
 * fixed setup sequence, and offers helpers for toasts, the loading dialog, hiding the keyboard and
 * launching by class. The activity tracks only one LoadingDialog at a time. It leaves AppManager
 * in onDestroy before the framework teardown.
 */
package com.galsalia.qbh_mall.common.mvp.view.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galsalia.qbh_mall.common.R;
import com.galsalia.qbh_mall.common.dialog.LoadingDialog;
import com.galsalia.qbh_mall.common.utils.AppManager;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 依次：入栈 AppManager、setContentView(getLayoutResId())、绑定 ButterKnife、
 * 设置状态栏（isSetImmersionBar() 为 true 时）、initView、initData、initListener。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Tag under which the loading dialog is added to the support FragmentManager.
     */
    private static final String LOADING_TAG = "loading_dialog";

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.get().addActivity(this);
        // getLayoutResId 可能先调用 requestWindowFeature，所以它必须在 setContentView 之前
        setContentView(getLayoutResId());
        // Needs the content view set above, because ButterKnife looks up the annotated fields
        // inside it.
        ButterKnife.bind(this);
        if (isSetImmersionBar()) {
            // Sets a white status bar with dark icons; fitsSystemWindows keeps the content below
            // the status bar.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 布局 id
     */
    public abstract int getLayoutResId();

    /**
     * 初始化控件（视图已绑定）
     */
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * 加载数据，在 initView 之后
     */
    public void initData() {
    }

    /**
     * 设置监听，在 initData 之后
     */
    public void initListener() {
    }

    /**
     * 是否使用默认的状态栏（白底黑字）；自己设置状态栏的页面返回 false
     */
    public boolean isSetImmersionBar() {
        return true;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框；每次新建一个，再次调用时替换上一个
     */
    public void showLoading() {
        dismissLoading();
        // A DialogFragment instance that has been added cannot be shown again, so each call makes
        // a new one.
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
    }

    public void dismissLoading() {
        if (mLoadingDialog != null) {
            // dismissAllowingStateLoss lets this run after onSaveInstanceState, for example when a
            // request finishes while the activity is in the background, without an
            // IllegalStateException.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    /**
     * 隐藏软键盘（当前获得焦点的控件）
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏输入法（整个窗口）
     */
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so this works even when no view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<? extends Activity> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so finishAll and the other AppManager loops no longer
        // see this activity.
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }
}
