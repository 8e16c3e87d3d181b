/*
 * Drives activities through Robolectric and checks the side effects they leave: permission
 * callbacks recorded in a shared list, toasts, dispatched lifecycle calls, broadcast intents and
 * registry lookups. The nested activity subclasses exist only to turn base-class callbacks into
 * entries of that list, so the permission test clears it first and then reads the entries in call
 * order. Messages and launches go through the Screen and BroadcastBuilder helpers, and results are
 * read from Robolectric shadows.
 */
package app.auto.runner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.acty.ActivityInstance;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.BackStack;
import app.auto.runner.base.utility.base.permission.PermissionCompatActivity;
import app.auto.runner.base.utility.base.permission.PermissionUtils;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldaria.BodyActivity;
import start.Host;
import start.Screen;

/** Permission activities, base activities, the per-activity back stack and the activity stack. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * The two storage permissions passed with every faked result below, so each result array holds
     * two entries.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Static because Robolectric creates the nested activities itself and they cannot be handed a
     * list; the list outlives a single test, so a test that reads it clears it first.
     */
    static final List<String> hooks = new ArrayList<>();
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives the base activity a layout to inflate, and turns its two permission outcomes into
     * "granted" and "missing" entries.
     */
    public static class Asking extends ActivityBase {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_class);
        }

        @Override
        public void successPermissions() {
            hooks.add("granted");
        }

        @Override
        public void showMissingPermissionDialog() {
            hooks.add("missing");
        }
    }

    /**
     * Records the compat activity's all-granted callback as "all" in the same shared list.
     */
    public static class CompatAsking extends PermissionCompatActivity {
        @Override
        public void onAllPermissionsGranted() {
            hooks.add("all");
        }
    }

    @Test
    public void permissionActivitiesAskAndHearTheAnswer() {
        hooks.clear();
        Asking activity = Robolectric.buildActivity(Asking.class).setup().get();
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        // 0 is PackageManager.PERMISSION_GRANTED, so {0, 0} grants both permissions, while the
        // next result denies the write permission.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{0, PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(0, STORAGE, new int[]{0, 0});
        // Three results leave only two entries, so one of the three reaches no hook.
        assertEquals(Arrays.asList("missing", "granted"), hooks);

        CompatAsking compat = Robolectric.buildActivity(CompatAsking.class).setup().get();
        // The compat activity asks with request code 2 during setup, and the result below answers
        // with that same code.
        assertEquals(2, shadowOf(compat).getLastRequestedPermission().requestCode);
        Host.allowPermissions(app);
        compat.onRequestPermissionsResult(2, STORAGE, new int[]{0, 0});
        assertEquals("all", hooks.get(2));
        // From here on a freshly built activity calls its granted hook during setup without any
        // result being delivered, as the next two checks show.
        Robolectric.buildActivity(CompatAsking.class).setup();
        assertEquals(Arrays.asList("missing", "granted", "all", "all"), hooks);
        Robolectric.buildActivity(Asking.class).setup();
        assertEquals("granted", hooks.get(4));
    }

    @Test
    public void permissionUtilsCheckWhatIsHeld() {
        // Only the read permission is held, so of the pair only the write permission is reported
        // as ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionUtils.getUngrantedPermissions(app, STORAGE));
        assertTrue(PermissionUtils.isPermissionGranted(app, Manifest.permission.READ_EXTERNAL_STORAGE));
        // -1 is PERMISSION_DENIED; the checks hold verifyPermissions to true for this mixed array
        // and to false when no results are given.
        assertTrue(PermissionUtils.verifyPermissions(new int[]{0, -1}));
        assertEquals(false, PermissionUtils.verifyPermissions(new int[0]));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening app settings starts an activity whose data is a package: URI naming the app.
        PermissionUtils.openAppSettings(activity);
        assertEquals("package:com.melbevo.auto", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void activityBaseInflatesItsLayoutAndNamesItself() {
        Asking activity = Robolectric.buildActivity(Asking.class).setup().get();
        TextView title = activity.findViewById(R.id.title);
        // A long click on the inflated title shows the activity's simple class name in a toast.
        title.performLongClick();
        assertEquals("Asking", ShadowToast.getTextOfLatestToast());
        // AndroidInstance hands back an ActivityInstance bound to this very activity.
        assertSame(activity, AndroidInstance.get(ActivityInstance.class, activity).getActivity());
    }

    @Test
    public void embeddedActivitiesFollowTheHostToItsEnd() {
        final List<String> dispatched = new ArrayList<>();
        ActivityController<ToViewActivityCompact> controller = Robolectric.buildActivity(ToViewActivityCompact.class).setup();
        // The manager is swapped after setup so that only the calls made while the host shuts down
        // are recorded; pause, stop and destroy must forward exactly a stop and then a destroy.
        controller.get().activityManager = new LocalActivityManager(controller.get(), true) {
            @Override
            public void dispatchStop() {
                dispatched.add("stop");
            }

            @Override
            public void dispatchDestroy(boolean finishing) {
                dispatched.add("destroy");
            }
        };
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("stop", "destroy"), dispatched);
    }

    @Test
    public void theBackStackFollowsItsMessages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // map gives one BackStack per activity, so a second lookup returns the same object.
        BackStack stack = BackStack.map(activity);
        assertSame(stack, BackStack.map(activity));
        stack.setListening(true);
        // While listening, each "backstack" message with a callback key pushes that job name, and
        // a "remove" stack action pops the top, so job2 is dropped and job1 is left.
        BroadcastBuilder.build().sendAction("backstack", activity, MapBuilder.build().add("backstack_job_key_callback", "job1"), BroadcastBuilder.Starttype.broadcast);
        BroadcastBuilder.build().sendAction("backstack", activity, MapBuilder.build().add("backstack_job_key_callback", "job2"), BroadcastBuilder.Starttype.broadcast);
        BroadcastBuilder.build().sendAction("backstack", activity, MapBuilder.build().add("backstack_stackaction", "remove"), BroadcastBuilder.Starttype.broadcast);
        Screen.idle();
        assertEquals(Arrays.asList("job1"), new ArrayList<>(stack.getStack()));
        // sendTop broadcasts the top job name as an intent action and reports true; after reset
        // the stack is empty and it reports false.
        assertTrue(stack.sendTop());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("job1", sent.get(sent.size() - 1).getAction());
        stack.setListening(false);
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        BackStack otherStack = BackStack.map(other.get());
        stack.reset();
        assertEquals(false, stack.sendTop());
        assertSame(otherStack, BackStack.map(other.get()));
        other.destroy();
        // Another map call, made after the other activity was destroyed, leaves that activity's
        // entry out of instances, as the final check shows.
        BackStack.map(activity);
        assertFalse(BackStack.instances.containsKey(other.get()));
    }

    @Test
    public void theActivityStackFindsAStartedActivity() throws Exception {
        // Screen.launch starts the activity, and the ActivityStack singleton then finds it by
        // class.
        Activity body = Screen.launch(new Intent(app, BodyActivity.class));
        assertSame(body, ActivityStack.getInstance().getActivity(BodyActivity.class));
    }
}
