/*
 * Implements PermissionUtil.PermissionCallback without declaring or overriding any member of its
 * own.
 */
package app.auto.runner.base.utility;

class DefaultPermissionCallback implements PermissionUtil.PermissionCallback {
}
