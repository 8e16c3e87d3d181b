/*
 * Queue task used as an Android Handler callback. When a message arrives, handleMessage passes the
 * current finished flag, activity and error to dispatch. dispatch calls onComplete or onError,
 * either on this task or on each sub-task. The task is then removed from QueueRegistry.UIQ.
 * Callers set finished, error and subTasks, which are public, before the message is handled, and
 * dispatch resets finished to false afterwards.
 */
package app.auto.runner.base.task;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.auto.runner.base.ActivityStack;
import taskqueue.QueueRegistry;
import taskqueue.TaskQueue;

public class UICallback extends BaseTask implements Handler.Callback  {

    public Exception error;
    public boolean finished;
    public List<BaseTask> subTasks = new ArrayList<>(0);

    /**
     * With no sub-tasks this task handles the call itself; otherwise each sub-task does. finished
     * true routes to onComplete, false to onError.
     */
    public boolean dispatch(Message message, boolean finished, Activity activity, Exception error) {
        if(subTasks.size()  == 0) {
            if(finished) {
                onComplete(message, finished, activity);
            } else {
                onError(message, finished, activity, error);
            }
        } else {
            for(int i = 0; i < subTasks.size(); i ++) {
                // Each sub-task gets an activity in this order: its own if set, else the activity
                // passed in, else the one ActivityStack finds for the sub-task's targetClass.
                Activity component = null;
                if(subTasks.get(i).getActivity() != null) {
                    component = subTasks.get(i).getActivity();
                } else {
                    component = activity;
                }
                if(component == null) {
                    component = ActivityStack.getInstance().getActivity(subTasks.get(i).targetClass);
                }
                if(finished) {
                    subTasks.get(i).onComplete(message, finished, component);
                } else {
                    subTasks.get(i).onError(message, finished, component, error);
                }
            }
        }
        // After this reset, the next message goes to onError unless a caller sets finished to true
        // again. The callbacks' return values are ignored and false is returned, so handleMessage
        // also returns false.
        setFinished(false);
        return false;
    }



    @Override
    public boolean handleMessage(Message message) {
        boolean success = false;
        // Exceptions from the callbacks are printed and swallowed, so the removal from the queue
        // below still runs.
        try {
            success = dispatch(message, finished, activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // remove from queue
        QueueRegistry.UIQ.remove(this);
        return success;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    TaskQueue queue;
    public TaskQueue getQueue() {
        return queue;
    }

    // 默认处理结束，需要重定义
    @Override
    public boolean onError(Message message, boolean finished, Activity activity, Exception e) {
        return finished;
    }


    // 默认处理结束，需要重定义
    @Override
    public boolean onComplete(Message message, boolean finished, Activity activity) {
        return finished;
    }

}
