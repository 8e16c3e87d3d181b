/*
 * Runs FunCallback work on the main looper. postToMainThread builds a main-looper Handler and
 * sends an empty message, and handling that message calls setParam, simpleRun and onCallback with
 * the context, in that order. ActivityStep does only setParam and simpleRun with its Activity.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.auto.runner.base.intf.FunCallback;

/**
 * 在主线程执行回调
 */
public class HandlerUtil {
    public static void postToMainThread(Context context, FunCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                callback.setParam(context);
                callback.simpleRun(context);
                callback.onCallback(context, null);
                // Returning false leaves the message unhandled, so the Handler's own handleMessage
                // also runs afterwards.
                return false;
            }
        });
        handler.sendEmptyMessage(0);
    }

    static class ActivityStep implements Handler.Callback {
        final FunCallback callback;
        final Activity activity;

        ActivityStep(FunCallback callback, Activity activity) {
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public boolean handleMessage(Message msg) {
            this.callback.setParam(this.activity);
            this.callback.simpleRun(this.activity);
            return false;
        }
    }
}
