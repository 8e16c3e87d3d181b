/*
 * Base queue item for UI tasks: subclasses must supply onComplete, onError returns false unless
 * overridden, and getActivity exposes the activity field that subclasses may set.
 */
package app.auto.runner.base.task;

import android.app.Activity;
import android.os.Message;

import taskqueue.QueueItem;

public abstract class BaseTask extends QueueItem {

    /**
     * UICallback passes this to ActivityStack to find an activity when none is set.
     */
    Class targetClass;
    protected Activity activity;

    public BaseTask() {
    }

    public abstract boolean onComplete(Message message, boolean finished, Activity activity);

    public boolean onError(Message message, boolean finished, Activity activity, Exception e) {
        return false;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
