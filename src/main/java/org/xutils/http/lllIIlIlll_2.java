package org.xutils.http;

import callback.Callback;

import task.Task;

import log.LogUtil;

// Forwards each call to the wrapped callback and logs anything it throws.
final class lllIIlIlll_2 implements Callback {

    /**
     * A null callback is not rejected here; each forward then throws NullPointerException, which
     * its catch logs like any other failure.
     */
    private final Callback IIIlIIll11I;

    public lllIIlIlll_2(Callback callback) {
        this.IIIlIIll11I = callback;
    }

    @Override
    public void onRequestCreated(Task task) {
        // Catching Throwable, not just Exception, keeps even Errors from the wrapped callback away
        // from the caller; they are only logged.
        try {
            IIIlIIll11I.onRequestCreated(task);
        } catch (Throwable ex) {
            LogUtil.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void onSuccess(Task task, Object o) {
        try {
            IIIlIIll11I.onSuccess(task, o);
        } catch (Throwable ex) {
            LogUtil.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void onCancelled(Task task) {
        try {
            IIIlIIll11I.onCancelled(task);
        } catch (Throwable ex) {
            LogUtil.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void onFinished(Task task) {
        try {
            IIIlIIll11I.onFinished(task);
        } catch (Throwable ex) {
            LogUtil.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void onCache(Task task, Object o) {
        try {
            IIIlIIll11I.onCache(task, o);
        } catch (Throwable ex) {
            LogUtil.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void onWaiting(IIIll1I1lI1lI_2 data) {
        try {
            IIIlIIll11I.onWaiting(data);
        } catch (Throwable ex) {
            LogUtil.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void onStart(IIIll1I1lI1lI_2 data) {
        try {
            IIIlIIll11I.onStart(data);
        } catch (Throwable ex) {
            LogUtil.error(ex.getMessage(), ex);
        }
    }

    @Override
    public void onError(Task task, Throwable ex, boolean isCallbackError) {
        // The catch variable is named ex1 because ex is already the parameter passed through to
        // the wrapped callback.
        try {
            IIIlIIll11I.onError(task, ex, isCallbackError);
        } catch (Throwable ex1) {
            LogUtil.error(ex1.getMessage(), ex1);
        }
    }
}
