/*
 * Process-wide singleton holding a stack of registered activities in the order they were added,
 * newest on top. Lookups scan from the top down, so findActivity and currentActivity return the
 * latest match, while closing by class finishes every matching instance.
 */
package com.oblato.utillibrary;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 保存已创建的 Activity（BaseActivity 在 onCreate 中加入、onDestroy 中移除），
 * 可按实例或按类关闭、查找。只在主线程使用。
 */
public class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityUtils() {
    }

    /**
     * Returns the single shared instance; no new object is created.
     */
    public static ActivityUtils create() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈并关闭（已在关闭中的不再调用 finish）。
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈中该类的所有实例。
     */
    public void finishActivity(Class<?> cls) {
        // Matches are collected first because finishActivity removes from the stack, and removing
        // while iterating it would throw ConcurrentModificationException.
        List<Activity> matched = new ArrayList<>();
        for (Activity activity : activityStack) {
            // Exact class comparison: instances of subclasses of cls are not matched.
            if (activity.getClass().equals(cls)) {
                matched.add(activity);
            }
        }
        for (Activity activity : matched) {
            finishActivity(activity);
        }
    }

    /**
     * 栈中该类最近加入的实例，没有则为 null。
     */
    public Activity findActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 最近加入且未在关闭中的 Activity（即当前界面），没有则为 null。
     */
    public Activity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // An activity that has called finish but is still on the stack is passed over in
            // favour of the one beneath it.
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
