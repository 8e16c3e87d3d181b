/*
 * Callback that ContextHolder invokes with the current Context, either when a Context is set or
 * when the listener registers.
 */
package app.context;

import android.content.Context;

/**
 * Context可用时得到通知
 */
public interface ContextListener
{
    void onContextAvailable(Context context);
}
