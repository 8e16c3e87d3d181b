/*
 * Acts as a user on Robolectric activities while keeping its own record of which activity is in
 * front. A static stack of started activities is the shared state: launch clears it, open pushes
 * onto it, and front drops finished entries and follows any activity that the last step started.
 * Every action runs idle afterwards, so posted work and app threads settle before front and
 * windows look at the result. windows is what tap, the text dump and writePng all read, and views
 * are found and read by a depth-first walk of the view tree.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What a user does with the screen: start by intent, tap, go back, read the texts. */
public class Screen {
    /**
     * Activities in start order, newest on top; it holds only what open pushed, and front removes
     * finished ones but always keeps the bottom one.
     */
    private static final Deque<Activity> stack = new ArrayDeque<>();

    /** Starts the activity that the intent resolves to, as the launcher or another app does. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The stack is static, so a new launch forgets activities from any earlier launch in the
        // same JVM.
        stack.clear();
        return open(intent);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // setup() creates, starts, resumes and makes the activity visible, so its window is
        // already added and shown when windows reads it.
        Activity activity = Robolectric.buildActivity(Class.forName(activityOf(intent)).asSubclass(Activity.class), intent).setup().get();
        // Lets what the activity posted during setup run, delayed messages included, before front
        // looks for activities it started.
        idle();
        stack.push(activity);
        return front(activity);
    }

    /** The app's activity that the intent starts, or null for one of the system's (such as a permission request). */
    private static String activityOf(Intent intent) {
        // An explicit component wins without asking the package manager.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // resolveActivity matches the intent against the registered activities; with no match it
        // gives null.
        return info == null ? null : info.activityInfo.name;
    }

    /** Runs the main looper, its delayed messages and what the app's own threads post to it, until all is done. */
    public static void idle() {
        // At most 200 rounds of one simulated second and a 50 ms sleep each. A thread that never
        // ends therefore stops the wait after 200 seconds of looper time instead of hanging.
        for (int i = 0; i < 200; i++) {
            // A thread that ends after the looper ran may have posted to it: done only when none ran before or after.
            boolean running = appThreadsRunning();
            // Advances the paused main looper's clock by one second, running every message due by
            // then, delayed ones included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (!running && !appThreadsRunning()) {
                return;
            }
            try {
                // Gives app threads real time to finish or to post before the next check.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean appThreadsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getClass().getName();
            // Only a running subclass of Thread outside the JDK, org., android. and com.bumptech.
            // packages counts. Threads created as plain Thread instances are never waited for,
            // whatever they run.
            if (thread.isAlive() && thread.getClass() != Thread.class && !name.startsWith("java.")
                    && !name.startsWith("jdk.") && !name.startsWith("sun.") && !name.startsWith("org.") && !name.startsWith("android.")
                    && !name.startsWith("com.bumptech.")) {
                return true;
            }
        }
        return false;
    }

