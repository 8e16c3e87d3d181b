/*
 * MapAdapter binds each data row to an item layout by pairing keys with view ids by position, and
 * adds per-view listeners, styles chosen by the selected row, and a footer row once a page is
 * full. DataBinder.applyValue reads the form of the value and of the key rule to decide whether it
 * sets text, visibility, a background colour, an image resource, or a nested list through a child
 * binder. Tests that read list children first set the ListView as the activity's content, then
 * notify and call Screen.idle so that rows exist before they are read. BFlowLayout and MapGroup
 * are shown building their children from the same adapter.
 */
package app.auto.runner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.ui.BFlowLayout;
import app.auto.runner.base.ui.MapGroup;

import com.melbevo.auto.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import start.Screen;

/** Lists of maps bound to rows, per-view listeners, styles, paging, and the value rules. */
@RunWith(RobolectricTestRunner.class)
public class MapAdapterTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh activity.
     */
    Activity host = Robolectric.buildActivity(JsonPopHandlerActivity.class).setup().get();

    /**
     * done is held as the text "true" or "false"; the CheckBox bound to it is checked only for
     * "true".
     */
    static List<Map> rows() {
        List<Map> rows = new ArrayList<>();
        rows.add(MapBuilder.build().add("title", "first").add("done", "true").get());
        rows.add(MapBuilder.build().add("title", "second").add("done", "false").get());
        return rows;
    }

    MapAdapter adapter(ListView list) {
        // title fills app_name and done fills agree, paired by position; attach comes before
        // setData, as in every test here.
        return MapAdapter.create(host).withKeys("title", "done").withViewIds(R.id.app_name, R.id.agree)
                .withItemLayoutId(R.layout.layout_yinsi_oppo).setAdapterView(list).attach().setData(rows());
    }

    @Test
    public void fillsRowsAndSendsEachListenerItsView() {
        ListView list = new ListView(host);
        host.setContentView(list);
        MapAdapter adapter = adapter(list);
        List<Object> clicks = new ArrayList<>();
        // The listener is tied to tv_sure only; onBind receives the clicked view and the position
        // of its row.
        adapter.addListener(new MapAdapter.Listener(MapAdapter.Listener.EVENT_CLICK, R.id.tv_sure) {
            @Override
            public void onBind(MapAdapter adapter, View view, int position, ListenerBox box, Object data) {
                clicks.add(view.getId());
                clicks.add(position);
            }
        });
        // notifyDataSetChanged followed by idle lets the ListView create its child rows before
        // getChildAt is used.
        adapter.notifyDataSetChanged();
        Screen.idle();

        View second = list.getChildAt(1);
        assertEquals("second", ((TextView) second.findViewById(R.id.app_name)).getText());
        assertEquals(true, ((CheckBox) list.getChildAt(0).findViewById(R.id.agree)).isChecked());
        assertEquals(false, ((CheckBox) second.findViewById(R.id.agree)).isChecked());
        second.findViewById(R.id.tv_sure).performClick();
        // tv_cancal has no listener, so its click adds nothing and the list holds only tv_sure's
        // id and row 1.
        second.findViewById(R.id.tv_cancal).performClick();
        assertEquals(Arrays.asList(R.id.tv_sure, 1), clicks);
    }

    @Test
    public void aRecycledRowKeepsOnlyItsOwnWatcherStrikeAndListValues() {
        ListView list = new ListView(host);
        // The rows are Lists rather than Maps; the first element of a row fills the view of the
        // first key, so row 0 shows "a".
        List<Object> rows = new ArrayList<>(Arrays.asList(Arrays.asList("a"), Arrays.asList("b")));
        MapAdapter adapter = MapAdapter.create(host).withKeys("name").withViewIds(R.id.name)
                .withItemLayoutId(R.layout.auto_string_item_edit).setAdapterView(list).attach().setData(rows);
        List<Integer> typedAt = new ArrayList<>();
        adapter.addListener(new MapAdapter.Listener(MapAdapter.Listener.EVENT_TEXT_CHANGED, R.id.name) {
            @Override
            public void onBind(MapAdapter adapter, View view, int position, ListenerBox box, Object data) {
                typedAt.add(position);
            }
        });
        // An enabled style applies to the row at selectedPosition; here it is STROKE on row 0.
        MapAdapter.Config.Style stroke = new MapAdapter.Config.Style();
        stroke.viewId = R.id.name;
        stroke.type = MapAdapter.Config.Style.STROKE;
        stroke.enabled = true;
        adapter.addStyle(stroke);
        adapter.selectedPosition = 0;
        View row = adapter.getView(0, null, list);
        TextView name = row.findViewById(R.id.name);
        assertEquals("a", name.getText().toString());
        // The strike-through flag is added while anti-aliasing stays set.
        assertTrue((name.getPaintFlags() & android.graphics.Paint.ANTI_ALIAS_FLAG) != 0);
        assertTrue((name.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // Rebinding the same view to row 1, which is not selected, clears the strike-through and
        // moves the text watcher to row 1.
        adapter.getView(1, row, list);
        assertEquals(0, name.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        // clear drops anything the rebinding itself recorded, so only the later setText is
        // checked; it reports row 1 alone, so no watcher from row 0 remains on the view.
        typedAt.clear();
        name.setText("typed");
        assertEquals(Arrays.asList(1), typedAt);
    }

    @Test
    public void aRecyclerBindingAnswersTheEventOfItsColumn() {
        List<Object> got = new ArrayList<>();
        BoxRecycleAdapter.ItemBinding binding = new BoxRecycleAdapter.ItemBinding() {
            @Override
            public void onBind(BoxRecycleAdapter adapter, View itemView, int position, ListenerBoxAdaptRecycle binder, Object data) {
                got.add(itemView);
                got.add(position);
            }
        };
        // row holds the view id and column holds the event kind; the box answers only the long
        // click, passing the view and its index 3, and ignores the plain click.
        binding.row = R.id.name;
        binding.column = MapAdapter.Listener.EVENT_LONGCLICK;
        ListenerBoxAdaptRecycle box = new ListenerBoxAdaptRecycle(null, binding);
        box.index = 3;
        View view = new View(host);
        box.onClick(view);
        box.onLongClick(view);
        assertEquals(Arrays.asList(view, 3), got);
    }

    @Test
    public void stylesFollowTheSelectedRow() {
        ListView list = new ListView(host);
        host.setContentView(list);
        MapAdapter adapter = adapter(list);
        // normal is not enabled and colours every row other than the selected one blue; pinned is
        // enabled and colours selected row 1 red.
        MapAdapter.Config.Style normal = new MapAdapter.Config.Style();
        normal.viewId = R.id.app_name;
        normal.type = MapAdapter.Config.Style.TEXT_COLOR;
        normal.value = "#0000ff";
        MapAdapter.Config.Style pinned = new MapAdapter.Config.Style();
        pinned.viewId = R.id.app_name;
        pinned.type = MapAdapter.Config.Style.TEXT_COLOR;
        pinned.value = "#ff0000";
        pinned.enabled = true;
        adapter.addStyle(normal);
        adapter.addStyle(pinned);
        adapter.selectedPosition = 1;
        adapter.notifyDataSetChanged();
        Screen.idle();
        assertEquals(Color.BLUE, ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getCurrentTextColor());
    }

    @Test
    public void pagesAddAFooterWhenAPageIsFull() throws Exception {
        MapAdapter.Config config = new MapAdapter.Config();
        config.keys = new String[]{"title"};
        config.viewIds = new Integer[]{R.id.app_name};
        config.itemLayoutId = R.layout.layout_yinsi_oppo;
        // With a page size of 2, two rows make a full page, so the count is 3, that is 2 rows plus
        // a footer inflated from text_plus.
        config.pageSize = 2;
        config.footerLayoutId = R.layout.text_plus;
        MapAdapter adapter = new MapAdapter(host, config).setData(rows());
        assertEquals(3, adapter.getCount());
        assertEquals("+", ((TextView) adapter.getView(2, null, null)).getText());
        // With one row the page is not full, so there is no footer and the count is 1.
        adapter.getDataSource().setData(new ArrayList<>(rows().subList(0, 1)));
        assertEquals(1, adapter.getCount());

        PagedList pages = new PagedList(new JSONArray("[\"a\",\"b\"]"));
        // setData appends a page: 2 + 3 items give size 5, index 3 reaches the second page, and
        // index 5 is past the end and gives null.
        pages.setData(new JSONArray("[\"c\",\"d\",\"e\"]"));
        assertEquals(5, pages.size());
        assertEquals("b", pages.get(1));
        assertEquals("d", pages.get(3));
        assertNull(pages.get(5));
        // Appending an empty page keeps the items already held.
        pages.setData(new JSONArray("[]"));
        assertEquals("e", pages.get(4));
    }

    @Test
    public void bindsValuesByTheirRules() {
        DataBinder binder = DataBinder.from(host);
        TextView text = new TextView(host);
        // After the colon, the key rule is a format in which %s takes the value, so "5" becomes
        // "$5"; a "$" inside the value is left as plain text.
        binder.applyValue(null, "5", "price:$%s", "", text, text);
        assertEquals("$5", text.getText().toString());
        binder.applyValue(null, "5$", "price:cost %s", "", text, text);
        assertEquals("cost 5$", text.getText().toString());
        // A key without a colon sets its value; the later "%name%" in greet is replaced by that
        // earlier value "Ann", and the value "x" does not appear.
        binder.applyValue(null, "Ann", "name", "", text, text);
        binder.applyValue(null, "x", "greet:Hi %name%", "", text, text);
        assertEquals("Hi Ann", text.getText().toString());
        binder.applyValue(null, "hidden:gone", "k", "", text, text);
        assertEquals(View.GONE, text.getVisibility());
        assertEquals("hidden", text.getText().toString());
        binder.applyValue(null, "\\u4f60\\u597d:visible", "k", "", text, text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("你好", text.getText().toString());
        // A "#rrggbb" value sets a ColorDrawable background.
        binder.applyValue(null, "#ff0000", "k", "", text, text);
        assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());

        ImageView image = new ImageView(host);
        // On an ImageView, an "R.drawable.name" value sets the image from that resource.
        binder.applyValue(null, "R.drawable.auto_background_rect_green", "k", "", image, image);
        assertEquals(R.drawable.auto_background_rect_green, shadowOfImage(image));

        ListView nested = new ListView(host);
        host.setContentView(nested);
        // The child binder, whose position holds the item layout, is used when a List is bound to
        // a ListView, with one row per element.
        binder.addChild(DataBinder.create().setPosition(R.layout.text_item));
        binder.applyValue(null, Arrays.asList("x", "y"), "", "", nested, nested);
        Screen.idle();
        assertEquals(2, nested.getCount());
        assertEquals("y", ((TextView) nested.getChildAt(1)).getText());
    }

    @Test
    public void bindsAMapByKeyAndListRowsByTheirChildsKeys() {
        View root = host.getLayoutInflater().inflate(R.layout.layout_yinsi_oppo, null);
        Map data = MapBuilder.build().add("name", "Ann").add("user", MapBuilder.build().add("city", "Paris").get()).add("price", "5").get();
        // "user-city" follows a dash path into the nested map, and "price:$%s" formats the price.
        DataBinder.from(host).withKeys("name", "user-city", "price:$%s").withViewIds(R.id.app_name, R.id.tv_xieyi, R.id.tv_sure).withData(data, root).bind();
        assertEquals("Ann", ((TextView) root.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Paris", ((TextView) root.findViewById(R.id.tv_xieyi)).getText().toString());
        assertEquals("$5", ((TextView) root.findViewById(R.id.tv_sure)).getText().toString());
        // A path and a format can be combined in a single key.
        DataBinder.from(host).withKeys("user-city:in %s").withViewIds(R.id.app_name).withData(data, root).bind();
        assertEquals("in Paris", ((TextView) root.findViewById(R.id.app_name)).getText().toString());
        // The missing path user-zip does not stop the next key, price, from binding "5".
        DataBinder.from(host).withKeys("user-zip", "price").withViewIds(R.id.tv_xieyi, R.id.app_name).withData(data, root).bind();
        assertEquals("5", ((TextView) root.findViewById(R.id.app_name)).getText().toString());

        ListView nested = new ListView(host);
        host.setContentView(nested);
        // The child's keys and view ids fill each Map row of the nested list.
        DataBinder.from(host).addChild(DataBinder.create().setPosition(R.layout.auto_string_item).withKeys("name").withViewIds(R.id.name))
                .applyValue(null, Arrays.asList(MapBuilder.build().add("name", "m1").get(), MapBuilder.build().add("name", "m2").get()), "", "", nested, nested);
        Screen.idle();
        assertEquals("m2", ((TextView) nested.getChildAt(1).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void anImageUrlLoadsIntoItsView() throws Exception {
        ImageView image = new ImageView(host);
        host.setContentView(image);
        DataBinder.from(host).applyValue(null, new java.io.File("src/main/res/drawable/empty_icon.png").toURI().toString(), "k", "", image, image);
        // The image loads off the main thread, so the loop idles the main looper up to 100 times,
        // 50 ms apart, which is about 5 seconds, until a drawable appears.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(image.getDrawable() != null);
    }

    static int shadowOfImage(ImageView image) {
        // Gives the resource id that the drawable was created from, so a test can check which
        // resource was set.
        return org.robolectric.Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flowLayoutAndMapGroupShowTheirAdaptersViews() {
        BFlowLayout flow = new BFlowLayout(host, null);
        MapAdapter adapter = MapAdapter.create(host).withKeys("title").withViewIds(R.id.app_name)
                .withItemLayoutId(R.layout.layout_yinsi_oppo).attach().setData(rows());
        flow.setAdapter(adapter);
        // Measuring with a spec of 0, which is UNSPECIFIED height, makes the flow layout add one
        // child per adapter row.
        flow.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), 0);
        assertEquals(2, flow.getChildCount());
        assertTrue(flow.getMeasuredHeight() > 0);

        MapGroup group = new MapGroup(host, null);
        group.setAdapter(adapter);
        // MapGroup adds its children when setAdapter is called, with no measure needed.
        assertEquals(2, group.getChildCount());
        assertEquals("first", ((TextView) group.getChildAt(0).findViewById(R.id.app_name)).getText());
        adapter.setData(rows().subList(0, 1));
        // After setData with one row, the next measure rebuilds the flow's children to match.
        flow.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), 0);
        assertEquals(1, flow.getChildCount());
    }
}
