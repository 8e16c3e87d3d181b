package org.xutils.http;

import org.xutils.http.app.RequestTracker;

import org.xutils.http.request.UriRequest;

import org.xutils.common.util.LogUtil;

// Forwards each call to the wrapped callback and logs anything it throws.
final class lllIIlIlll_2 implements RequestTracker {

    /**
     * A null callback is not rejected here; each forward then throws NullPointerException, which
     * its catch logs like any other failure.
     */
    private final RequestTracker IIIlIIll11I;

    public lllIIlIlll_2(RequestTracker callback) {
        this.IIIlIIll11I = callback;
    }

    @Override
    public void onRequestCreated(UriRequest task) {
        // Catching Throwable, not just Exception, keeps even Errors from the wrapped callback away
        // from the caller; they are only logged.
        try {
            IIIlIIll11I.onRequestCreated(task);
        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onSuccess(UriRequest task, Object o) {
        try {
            IIIlIIll11I.onSuccess(task, o);
        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onCancelled(UriRequest task) {
        try {
            IIIlIIll11I.onCancelled(task);
        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onFinished(UriRequest task) {
        try {
            IIIlIIll11I.onFinished(task);
        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onCache(UriRequest task, Object o) {
        try {
            IIIlIIll11I.onCache(task, o);
        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onWaiting(RequestParams data) {
        try {
            IIIlIIll11I.onWaiting(data);
        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onStart(RequestParams data) {
        try {
            IIIlIIll11I.onStart(data);
        } catch (Throwable ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onError(UriRequest task, Throwable ex, boolean isCallbackError) {
        // The catch variable is named ex1 because ex is already the parameter passed through to
        // the wrapped callback.
        try {
            IIIlIIll11I.onError(task, ex, isCallbackError);
        } catch (Throwable ex1) {
            LogUtil.e(ex1.getMessage(), ex1);
        }
    }
}
