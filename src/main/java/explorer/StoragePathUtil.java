/*
 * Finds the device's storage root path and an app folder below it, keeping both in static fields
 * so later calls reuse them. getCacheDir creates the app folder on first use, through
 * getStorageRoot.
 */
package explorer;

import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StoragePathUtil {

    /**
     * Empty until createCacheDir succeeds; an empty value makes getCacheDir try again.
     */
    static String cacheDir = "";
    public static String storageRoot = "";


    public static String getCacheDir(Context context) {
        if (TextUtils.isEmpty(cacheDir)) {
            createCacheDir(context);
        }
        return cacheDir;
    }

    public static void createCacheDir(Context context) {
        // Without a storage root no folder is made, and cacheDir stays empty.
        String root = getStorageRoot(context);
        if (root == null) {
            return;
        }
        // The package name's dots become underscores, so "a.b.c" gives a folder "a_b_c" under the
        // root.
        File desc = new File(root + "/" + context.getPackageName().replaceAll("\\.", "_"));
        desc.mkdirs();
        cacheDir = desc.getAbsolutePath();

    }

    /**
     * Returns the cached root if set. When exactly two volumes are available and the first path
     * lacks "emulated", the path is cut after the folder that follows "storage". For example,
     * "/storage/sdcard1/Android/data/x/files/mounted" becomes "/storage/sdcard1". Otherwise it
     * returns the first of StorageManager's getVolumePaths, found by reflection and not cached. If
     * that fails, it logs and returns null.
     */
    public static String getStorageRoot(Context context) {
        if (!TextUtils.isEmpty(storageRoot))
            return storageRoot;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File[] dirs = context.getExternalFilesDirs("mounted");
            List<String> ps = new ArrayList<>(dirs.length);
            // A volume that is not available now has a null entry and is left out.
            for (File f : dirs) {
                if (f != null) {
                    ps.add(f.getAbsolutePath());
                }
            }
            if (ps.size() == 2) {
                if (!ps.get(0).toLowerCase().contains("emulated")) {
                    String outPath = ps.get(0);
                    // Looks for the next "/" after "storage" plus one character, which skips the
                    // slash that follows it.
                    int rootIndex = outPath.indexOf("/", outPath.indexOf("storage") + "storage".length() + 1);
                    outPath = outPath.substring(0, rootIndex);
                    return storageRoot = outPath;
                }
            }

        }

        try {
            StorageManager sm = (StorageManager) context.getSystemService(
                    Service.STORAGE_SERVICE);
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            String[] paths = (String[]) getVolumePathsMethod.invoke(sm);

            return paths[0];
        } catch (Exception e) {
            Log.e("===StorageUtil===", "getPrimaryStoragePath() failed", e);
        }
        return null;
    }


}
