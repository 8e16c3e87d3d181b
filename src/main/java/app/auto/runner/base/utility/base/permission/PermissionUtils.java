/*
 * Static helpers for runtime permissions: they find which permissions in a list are not yet
 * granted, issue system requests, and pass the outcome to one of three PermissionCallback methods.
 * requestPermissionsWithCallback and checkPermissionsWithCallback both call onAllGranted when
 * nothing is missing. Otherwise they split on the rationale flag, but with opposite tests and
 * different argument arrays. Methods that request permissions or query rationale cast the Context
 * to Activity, so they need an Activity. openAppSettings opens the system settings page for the
 * app's package.
 */
package app.auto.runner.base.utility.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity.
     */
    public static void openAppSettings(Context hostActivity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int version = Build.VERSION.SDK_INT;
        // Gingerbread and up use the details screen with a package: URI. Older releases address
        // the settings activity by class name and pass the package as an extra.
        if (version >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package",
                    hostActivity.getPackageName(), null));
        } else if (version <= Build.VERSION_CODES.FROYO) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    hostActivity.getPackageName());
        }
        hostActivity.startActivity(intent);
    }

    /**
     * Keeps the input order. For example, {A, B, C} with only B granted returns [A, C]; an empty
     * array returns an empty list.
     */
    public static List<String> getUngrantedPermissions(Context context,
                                                       String[] permissions) {
        List<String> ungranted = new ArrayList<>();
        int i = 0;
        for (; ; ) {
            if (i >= permissions.length) {
                return ungranted;
            }
            if (!isPermissionGranted(context, permissions[i])) {
                ungranted.add(permissions[i]);
            }
            i += 1;
        }
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the first entry counts, so {GRANTED, DENIED} returns true. An empty array, as after an
     * interrupted request, returns false.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        return false;
    }

    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static void requestPermissionsWithCallback(Context context,
                                                      String[] permissions, PermissionCallback callback) {
        List<String> ungranted = getUngrantedPermissions(context, permissions);
        if (ungranted.size() == 0) {
            callback.onAllGranted();
        } else {
            // j stays 0 when any ungranted permission should show a rationale
            int j = 0;
            int i = 0;
            // Breaking at the first permission that needs a rationale leaves j at 0 and leads to
            // onGranted. Running off the end sets j to 1 and leads to onDenied. For example, with
            // [A, B] and a rationale only for B, the loop breaks at i = 1.
            for (; ; ) {
                if (i >= ungranted.size()) {
                    j = 1;
                    break;
                }
                if (shouldShowRationale(context, ungranted.get(i))) {
                    break;
                }
                i += 1;
            }
            // Either callback receives only the still-missing permissions, not the full input.
            String[] permissionsUnGranted = ungranted.toArray(new String[ungranted.size()]);
            if (j != 0) {
                callback.onDenied(permissionsUnGranted);
                return;
            }
            callback.onGranted(permissionsUnGranted);
        }
    }

    /**
     * Unlike requestPermissionsWithCallback, this sends onDenied when any missing permission lacks
     * a rationale, and onGranted only when all missing ones have one. Both receive the full input
     * array, including permissions already granted.
     */
    public static void checkPermissionsWithCallback(Context context,
                                                    String[] permissions, PermissionCallback callback) {
        List<String> permissionsUnGranted = getUngrantedPermissions(context, permissions);
        if (permissionsUnGranted.size() == 0) {
            callback.onAllGranted();
        } else {
            // j becomes 1 as soon as an ungranted permission should not show a rationale
            int j = 0;
            for (int i = 0; i < permissionsUnGranted.size(); i++) {
                if (!shouldShowRationale(context, permissionsUnGranted.get(i))) {
                    j = 1;
                    break;
                }
            }
            if (j != 0) {
                callback.onDenied(permissions);
                return;
            }
            callback.onGranted(permissions);
        }
    }

    public static boolean shouldShowRationale(Context context, String permission) {
        // The platform returns false both before the first request and after the user chooses not
        // to be asked again, so false alone can't tell these apart.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            return true;
        }
        return false;
    }

    /**
     * onDenied and onGranted both receive permissions that are still missing; the helpers choose
     * between them by the rationale flag, not by grant state.
     */
    public interface PermissionCallback {
        void onAllGranted();

        void onDenied(String... deniedPermissions);

        void onGranted(String... grantedPermissions);
    }

    public interface PermissionRequestSuccessCallBack {
    }
}
