/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and keeping its left,
 * title and right TextViews. The constructor reads android:text and android:title from the XML and
 * passes them through the same setters that code uses later. An absent or empty right text hides
 * the right button. Each click setter installs a wrapper that ignores a null callback.
 */
package com.galsalia.qbh_mall.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsalia.qbh_mall.common.R;

/**
 * 标题栏：左侧返回（默认显示）、居中标题、右侧文字按钮（文字为空时隐藏）。
 * 没有自定义属性，初始标题取布局里的 android:title，初始右侧文字取 android:text，之后由代码设置。
 */
public class Toolbar extends RelativeLayout {

    public interface OnLeftClickListener {
        void onClick(View view);
    }

    public interface OnRightClickListener {
        void onClick(View view);
    }

    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    /**
     * 读取的系统属性，obtainStyledAttributes 要求按属性 id 升序
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.title};

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated views as children of this view, which lets the
        // following findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this, true);
        tvLeft = findViewById(R.id.tv_toolbar_left);
        tvTitle = findViewById(R.id.tv_toolbar_title);
        tvRight = findViewById(R.id.tv_toolbar_right);
        // 48 dp converted to pixels; at density 3 this is 144 px.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // attrs is null when built from code; the null checks below then fall back to empty texts.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence rightText = a.getText(0);
        CharSequence title = a.getText(1);
        // The TypedArray must not be read after recycle, so both texts are copied out first.
        a.recycle();
        setTitle(title == null ? "" : title.toString());
        // An empty fallback sends the right button to GONE through setRightText.
        setRightText(rightText == null ? "" : rightText.toString());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    /**
     * 设置右侧文字，空文字时隐藏右侧按钮
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either hides the right button.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    /**
     * 是否显示左侧返回按钮
     */
    public void setShowLeft(boolean showLeft) {
        tvLeft.setVisibility(showLeft ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(final OnLeftClickListener listener) {
        // Each call replaces the earlier listener; passing null still leaves the view clickable,
        // and a click then does nothing.
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setOnRightClickListener(final OnRightClickListener listener) {
        // Same wrapping as the left button; the view given to the callback is tvRight.
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
