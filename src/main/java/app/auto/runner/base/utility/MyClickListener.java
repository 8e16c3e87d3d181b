/*
 * Tells single taps from double taps by counting ACTION_DOWN events within a 350 ms window. Each
 * down increments clickCount and posts a delayed check. The first check to fire reports a count of
 * 1 or 2, cancels all other pending checks and resets the count. The listener never consumes the
 * touch.
 */
package app.auto.runner.base.utility;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class MyClickListener implements View.OnTouchListener {

    private static int CLICK_DELAY_MS = 350;  // 连续点击此长度内视为双击

    public interface ClickCallback {
        void onSingleClick(View view, MotionEvent event, MyClickListener listener);

        void onDoubleClick(View view, MotionEvent event, MyClickListener listener);
    }

    private Handler handler;
    private int clickCount = 0;
    private ClickCallback callback;

    public MyClickListener(ClickCallback callback) {
        this.callback = callback;
        // A Handler with no looper argument binds to the constructing thread's Looper, so the
        // listener must be created on such a thread, normally the main one.
        handler = new Handler();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            // The view recycles the event once this call returns, so the callback gets a copy.
            final MotionEvent down = MotionEvent.obtain(event);
            // 判断单击/双击的 Runnable
            Runnable doubleClickRunnable = new Runnable() {
                @Override
                public void run() {
                    // Downs at 0 ms and 200 ms: the first check fires at 350 ms with a count of 2
                    // and reports a double click with the first down. Three downs in the window
                    // reach 3 and report nothing.
                    if (clickCount == 1) {
                        callback.onSingleClick(view, down, MyClickListener.this);
                    } else if (clickCount == 2) {
                        callback.onDoubleClick(view, down, MyClickListener.this);
                    }
                    // 清空 handler 的 postDelay 属性所发的消息（不清除就会造成重复点击）
                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            };
            handler.postDelayed(doubleClickRunnable, CLICK_DELAY_MS);  // 延迟350毫秒执行
        }
        return false;  // 不消费触摸事件
    }
}
