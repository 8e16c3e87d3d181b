/*
 * A single shared instance that logs uncaught exceptions, then passes each one to the default
 * handler that was installed before it. reportException and handleException log caught exceptions
 * only, under different messages. No crash is swallowed by the installed handler.
 */
package app.auto.runner.base.framework;

import android.content.Context;
import android.util.Log;

/**
 * Logs exceptions. The handler that init installs logs an uncaught exception and hands it on to
 * the handler that was there before, so no crash is hidden.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Prevents re-entry: calling init twice would otherwise save this handler as previous, and
        // uncaughtException would then call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e(TAG, "uncaught in " + thread.getName(), e);
        // With no earlier handler, the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    public static void reportException(Throwable e) {
        Log.e(TAG, "reported", e);
    }

    public static void handleException(Throwable e) {
        Log.e(TAG, "handled", e);
    }
}
