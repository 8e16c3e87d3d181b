/*
 * Stores a Uri under a tag in the default SharedPreferences, but only if StoragePermissions
 * reports it as writable. Otherwise it logs the tag and returns false.
 */
package app.auto.runner.base.utility;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;


/**
 * Uri 可写时将其保存到默认 SharedPreferences
 */
public class UriPermissionStore {
    private static final String TAG = "UriPermissionStore";

    public static boolean saveIfWritable(Context context, String tag, Uri uri) {
        StoragePermissions.UriPermission permission = StoragePermissions.UriPermission.of(context, uri);
        if (permission == null || !permission.canWrite()) {
            Log.e(TAG, "no write permission: " + tag);
            return false;
        }
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously. The stored value is the Uri's string form.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(tag, uri.toString())
            .apply();
        return true;
    }
}
