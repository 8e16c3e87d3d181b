/*
 * Shows or toggles the soft keyboard through a new Timer for each call, so the input-method
 * request runs on the timer's thread rather than the caller's.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {
    public static void showKeyboard(final Context context, final View view) {
        final Timer timer = new Timer();
        // The request runs 500 ms after the call.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // When no view is given, the activity's focused view is used, so context must then
                // be an Activity.
                View v = view != null ? view : ((Activity) context).getCurrentFocus();
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }

    public static void toggleKeyboard(final Context context, final View view) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggling shows the keyboard if it is hidden and hides it if it is shown.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

}
