/*
 * When the application starts, it registers lifecycle callbacks that keep a registry of live
 * activities keyed by class name. An activity is added when it is created and removed when it is
 * destroyed; the other lifecycle events do nothing. The registry therefore holds at most one
 * activity per class, and the newest one wins.
 */
package app.auto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.auto.runner.base.ActivityStack;

/**
 * The application class that the app's own Application (framework.Init) builds on. It keeps each
 * created activity in ActivityStack by class, so that tasks find the activity they report to.
 */
public class Base extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Keyed by class name, so a second instance of the same activity class replaces
                // the first in the registry.
                ActivityStack.getInstance().activities.put(activity.getClass().getName(), activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The two-argument remove drops the entry only while it still maps to this
                // activity. If an older instance is destroyed after a newer one of the same class
                // was created, the newer one stays registered.
                ActivityStack.getInstance().activities.remove(activity.getClass().getName(), activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
