/*
 * Reports whether the context currently holds the given runtime permission, comparing the
 * self-check result with the granted constant.
 */
package explorer;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        int checkPermState = ContextCompat.checkSelfPermission(context, permission);
        return checkPermState == PackageManager.PERMISSION_GRANTED;
    }
}
