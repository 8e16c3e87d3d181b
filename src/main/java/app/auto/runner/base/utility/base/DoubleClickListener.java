/*
 * Sends each click to one of two callbacks. It keeps the uptime of the last two clicks in a
 * sliding window. A click counts as a double click when the earlier stored time is under 350 ms
 * old, and as a single click otherwise.
 */
package app.auto.runner.base.utility.base;

import android.os.SystemClock;
import android.view.View;

import app.auto.runner.base.intf.FunCallback;

/**
 * DoubleClick事件的监听器
 */
public class DoubleClickListener
        implements View.OnClickListener {
    long[] clickTimes = new long[2];
    FunCallback doubleClickCallback;

    private final FunCallback singleClickCallback;

    public DoubleClickListener(FunCallback doubleClickCallback, FunCallback singleClickCallback) {
        setDoubleClickCallback(doubleClickCallback);
        this.singleClickCallback = singleClickCallback;
    }

    public void setDoubleClickCallback(FunCallback callback) {
        this.doubleClickCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // The window shifts left before the new time is stored. For example, clicks at 1000 and
        // 1200 leave {1000, 1200}; about 200 is under 350, so the double-click callback runs. A
        // third click at 1300 also counts as a double click.
        System.arraycopy(this.clickTimes, 1, this.clickTimes, 0, this.clickTimes.length - 1);
        this.clickTimes[(this.clickTimes.length - 1)] = SystemClock.uptimeMillis();
        if (350L > SystemClock.uptimeMillis() - this.clickTimes[0]) {
            if (this.doubleClickCallback != null) {
                this.doubleClickCallback.simpleRun(v);
            }
        } else if (this.singleClickCallback != null) {
            this.singleClickCallback.simpleRun(v);
        }
    }
}
