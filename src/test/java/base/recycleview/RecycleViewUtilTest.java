/*
 * Drives two list helpers inside an activity built by Robolectric. RecycleViewUtil, obtained
 * through AndroidInstance, binds a list of maps to a RecyclerView and marks one row with a
 * foreground that moves to whichever row is tapped. EmptyRecyclerView swaps visibility with a
 * separate empty view as the adapter's item count changes. The first test reads laid-out children,
 * so it waits on Screen.idle() after setup and again after the tap.
 */
package base.recycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.MapBuilder;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import start.Screen;
import widget.EmptyRecyclerView;

/** Maps shown as a RecyclerView list, and the empty state of EmptyRecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class RecycleViewUtilTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and the two
     * never share views.
     */
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    static void tap(RecyclerView list, View child) {
        long now = SystemClock.uptimeMillis();
        // The point is 5 pixels inside the child's top-left corner. getLeft and getTop are
        // relative to the list, so the touch lands on that child in the list's own coordinates.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, with no movement between them, so
        // the list sees a short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTextRowsAndMovesTheHighlightOnATap() {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        List<Map> rows = new ArrayList<>();
        // Row one uses the key "txt" and row two the key "text". The check on the second row shows
        // that its text comes from "text".
        rows.add(MapBuilder.build().add("txt", "a=1").get());
        rows.add(MapBuilder.build().add("text", "b=2").get());
        AndroidInstance.get(RecycleViewUtil.class, host).setRecyclerView(list).setData(rows).setupRecyclerView();
        Screen.idle();

        assertEquals(2, list.getChildCount());
        assertEquals("b=2", ((TextView) list.getChildAt(1).findViewById(R.id.text_item)).getText());
        // Before any tap, the first row carries the highlight foreground and the second row has
        // none.
        assertNotNull(list.getChildAt(0).getForeground());
        assertNull(list.getChildAt(1).getForeground());

        // Tapping the second row moves the foreground to it and clears it from the first.
        tap(list, list.getChildAt(1));
        Screen.idle();
        assertNull(list.getChildAt(0).getForeground());
        assertNotNull(list.getChildAt(1).getForeground());
    }

    @Test
    public void theEmptyViewShowsUntilTheAdapterHasItems() {
        EmptyRecyclerView list = new EmptyRecyclerView(host);
        View empty = new View(host);
        List<String> items = new ArrayList<>();
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(host)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        // No idle runs between these calls and the checks, so the swap happens at once on
        // setAdapter and on each notify call.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        items.add("x");
        // One inserted item is enough to hide the empty view and show the list.
        adapter.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // After the list is cleared and the whole set is notified, the empty view returns. The
        // count is therefore read again on a full change, not only on inserts.
        items.clear();
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