    /** The activity now in front: one that the given one started, or the one below a finished one. */
    public static Activity front(Activity activity) throws ClassNotFoundException {
        // Reads the intents this activity started: those that resolve to no app activity are
        // dropped, and the first app one is opened and returned at once, leaving any later ones
        // queued on this activity's shadow.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (activityOf(next) != null) {
                return open(next);
            }
        }
        // Walks down past finished activities: with B on top of A and B finishing, B is removed
        // and A is returned. The bottom activity stays even when finished.
        while (activity.isFinishing() && stack.size() > 1) {
            stack.remove(activity);
            activity = stack.peek();
        }
        return activity;
    }

    /** The windows of the activity in front, bottom first: its own, its dialogs and their popups. */
    public static List<View> windows(Activity activity) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> all = new ArrayList<>();
        // Every window root added in the process, from any activity; roots that are not shown are
        // dropped.
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) {
                all.add(root);
            }
        }
        // Application windows (types 1 to 99, dialogs among them) sort below sub-windows such as
        // popups (1000 and up). The sort is stable, so equal types keep their order from
        // getViewRootNames.
        all.sort((a, b) -> Integer.compare(((WindowManager.LayoutParams) a.getLayoutParams()).type,
                ((WindowManager.LayoutParams) b.getLayoutParams()).type));
        Set<IBinder> tokens = new HashSet<>();
        // A window belongs to the activity when its token is the activity's, or the window token
        // of a root already taken: a dialog carries the activity's token, a popup over it carries
        // the dialog root's. The sort puts a parent before windows of higher type hanging from it,
        // so one pass suffices.
        tokens.add(activity.getWindow().getAttributes().token);
        List<View> roots = new ArrayList<>();
        for (View root : all) {
            if (tokens.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) {
                roots.add(root);
                tokens.add(root.getWindowToken());
            }
        }
        return roots;
    }

    /**
     * A tap on the view with that id name or text, in the topmost window that has one; "back" presses
     * back; "name=text" types the text into that field.
     */
    public static Activity tap(Activity activity, String target) throws ClassNotFoundException {
        List<View> roots = windows(activity);
        if (target.equals("back")) {
            // The topmost window is last after the sort in windows.
            View top = roots.get(roots.size() - 1);
            // With nothing covering the activity, back goes to onBackPressed; a covering dialog or
            // popup instead gets a down and an up key event, the pair that one key press makes.
            if (top == activity.getWindow().getDecorView()) {
                activity.onBackPressed();
            } else {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else {
            // Splits on the first = only: "name=a=b" types "a=b" into the field named name, and a
            // target without = gives one element.
            String[] typed = target.split("=", 2);
            View view = null;
            // Searches from the topmost window down, so a dialog's button is found before a view
            // with the same name or text beneath it.
            for (int i = roots.size() - 1; i >= 0 && view == null; i--) {
                view = find(roots.get(i), typed[0]);
            }
            if (view == null) {
                List<String> shown = new ArrayList<>();
                for (View root : roots) {
                    shown.addAll(texts(root));
                }
                // Lists every text on screen, bottom window first, so the failure shows what could
                // have been tapped.
                throw new AssertionError("nothing to tap: " + target + " on " + shown);
            }
            // The whole text is set at once through setText, with no key events and no click.
            if (typed.length == 2) {
                ((TextView) view).setText(typed[1]);
            } else {
                click(view);
            }
        }
        // Everything the tap set off runs out before front looks for an activity that was started
        // or finished.
        idle();
        return front(activity);
    }

    /** A tap on that view, then all that follows from it. */
    public static Activity tap(Activity activity, View view) throws ClassNotFoundException {
        click(view);
        idle();
        return front(activity);
    }

    /** A tap: the view's own click listener, else its row's, else the list's item click. */
    public static void click(View view) {
        // Climbs while the parent is a View, so the window root itself is never tried. The first
        // ancestor with a click listener, or the first inside an AdapterView, takes the tap.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            // Reached only when nothing on the way up had a click listener. The tap becomes the
            // list's item click for row v: for a row holding adapter item 2, position is 2 and the
            // id is the adapter's id at 2.
            if (v.getParent() instanceof AdapterView) {
                AdapterView list = (AdapterView) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // No ancestor took the tap, so performClick runs on the view itself as a last resort.
        view.performClick();
    }

    /**
     * Depth first, and the first match wins. At each level an id name is tried before text, and
     * only a shown view counts. getIdentifier gives 0 when the app defines no such id, as for a
     * target like "OK", which then matches by text alone.
     */
    public static View find(View root, String target) {
        int id = root.getResources().getIdentifier(target, "id", root.getContext().getPackageName());
        // findViewById searches the whole subtree, so when the id's first match is shown, the top
        // call returns it at once.
        if (id != 0 && root.findViewById(id) != null && root.findViewById(id).isShown()) {
            return root.findViewById(id);
        }
        // Only the view's text is trimmed, so " OK " on screen matches the target OK; the target
        // is compared as given.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().trim().equals(target)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that a user sees in a window, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false for a hidden view, so returning here skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            // An empty field shows its hint in parentheses: a blank field with hint Name prints
            // "(Name)".
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            // Check boxes, switches and radio buttons get a mark before their label: a checked box
            // labelled Wi-Fi prints "[x] Wi-Fi".
            if (view instanceof CompoundButton) {
                shown = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown;
            }
            // The blank test comes after the mark is added, so a compound button with no label
            // still prints "[ ] ".
            if (!shown.trim().isEmpty()) {
                out.add(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the windows, bottom first, each where its gravity puts it. */
    public static void writePng(Activity activity, File file) throws Exception {
        List<View> roots = windows(activity);
        // The canvas takes the size of the bottom window, the activity's own.
        int width = roots.get(0).getWidth(), height = roots.get(0).getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            // Each dimming window after the first darkens all drawn so far with black at alpha
            // 0x66, 102 of 255 or about 40 percent, then is drawn on top.
            if (i > 0 && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(0x66000000);
            }
            // Centred vertically unless the gravity says BOTTOM or TOP. For a 2000 pixel canvas
            // and an 800 pixel dialog, y is (2000 - 800) / 2 = 600, or 1200 when bottom-aligned.
            int y = (height - root.getHeight()) / 2;
            if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                y = height - root.getHeight();
            } else if ((lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                y = 0;
            }
            canvas.save();
            // Horizontal placement is always centred, and the bottom window is drawn at the top
            // edge whatever its gravity. save and restore keep one window's shift from moving the
            // next.
            canvas.translate((width - root.getWidth()) / 2f, i == 0 ? 0 : y);
            root.draw(canvas);
            canvas.restore();
        }
        // Creates the target folder if it is missing, so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
