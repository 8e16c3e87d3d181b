/*
 * Launches the contacts screen with a "bodytitle" extra and checks three things: the extra becomes
 * the title, the expandable list holds three fixed groups, and tapping a group's text expands it.
 * Without the extra, the title falls back to "newClass".
 */
package soldaria;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Screen;

/** The contacts demo, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class BodyActivityTest {

    @Test
    public void showsItsTitleAndGroups() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyActivity.class);
        Activity body = Screen.launch(intent.putExtra("bodytitle", "Person"));
        assertEquals("Person", body.getTitle());
        ExpandableListView list = body.findViewById(R.id.expand_lv);
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            groups.add(list.getExpandableListAdapter().getGroup(i));
        }
        assertEquals(Arrays.asList("我的家人", "我的朋友", "黑名单"), groups);
        // This is child 0 of the third group, at index 2.
        assertEquals("狗蛋", list.getExpandableListAdapter().getChild(2, 0));

        // The tap lands on the second group's row, index 1.
        Screen.click(Screen.find(list, "我的朋友"));
        assertEquals(true, list.isGroupExpanded(1));

        // The same intent is reused with only the extra removed, so the title source is the sole
        // difference.
        intent.removeExtra("bodytitle");
        assertEquals("newClass", Screen.launch(intent).getTitle());
    }
}
