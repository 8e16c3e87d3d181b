/*
 * Drives one session of the app from start to end. The Application gets a storage volume and
 * granted permissions before any activity starts. After that, each step hands the current front
 * activity to Screen and takes back the one now in front, so later taps, the text dump and the PNG
 * all act on whatever screen the last tap left. Results go to standard out and to a file under
 * target.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The app's start under Robolectric, the Android host: the Application and the launcher activity
 * that the manifest names, started by the launch intent, on a device whose storage is
 * target/storage. -Dintent=X starts instead what another screen's intent X starts: an action (such as
 * "explorer") or an activity's class name. Taps given as -Dtaps=a,b,... (a view id name or a text on
 * screen, "back" for the back key, "id=text" to type into a field) go to the topmost window, one
 * after another; an activity that a tap starts comes to the front. Prints the texts on screen and
 * writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Done before Screen.launch, so the first activity's setup already finds the volume
        // mounted and the permissions granted.
        Host.giveStorage(app, new File("target/storage").getAbsoluteFile());
        Host.allowPermissions(app);
        // getLaunchIntentForPackage gives null when no activity is marked as the launcher, and
        // that null reaches Screen.launch unless -Dintent replaces it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String other = System.getProperty("intent", "");
        if (!other.isEmpty()) {
            // A dot marks a class name: "explorer" becomes an action intent that the package
            // manager resolves, while "a.b.C" becomes an explicit component in the app's own
            // package.
            launch = other.contains(".") ? new Intent().setClassName(app, other) : new Intent(other);
        }
        Activity activity = Screen.launch(launch);
        String taps = System.getProperty("taps", "");
        // An empty property would split into one empty string, hence the empty array. Each result
        // replaces activity, because a tap can bring another activity to the front or finish this
        // one.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("> tap " + tap);
            activity = Screen.tap(activity, tap.trim());
        }
        // The mark is needed because front keeps a finished activity when it is the last one on
        // Screen's stack.
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        for (View root : Screen.windows(activity)) {
            System.out.println("-- window " + root.getClass().getSimpleName());
            for (String text : Screen.texts(root)) {
                System.out.println("   " + text);
            }
        }
        // Only the latest toast is kept, so earlier toasts shown during the taps are not printed.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File("target/screen.png");
        // writePng draws the same windows listed above, so the image matches the printed texts.
        Screen.writePng(activity, png);
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
