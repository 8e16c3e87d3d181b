/*
 * Runnable whose run does nothing, for use wherever a no-op task is required.
 */
package app.auto.runner.base;

/**
 * 空的runnable
 */
class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }
}
