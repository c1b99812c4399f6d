/*
 * Keeps a process-wide list of live activities and finishes them in groups. BaseActivity adds and
 * removes the entries. The finish methods match by exact class, so instances of a subclass of cls
 * are not matched.
 */
package com.galsalia.qbh_mall.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 在 onCreate 入栈、onDestroy 出栈
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first entry equal to the activity; nothing changes if it is absent.
        activityStack.remove(activity);
    }

    /**
     * 关闭栈中所有页面
     */
    public void finishAll() {
        // Iterates over a copy, so removals from the stack during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }

    /**
     * 关闭除 cls 之外的所有页面
     */
    public void finishWithoutTarget(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈中所有 cls 页面
     */
    public void finsh(Class<?> cls) {
        for (Activity activity : findActivities(cls)) {
            activity.finish();
        }
    }

    /**
     * 以 RESULT_OK 关闭栈中所有 cls 页面，启动它的页面在 onActivityResult 收到结果
     */
    public void finshResult(Class<?> cls) {
        for (Activity activity : findActivities(cls)) {
            // The result is set before finish so that it reaches the launching activity.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    private List<Activity> findActivities(Class<?> cls) {
        List<Activity> list = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                list.add(activity);
            }
        }
        return list;
    }
}
