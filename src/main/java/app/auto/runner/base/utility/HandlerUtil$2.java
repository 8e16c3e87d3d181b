package app.auto.runner.base.utility;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.auto.runner.base.intf.FunCallback;

/**
 * The same main-thread step as HandlerUtil, but it takes an Activity and has no onCallback call.
 */
class HandlerUtil$2 implements Handler.Callback {
    final FunCallback callback;
    final Activity activity;

    HandlerUtil$2(FunCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // setParam runs before simpleRun, so simpleRun sees the Activity parameter.
        this.callback.setParam(this.activity);
        this.callback.simpleRun(this.activity);
        return false;
    }
}
