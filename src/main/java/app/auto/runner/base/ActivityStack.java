/*
 * Keeps one lazily created registry of activities, keyed by class name, plus a static slot for the
 * current activity. getActivity looks an activity up by the name of the given class, and returns
 * null for a null class or for an unregistered one.
 */
package app.auto.runner.base;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 堆栈管理器
 */
public class ActivityStack {
    private static ActivityStack instance;
    public Map<String, Activity> activities = new HashMap<String, Activity>();
    public static Activity currentActivity;

    protected ActivityStack() {
    }

    /**
     * 实例化一次堆栈管理器
     *
     * @return ActivityStack
     */
    public static ActivityStack getInstance() {
        if (instance == null) instance = new ActivityStack();
        return instance;
    }

    /**
     * 获取指定的活动
     *
     * @param clazz Class
     * @return Activity
     */
    public Activity getActivity(Class clazz) {
        if (clazz == null) return null;
        return activities.get(clazz.getName());
    }
}
