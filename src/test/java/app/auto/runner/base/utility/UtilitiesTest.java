/*
 * Robolectric tests for the small UI and helper utilities, each called from a plain activity.
 * Callbacks append only their first argument to one shared list, and the assertions compare that
 * list after the main looper is idled. The tests cover toasts, main-thread posting, the soft
 * keyboard, dip conversions, preferences, log levels and comparators, then click listeners, popup
 * menus, the number input filter, orientation locking and context listeners.
 */
package app.auto.runner.base.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.appcompat.widget.PopupMenu;

import app.auto.runner.base.AppLog;
import app.auto.runner.base.Comparators;
import app.auto.runner.base.DipUtil;
import app.auto.runner.base.DisplayUtils;
import app.auto.runner.base.KeyboardUtils;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.utility.base.DoubleClickListener;
import app.auto.runner.base.utility.base.InputFilterMinMax;
import app.context.ContextHolder;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Screen;

/** The small utilities, from a caller's code. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    List<Object> got = new ArrayList<>();

    /**
     * Both callback methods record only their first argument, so each call adds one entry
     * whichever method it goes through.
     */
    FunCallback record() {
        return new FunCallback() {
            @Override
            public void simpleRun(Object value, Object... more) {
                got.add(value);
            }

            @Override
            public void onCallback(Object value, Object data) {
                got.add(value);
            }
        };
    }

    @Test
    public void toastsShowTextButNotOnAFinishingActivity() {
        ToastUtil.live(host).toast("hi");
        Screen.idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // The list is shown as "[1,2]" with no space, unlike List.toString, which would give "[1,
        // 2]".
        ToastUtil.live(host).center(Arrays.asList(1, 2));
        Screen.idle();
        assertEquals("[1,2]", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());

        // After finish the toast is suppressed, so the latest toast text stays "[1,2]".
        host.finish();
        ToastUtil.live(host).toast("late");
        Screen.idle();
        assertEquals("[1,2]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainThreadPostsKeyboardAndConversions() throws Exception {
        // The callback is posted rather than run at once; the list stays empty until the looper is
        // idled.
        HandlerUtil.postToMainThread(host, record());
        assertTrue(got.isEmpty());
        Screen.idle();
        assertEquals(Arrays.asList(host, host), got);

        EditText edit = new EditText(host);
        host.setContentView(edit);
        KeyboardUtils.showKeyboard(host, edit);
        // The real-time waits let any delayed keyboard request be posted before the looper runs;
        // shorter waits could leave the keyboard state unchanged.
        Thread.sleep(800);
        Screen.idle();
        InputMethodManager keyboard = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        KeyboardUtils.toggleKeyboard(host, edit);
        Thread.sleep(300);
        Screen.idle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        float density = host.getResources().getDisplayMetrics().density;
        DipUtil.initCtx(host);
        // fromDip adds 0.5 before truncating, so at density 1.5 ten dips give (int) 15.5 = 15
        // pixels, and px2dip maps that back to 10.
        assertEquals((int) (10 * density + 0.5f), DipUtil.fromDip(10));
        assertEquals(10, DipUtil.px2dip(DipUtil.fromDip(10)));
        assertEquals(16 * density, DisplayUtils.dp2px(16), 0.01f);
    }

    @Test
    public void preferencesLogsAndOrder() {
        // The context must be set before the single-file getValue and putValue calls.
        SPrefUtil.iniContext(host);
        // A missing key reads as an empty string, not null.
        assertEquals("", SPrefUtil.getValue("k"));
        SPrefUtil.putValue("k", 5);
        // The integer 5 is stored and read back as the string "5".
        assertEquals("5", SPrefUtil.getValue("k"));
        SPrefUtil.putValue(host, "other", "k", "x");
        // The three-argument getValue reads from the named file "other", which is kept apart from
        // the default file.
        assertEquals("x", SPrefUtil.getValue("other", "k", String.class));

        AppLog.warn("careful");
        AppLog.error("e", "broken");
        List<Integer> levels = new ArrayList<>();
        // Only entries containing the two messages are kept, so other log lines do not affect the
        // asserted levels.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains("careful") || item.msg.contains("broken")) {
                levels.add(item.type);
            }
        }
        assertEquals(Arrays.asList(Log.WARN, Log.ERROR), levels);

        List<Integer> numbers = new ArrayList<>(Arrays.asList(3, 1, 2));
        numbers.sort(Comparators.intAscending);
        assertEquals(Arrays.asList(1, 2, 3), numbers);
        List<String> words = new ArrayList<>(Arrays.asList("b", null, "a"));
        words.sort(Comparators.stringAscending);
        // stringAscending puts null before every string.
        assertEquals(Arrays.asList(null, "a", "b"), words);
    }

    @Test
    public void clickHelpersTellSingleDoubleAndToggledApart() {
        View view = new View(host);
        // The looper clock is moved forward a second before the first click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        FunCallback single = record();
        DoubleClickListener clicks = new DoubleClickListener(new FunCallback() {
            @Override
            public void simpleRun(Object value, Object... more) {
                got.add("double");
            }
        }, single);
        clicks.onClick(view);
        clicks.onClick(view);
        // The first click reaches the single callback with the view at once; a second click
        // straight after is reported as a double.
        assertEquals(Arrays.asList(view, "double"), got);

        got.clear();
        ToogleClicker toggle = new ToogleClicker() {
            public void onActivate(View v) { got.add("on"); }
            public void onDeactivate(View v) { got.add("off"); }
            protected void afterDeactivate(View v) { }
            protected void afterActivate(View v) { }
        };
        toggle.onClick(view);
        toggle.onClick(view);
        // Each click flips the state, so two clicks give activate and then deactivate.
        assertEquals(Arrays.asList("on", "off"), got);

        got.clear();
        MyClickListener touches = new MyClickListener(new MyClickListener.ClickCallback() {
            public void onSingleClick(View v, MotionEvent e, MyClickListener l) { got.add("single"); got.add(e.getAction()); }
            public void onDoubleClick(View v, MotionEvent e, MyClickListener l) { got.add("double"); }
        });
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
        // A single down followed by an idle looper is reported as a single click, carrying the
        // original down event.
        touches.onTouch(view, down);
        down.setAction(MotionEvent.ACTION_UP);
        Screen.idle();
        down.setAction(MotionEvent.ACTION_DOWN);
        // Two downs in a row before the looper runs are reported as one double click, with no
        // extra single.
        touches.onTouch(view, down);
        touches.onTouch(view, down);
        Screen.idle();
        assertEquals(Arrays.asList("single", MotionEvent.ACTION_DOWN, "double"), got);

        UtilityAccessor accessor = new UtilityAccessor();
        UtilityAccessor.getItems(accessor).add("&&Bob");
        // One "&&Bob" entry in the accessor's items gives a count of one.
        assertEquals(1, new FillUtil$1(accessor).getCount());
    }

    @Test
    public void popupMenuReportsThePickedItem() {
        View anchor = new View(host);
        host.setContentView(anchor);
        PopupMenu menu = PopupMenuUtil.create(R.menu.menu_main, anchor, record());
        // Triggering the menu item passes the item to the callback, and its string form is the
        // item's title.
        menu.getMenu().performIdentifierAction(R.id.action_del, 0);
        assertEquals("删除", got.get(0).toString());
    }

    @Test
    public void numberFilterKeepsTheTypedNumberInRange() {
        // Range 1 to 12: null accepts the typed text, and "" rejects it.
        InputFilterMinMax filter = new InputFilterMinMax(1, 12);
        // Typing "1" after "1" makes 11, which is in range, so it is accepted.
        assertNull(filter.filter("1", 0, 1, new SpannableString("1"), 1, 1));
        // Typing "3" after "1" makes 13, which is above 12, so it is rejected.
        assertEquals("", filter.filter("3", 0, 1, new SpannableString("1"), 1, 1));
        // Text that is not a number is rejected.
        assertEquals("", filter.filter("x", 0, 1, new SpannableString(""), 0, 0));
        // The bounds are given as strings and reversed here, with 5 and 1; 3 is still accepted, so
        // the range holds in either order.
        assertNull(new InputFilterMinMax("5", "1").filter("3", 0, 1, new SpannableString(""), 0, 0));
    }

    @Test
    public void orientationLockAndContextListeners() {
        // lockedOrientation is static, so it is reset to null after the check to keep it out of
        // other tests.
        OrientationUtil.lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        OrientationUtil.lockOrientation(host);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.getRequestedOrientation());
        OrientationUtil.lockedOrientation = null;

        ContextHolder holder = new ContextHolder();
        // A listener added before a context is set is called when setContext runs; one added
        // afterwards is called at once with the current context.
        holder.addListener(context -> got.add("early " + (context == host)));
        holder.setContext(host);
        holder.addListener(context -> got.add("late " + (context == host)));
        assertEquals(Arrays.asList("early true", "late true"), got);
    }
}
