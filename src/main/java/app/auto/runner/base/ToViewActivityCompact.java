/*
 * Activity that owns a LocalActivityManager in single mode and forwards each of its own lifecycle
 * steps to it, so activities hosted by the manager follow this activity's create, pause, resume,
 * stop and destroy.
 */
package app.auto.runner.base;

import android.app.LocalActivityManager;
import android.os.Bundle;

import app.auto.runner.ActivityBaseCompact;

public class ToViewActivityCompact extends ActivityBaseCompact {

    LocalActivityManager activityManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created and dispatched before super.onCreate, so the manager exists whenever the base
        // class's onCreate runs.
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing isFinishing tells the hosted activities whether the pause precedes the end of
        // this activity.
        activityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys hosted activities with the same finishing flag.
        activityManager.dispatchDestroy(isFinishing());
    }
}
