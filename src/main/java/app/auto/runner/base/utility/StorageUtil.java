/*
 * Finds the root path of the primary storage volume. The first path-based result is cached in a
 * static string and returned at once on later calls. On KitKat and above, when exactly two
 * external-files directories are available and the first is not under an emulated path, the root
 * is cut from that path. Otherwise the first entry of StorageManager's volume list is returned, or
 * null if that lookup throws. initPackageDir creates a folder named after the package under that
 * root.
 */
package app.auto.runner.base.utility;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageUtil {

	public static String cachedPrimaryPath = "";

	public static String getPrimaryStoragePath(Context context) {
		if (!TextUtils.isEmpty(cachedPrimaryPath)) {
			return cachedPrimaryPath;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			File[] files = context.getExternalFilesDirs(Environment.MEDIA_MOUNTED);
			List<String> paths = new ArrayList<>(files.length);
			// A volume that is not available now has a null entry and is left out.
			for (File file : files) {
				if (file != null) {
					paths.add(file.getAbsolutePath());
				}
			}
			if (paths.size() == 2) {
				if (!paths.get(0).toLowerCase().contains("emulated")) {
					String str = paths.get(0).toString();
					// This keeps everything up to the slash after the segment following "storage",
					// so /storage/ABCD-1234/Android/data gives /storage/ABCD-1234.
					return cachedPrimaryPath = str.substring(0,
							str.indexOf("/", str.indexOf("storage") + 8));
				}
			}
		}

		try {
			StorageManager storageManager = (StorageManager) context
					.getSystemService(Context.STORAGE_SERVICE);

			// getVolumePaths is hidden API, reached through reflection
			Method getPath = StorageManager.class.getMethod("getVolumePaths");
			Object volumes = getPath.invoke(storageManager);
			String[] paths = (String[]) volumes;
			// This result is not cached, so each call repeats the reflection.
			return paths[0];
		} catch (Exception e) {
			Log.e("===StorageUtil===", "getPrimaryStoragePath() failed", e);
		}
		return null;
	}

	public static void initPackageDir(Context context) {
		File file = new File(getPrimaryStoragePath(context) + "/"
				+ context.getPackageName().replaceAll("\\.", "_"));
		file.mkdirs();
		file.getAbsolutePath();
	}
}
