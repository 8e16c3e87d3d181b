package app.auto.runner.base.utility.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static void openAppSettings(Context hostActivity) {
        Intent localIntent = new Intent();
        localIntent.addFlags(268435456);
        int version = Build.VERSION.SDK_INT;
        // API 9 and up use the details screen with a package: URI. Older releases address the
        // settings activity by class name and pass the package as an extra.
        if (version >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package",
                    hostActivity.getPackageName(), null));
        } else if (version <= 8) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    hostActivity.getPackageName());
        }
        hostActivity.startActivity(localIntent);
    }

    /**
     * Keeps input order and duplicates. An empty array gives an empty list.
     */
    public static List<String> getUngrantedPermissions(Context paramContext,
                                                       String[] permissions) {
        List<String> localList = new ArrayList<>();
        int i = 0;
        for (; ; ) {
            if (i >= permissions.length) {
                return localList;
            }
            if (!isPermissionGranted(paramContext, permissions[i])) {
                localList.add(permissions[i]);
            }
            i += 1;
        }
    }

    public static boolean isPermissionGranted(Context paramContext, String paramString) {
        // A result of 0 counts as granted.
        return androidx.core.content.ContextCompat.checkSelfPermission(paramContext, paramString) == 0 ? true : false;
    }

    public static boolean verifyPermissions(int[] paramArrayOfInt) {
        // An empty result array counts as not granted, and entries after the first are ignored.
        if ((paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == 0)) {
            return true;
        }
        return false;
    }

    public static void requestPermissions(Context paramContext, String[] permissions, int paramInt) {
        // The context must be an Activity, or the cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) paramContext, permissions, paramInt);
    }

    public static void requestPermissionsWithCallback(Context paramContext,
                                                      String[] permissions, PermissionCallback paramPermissionCallback) {
        List<String> localList = getUngrantedPermissions(paramContext, permissions);
        // Whichever branch runs, exactly one callback is called.
        if (localList.size() == 0) {
            paramPermissionCallback.onAllGranted();
        } else {
            // j stays 0 when any ungranted permission should show a rationale
            int j = 0;
            int i = 0;
            for (; ; ) {
                if (i >= localList.size()) {
                    j = 1;
                    break;
                }
                if (shouldShowRationale(paramContext, localList.get(i))) {
                    break;
                }
                i += 1;
            }
            String[] permissionsUnGranted = localList.toArray(new String[localList.size()]);
            // Despite the names, onDenied means no ungranted permission wants a rationale, and
            // onGranted means at least one does. Both receive only the ungranted permissions.
            if (j != 0) {
                paramPermissionCallback.onDenied(permissionsUnGranted);
                return;
            }
            paramPermissionCallback.onGranted(permissionsUnGranted);
        }
    }

    public static void checkPermissionsWithCallback(Context paramContext,
                                                    String[] permissions, PermissionCallback paramPermissionCallback) {
        List<String> permissionsUnGranted = getUngrantedPermissions(paramContext, permissions);
        if (permissionsUnGranted.size() == 0) {
            paramPermissionCallback.onAllGranted();
        } else {
            // j becomes 1 as soon as an ungranted permission should not show a rationale
            int j = 0;
            for (int i = 0; i < permissionsUnGranted.size(); i++) {
                if (!shouldShowRationale(paramContext, permissionsUnGranted.get(i))) {
                    j = 1;
                    break;
                }
            }
            // This reverses the test in requestPermissionsWithCallback: one ungranted permission
            // without a rationale is enough for onDenied. Both branches pass the full input array,
            // not only the ungranted ones.
            if (j != 0) {
                paramPermissionCallback.onDenied(permissions);
                return;
            }
            paramPermissionCallback.onGranted(permissions);
        }
    }

    public static boolean shouldShowRationale(Context paramContext, String paramString) {
        // Same Activity cast as requestPermissions.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) paramContext, paramString)) {
            return true;
        }
        return false;
    }

    public interface PermissionCallback {
        void onAllGranted();

        void onDenied(String... deniedPermissions);

        void onGranted(String... grantedPermissions);
    }

    public interface PermissionRequestSuccessCallBack {
    }
}
