/*
 * Lazily created single shared holder for a stack of activities; callers reach it through
 * getInstance and push activities onto it in order.
 */
package app.auto.runner.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack2<T extends Activity> {
    private static ActivityStack2 instance;
    private Stack<Activity> activities = new Stack<>();
    private ActivityStack2() {
    }
    public static ActivityStack2 getInstance() {
        if (instance == null) {
            instance = new ActivityStack2();
        }
        return instance;
    }
    public void push(Activity activity){
        activities.push(activity);
    }



}
