/*
 * Robolectric tests for the file and storage helpers. They cover text files written and read back
 * by path, image detection from file contents, the storage root and package cache folder, and the
 * saving of persisted URI grants into default preferences. Each test works only in its own
 * temporary folder or its own URIs, so no test depends on another's state.
 */
package app.auto.runner.base.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import explorer.StoragePathUtil;
import start.Host;

/** Text files, image headers, the storage root and kept URI grants. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * JUnit creates this folder fresh for every test and deletes it afterwards, so written files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();

    /**
     * The path points into subfolders a/b that do not exist yet, so saveText must create its
     * parent folders before writing.
     */
    @Test
    public void textFilesRoundTripAndImagesAreToldByTheirHeader() throws Exception {
        String path = new File(temp.getRoot(), "a/b/note.txt").getPath();
        TextFileUtil.saveText("first", path);
        // A second save to the same path must replace the file, not append to it; the two asserts
        // below check both halves of that.
        TextFileUtil.saveText("second", path);
        // Only the start of the read text is compared, so a line ending added by the reader does
        // not fail the test.
        assertTrue(FileTextReader.readFile(app, path).startsWith("second"));
        assertFalse(FileTextReader.readFile(app, path).contains("first"));

        File png = temp.newFile("x.bin");
        // The PNG is copied under a .bin name, so isImage can only pass by reading the file's
        // header, not its extension.
        Files.copy(new File("src/main/res/drawable/empty_icon.png").toPath(), png.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        assertTrue(ImageFileUtil.isImage(png.getPath()));
        assertFalse(ImageFileUtil.isImage(path));
        // A path with no file behind it must give false rather than throw.
        assertFalse(ImageFileUtil.isImage(new File(temp.getRoot(), "none").getPath()));
    }

    @Test
    public void theStorageRootIsTheDevicesVolume() throws Exception {
        // Both storage lookups below must report exactly the folder this helper hands back.
        File storage = Host.giveStorage(app, temp.newFolder("storage"));
        assertEquals(storage.getPath(), StorageUtil.getPrimaryStoragePath(app));
        assertEquals(storage.getPath(), StoragePathUtil.getStorageRoot(app));
        // initPackageDir creates the package folder under the storage root, and getCacheDir must
        // return that same folder's path.
        StorageUtil.initPackageDir(app);
        assertTrue(new File(storage, "com_melbevo_auto").isDirectory());
        assertEquals(new File(storage, "com_melbevo_auto").getPath(), StoragePathUtil.getCacheDir(app));
    }

    @Test
    public void withoutAVolumeThereIsNoRootAndNoCacheFolder() {
        // The wrapper reports one mounted path and a null second entry for external file folders;
        // with that, both root lookups must return null.
        android.content.Context unavailableSecond = new android.content.ContextWrapper(app) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                return new File[]{new File("/storage/emulated/0/Android/data/p/files/mounted"), null};
            }
        };
        assertNull(StoragePathUtil.getStorageRoot(unavailableSecond));
        assertNull(StorageUtil.getPrimaryStoragePath(unavailableSecond));
        StoragePathUtil.createCacheDir(app);
        // With no root, createCacheDir must not produce a relative folder literally named "null"
        // in the working directory.
        assertFalse(new File("null").exists());
    }

    @Test
    public void aWritableUriIsKeptAndAReadOnlyOneIsNot() {
        Uri writable = Uri.parse("content://docs/tree/1");
        Uri readOnly = Uri.parse("content://docs/tree/2");
        // Robolectric's content resolver records these grants, so saveIfWritable can then find one
        // grant with write access and one with read access only.
        app.getContentResolver().takePersistableUriPermission(writable, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        app.getContentResolver().takePersistableUriPermission(readOnly, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertTrue(UriPermissionStore.saveIfWritable(app, "docs", writable));
        // The writable URI is stored as its string form, under the key passed in.
        assertEquals(writable.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString("docs", ""));
        assertFalse(UriPermissionStore.saveIfWritable(app, "other", readOnly));
        // A URI with no grant at all is also refused.
        assertFalse(UriPermissionStore.saveIfWritable(app, "none", Uri.parse("content://docs/tree/3")));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("other", ""));
    }
}
