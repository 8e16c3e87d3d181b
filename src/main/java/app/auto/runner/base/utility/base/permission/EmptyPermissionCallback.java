/*
 * Implements PermissionCallback with methods that all do nothing, so every permission outcome is
 * ignored.
 */
package app.auto.runner.base.utility.base.permission;

class EmptyPermissionCallback
        implements PermissionUtils.PermissionCallback {
    @Override
    public void onAllGranted() {
    }

    @Override
    public void onDenied(String... permissions) {
    }

    @Override
    public void onGranted(String... permissions) {
    }
}
