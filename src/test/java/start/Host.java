/*
 * Static helpers that AppStart calls on the Application before any activity starts; each acts only
 * through Robolectric shadows of system services.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;

import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

/** The host's part of a device: a storage volume, and the permissions that the app asks and a user allows. */
public class Host {
    public static File giveStorage(Application app, File dir) {
        dir.mkdirs();
        StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        // dir is registered as the primary, mounted volume of the current user, so StorageManager
        // lookups find it; the mkdirs above makes the path exist first.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", dir, "storage",
                Process.myUserHandle(), "mounted").setIsPrimary(true).build());
        return dir;
    }

    public static void allowPermissions(Application app) {
        // Granting at the shadow makes checks for these three permissions succeed with no request
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }
}
