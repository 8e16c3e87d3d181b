/*
 * Exercises the file picker under Robolectric. Each test lays out a small storage tree, launches
 * the picker by the "explorer" intent action, taps named views through Screen, and reads the list
 * rows as File names. A confirmed choice comes back as the last broadcast, with action
 * "explorer_out", carrying "output" and the caller's "task". The folder is also stored under
 * CACHE_PATH in SPrefUtil. Storage permission must be granted for rows to appear; without it the
 * list stays empty until a granted permission result arrives.
 */
package explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.auto.runner.base.SPrefUtil;

import com.melbevo.auto.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Host;
import start.Screen;

/** The file picker and its round trip, started by intent as another screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class ExplorerActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    Application app;
    File root;

    @Before
    public void device() throws Exception {
        app = RuntimeEnvironment.getApplication();
        root = temp.newFolder("storage");
        // The tree holds one folder b containing inner.txt, plus two files at the top, c.txt and
        // A.txt, so the root lists three rows.
        new File(root, "b/inner.txt").getParentFile().mkdirs();
        new File(root, "b/inner.txt").createNewFile();
        new File(root, "c.txt").createNewFile();
        new File(root, "A.txt").createNewFile();
        Host.giveStorage(app, root);
    }

    static List<String> rows(Activity picker) {
        ListView list = picker.findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((File) list.getItemAtPosition(i)).getName());
        }
        return names;
    }

    /**
     * Grants permission before launching, since the listing needs it. The "task" extra is echoed
     * back in the result broadcast.
     */
    Activity picker() throws Exception {
        Host.allowPermissions(app);
        return Screen.launch(new Intent("explorer").putExtra("cacheEnable", "true").putExtra("task", "t1"));
    }

    Intent result() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The picker's answer is the latest broadcast, so calling result() twice reads the same
        // intent.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("explorer_out", last.getAction());
        return last;
    }

    @Test
    public void listsFiltersOpensClimbsAndLeaves() throws Exception {
        Activity picker = picker();
        assertTrue(picker instanceof ExplorerActivity);
        // The folder comes first, then the files A.txt and c.txt.
        assertEquals(Arrays.asList("b", "A.txt", "c.txt"), rows(picker));

        // Typing TXT keeps A.txt and c.txt, whose names contain txt in lower case, so the filter
        // ignores case; b does not match and drops out. The following back clears the filter
        // instead of leaving.
        Screen.tap(picker, "createfile=TXT");
        assertEquals(Arrays.asList("A.txt", "c.txt"), rows(picker));
        Screen.tap(picker, "back");
        assertEquals(Arrays.asList("b", "A.txt", "c.txt"), rows(picker));

        Screen.tap(picker, "b");
        assertEquals(Arrays.asList("inner.txt"), rows(picker));
        // Back climbs from b to the root, and back at the root finishes the picker.
        Screen.tap(picker, "back");
        assertEquals(3, rows(picker).size());
        Screen.tap(picker, "back");
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aFolderAboveTheRootIsRefused() throws Exception {
        Host.allowPermissions(app);
        // CACHE_PATH points at the folder that holds the storage root, one level above it. The
        // picker shows the toast and lists nothing.
        Activity picker = Screen.launch(new Intent("explorer").putExtra("CACHE_PATH", temp.getRoot().getPath()));
        assertEquals("到顶", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(picker).size());
    }

    @Test
    public void createsAFolderAndAFileFromTheTypedName() throws Exception {
        Activity picker = picker();
        // The typed name doubles as the new item's name: right opens the choice, 文件夹 makes a
        // folder and 文件 makes a file. The list ends as note.txt alone, because the name typed last
        // still filters it and docs does not match.
        Screen.tap(picker, "createfile=docs");
        Screen.tap(picker, "right");
        Screen.tap(picker, "文件夹");
        assertTrue(new File(root, "docs").isDirectory());
        Screen.tap(picker, "createfile=note.txt");
        Screen.tap(picker, "right");
        Screen.tap(picker, "文件");
        assertTrue(new File(root, "note.txt").isFile());
        assertEquals(Arrays.asList("note.txt"), rows(picker));
    }

    @Test
    public void confirmReturnsTheSelectedFileAndKeepsItsFolder() throws Exception {
        Activity picker = picker();
        Screen.tap(picker, "c.txt");
        // The stored CACHE_PATH is the folder of the chosen file, not the file itself.
        Screen.tap(picker, "bottombar_left");
        assertTrue(picker.isFinishing());
        assertEquals(new File(root, "c.txt").getPath(), result().getStringExtra("output"));
        assertEquals("t1", result().getStringExtra("task"));
        assertEquals(root.getPath(), SPrefUtil.getValue("CACHE_PATH"));
    }

    @Test
    public void withNothingSelectedConfirmReturnsTheFolder() throws Exception {
        Activity picker = picker();
        Screen.tap(picker, "c.txt");
        // Typing A hides c.txt, since only A.txt contains an a. The selection is dropped with it,
        // so confirm returns the open folder.
        Screen.tap(picker, "createfile=A");
        Screen.tap(picker, "bottombar_left");
        assertEquals(root.getPath(), result().getStringExtra("output"));
    }

    @Test
    public void aLaterStartKeepsTheOpenFolder() throws Exception {
        Activity picker = picker();
        Screen.tap(picker, "b");
        // A stop and start must not send the picker back to the root: it still shows b's contents,
        // and confirm returns b.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(picker);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(picker);
        assertEquals(Arrays.asList("inner.txt"), rows(picker));
        Screen.tap(picker, "bottombar_left");
        assertEquals(new File(root, "b").getPath(), result().getStringExtra("output"));
    }

    @Test
    public void listsOnceStorageAccessIsGranted() throws Exception {
        Activity picker = Screen.launch(new Intent("explorer").putExtra("CACHE_PATH", root.getPath()));
        assertEquals(0, rows(picker).size());
        Host.allowPermissions(app);
        // The test passes request code 0 with a granted read permission; only then does the list
        // fill with the three root rows.
        picker.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, rows(picker).size());
    }

    @Test
    public void thePickedPathComesBackIntoTheField() throws Exception {
        Host.allowPermissions(app);
        Activity screen = Screen.launch(new Intent().setClassName(app, "app.auto.runner.base.JsonPopHandlerActivity"));
        // The screen's sdpath button opens the picker, and with the field empty the picker opens
        // at the root.
        Activity picker = Screen.tap(screen, "sdpath");
        assertEquals(3, rows(picker).size());
        Screen.tap(picker, "back");

        // A file path typed into the field makes the next picker open at that file's folder, b.
        // Confirm returns to the same screen, writes the chosen path into the field and starts no
        // other activity.
        Screen.tap(screen, "edit=" + new File(root, "b/inner.txt").getPath());
        picker = Screen.tap(screen, "sdpath");
        assertEquals(Arrays.asList("inner.txt"), rows(picker));
        Screen.tap(picker, "inner.txt");
        assertEquals(screen, Screen.tap(picker, "bottombar_left"));
        assertEquals(new File(root, "b/inner.txt").getPath(), ((TextView) screen.findViewById(R.id.edit)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
