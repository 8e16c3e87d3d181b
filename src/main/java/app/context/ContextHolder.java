/*
 * Holds one Context and pushes it to ContextListener callbacks. setContext notifies every
 * registered listener, while clearContext only drops the reference and notifies nobody.
 */
package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 持有一个Context，并在设置时通知所有监听器
 */
public final class ContextHolder {
    /**
     * The copy-on-write set lets setContext iterate over a snapshot while listeners are being
     * added, and it stores a duplicate listener only once.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<ContextListener>();
    private volatile Context context;

    /**
     * 如果已经有了Context，就先通知新的监听器一次
     */
    public void addListener(ContextListener listener) {
        if (context != null) {
            listener.onContextAvailable(context);
        }
        listeners.add(listener);
    }

    public void setContext(Context context) {
        this.context = context;
        for (ContextListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }

    public void clearContext() {
        this.context = null;
    }
}
