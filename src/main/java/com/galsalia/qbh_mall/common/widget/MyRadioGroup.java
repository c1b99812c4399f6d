/*
 * Radio-button container that searches each added child's subtree, at any depth, for RadioButtons
 * and makes them mutually exclusive. Each found button gets the shared childListener, and a user
 * check flows through setCheckedId, which unchecks the previous id and notifies the listener.
 * protectFromCheckedChange is raised around each uncheck done in code, so those callbacks are
 * ignored.
 */
package com.galsalia.qbh_mall.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 类似 RadioGroup 的单选容器，但 RadioButton 可以嵌套在子布局里。
 * 选中一个按钮时取消其余按钮，并回调 OnCheckedChangeListener。
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * NO_ID means no button is checked.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange = false;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 由本类取消选中时不处理
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            // Only a newly checked button gets here, so the id passed on is the one just chosen.
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Inflation and the other addView overloads route to this one, so every child is scanned.
        super.addView(child, index, params);
        // 子布局在加入之前已经填充好，所以这里能找到其中所有的 RadioButton
        findRadioButtons(child);
    }

    private void findRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // An id is needed because the checked button is tracked by id; generateViewId
                // avoids clashing with resource ids.
                button.setId(View.generateViewId());
            }
            // If several buttons arrive checked, the last one found wins and earlier ones are
            // unchecked; A then B both checked leaves only B.
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                // The initial state is taken silently, without notifying the listener.
                checkedId = button.getId();
            }
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Re-checking the current id skips the uncheck but still notifies the listener.
        if (checkedId != View.NO_ID && checkedId != id) {
            protectFromCheckedChange = true;
            setCheckedStateForView(checkedId, false);
            protectFromCheckedChange = false;
        }
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches nested layouts, so a button inside a child layout is still found.
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }
}
