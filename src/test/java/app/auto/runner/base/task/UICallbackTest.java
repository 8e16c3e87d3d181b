/*
 * UICallback works as a Handler.Callback: on each message it calls onComplete when finished is set
 * and onError when an error is set, then leaves QueueRegistry.UIQ. Its subTasks get the same
 * hooks, each receiving the running activity whose class matches its targetClass. got is shared by
 * the hooks of each test, and every test gets a fresh list.
 */
package app.auto.runner.base.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldaria.BodyActivity;
import start.Screen;
import taskqueue.QueueRegistry;

/** A UI callback reports to its task's complete or error hook and leaves the queue. */
@RunWith(RobolectricTestRunner.class)
public class UICallbackTest {
    List<Object> got = new ArrayList<>();

    /**
     * Records the hook's name together with the activity or the exception it was given.
     */
    class Recorder extends BaseTask {
        @Override
        public boolean onComplete(Message message, boolean finished, Activity activity) {
            got.add("complete");
            got.add(activity);
            return true;
        }

        @Override
        public boolean onError(Message message, boolean finished, Activity activity, Exception e) {
            got.add("error");
            got.add(e);
            return true;
        }
    }

    @Test
    public void aFinishedTaskCompletesAndAFailedOneErrs() {
        UICallback callback = new UICallback() {
            @Override
            public boolean onComplete(Message message, boolean finished, Activity activity) {
                got.add("complete");
                return true;
            }

            @Override
            public boolean onError(Message message, boolean finished, Activity activity, Exception e) {
                got.add("error");
                return true;
            }
        };
        // The callback is queued first so that the test can see it removed once it has handled a
        // message.
        QueueRegistry.UIQ.add(callback);
        callback.setFinished(true);
        new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(0);
        Screen.idle();
        assertFalse(QueueRegistry.UIQ.contains(callback));
        // finished is still true here; with an error set the second message goes to onError
        // instead, so an error takes precedence over finishing.
        callback.error = new Exception("x");
        new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(0);
        Screen.idle();
        assertEquals(Arrays.asList("complete", "error"), got);
    }

    @Test
    public void subTasksReportToTheActivityOfTheirClass() throws Exception {
        // Screen.launch gives a running BodyActivity, which is the activity the sub task must
        // receive.
        Activity body = Screen.launch(new Intent(RuntimeEnvironment.getApplication(), BodyActivity.class));
        UICallback callback = new UICallback();
        Recorder task = new Recorder();
        task.targetClass = BodyActivity.class;
        callback.subTasks.add(task);
        callback.finished = true;
        // handleMessage is called directly, so no Handler or looper is needed.
        callback.handleMessage(new Message());
        Exception failure = new Exception("x");
        callback.error = failure;
        callback.handleMessage(new Message());
        // The sub task receives the launched activity on completion and the very exception object
        // on error.
        assertEquals(Arrays.asList("complete", body, "error", failure), got);
    }
}
