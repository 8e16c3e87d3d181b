/*
 * Opens JsonPop's dialog on a JsonPopHandlerActivity host with JSON text, taps its rows through
 * the Screen helpers, and checks the rows shown, the edited JSON and the dialogs that open.
 * Tapping a "{  }" or "[  ]" placeholder enters that value and adds one header row to the list; a
 * back press or a tap on a header steps up again, so the header count always equals the depth.
 * Editors, type choosers and the params popup write their results into the current level, which
 * getCurrentJson and getJsonText expose for checking.
 */
package app.auto.runner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.AndroidInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import start.Screen;

/** The JSON viewer and editor, from an activity's code. */
@RunWith(RobolectricTestRunner.class)
public class JsonPopTest {
    /**
     * A string, a nested object and a list that mixes a string with an object, so one walk down
     * reaches every kind of row.
     */
    static final String JSON = "{\"name\":\"Tom\",\"info\":{\"age\":\"3\",\"tags\":[\"red\",{\"k\":\"v\"}]}}";
    Activity host = Robolectric.buildActivity(JsonPopHandlerActivity.class).setup().get();

    /**
     * Idles after showing so the rows are laid out before a test reads or taps them.
     */
    JsonPop show(JsonPop pop, String json) {
        pop.showJsonDialog(json);
        Screen.idle();
        return pop;
    }

    /**
     * Gives the row texts in display order, header rows included.
     */
    static List<String> shown(JsonPop pop) {
        return Screen.texts(pop.listView);
    }

    /**
     * Sends a full press, down then up, as a real back key would, and idles so the step back has
     * finished before the caller checks.
     */
    static void back(AlertDialog dialog) {
        dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screen.idle();
    }

    @Test
    public void drillsInWithHeadersAndStepsBack() throws Exception {
        JsonPop pop = show(AndroidInstance.get(JsonPop.class, host), JSON);
        assertTrue(pop.dialog.isShowing());
        // Keys are padded with spaces and end in a full-width colon, and nested values collapse to
        // "{  }" or "[  ]" placeholders.
        assertEquals(Arrays.asList("      name    ：", "Tom", "      info    ：", "{  }"), shown(pop));

        Screen.tap(host, "{  }");
        Screen.tap(host, "[  ]");
        assertEquals(2, pop.listView.getHeaderViewsCount());
        // Two levels in, each entered key shows as a bulleted header; inside the list a string is
        // indented, while the object element shows its index as "[ 1 ]    ->" followed by its own
        // placeholder.
        assertEquals(Arrays.asList("•    info    ：", "{  }", "•    tags    ：", "[  ]", "      red", "      [ 1 ]    ->", "{  }   "), shown(pop));

        back(pop.dialog);
        assertEquals(1, pop.listView.getHeaderViewsCount());
        assertEquals("3", ((Map) pop.getCurrentJson()).get("age"));
        // A back press removed one header, so info is current again; tapping the first row, which
        // is the remaining header, returns to the root with no headers.
        Screen.tap(host, pop.listView.getChildAt(0));
        assertEquals(0, pop.listView.getHeaderViewsCount());
        // Kept in a local so the final check reads the same dialog that the back press closed at
        // the root.
        AlertDialog dialog = pop.dialog;
        back(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsAgainAfterClosingWithoutOldHeaders() throws Exception {
        JsonPop pop = show(AndroidInstance.get(JsonPop.class, host), JSON);
        Screen.tap(host, "{  }");
        Screen.tap(host, "[  ]");
        // Showing new JSON while two levels deep starts again at the root, with no headers left
        // from the earlier walk.
        show(pop, "{\"a\":\"1\"}");
        assertEquals(0, pop.listView.getHeaderViewsCount());
        assertEquals(Arrays.asList("      a    ：", "1"), shown(pop));

        // After the left title is tapped, and again after a back press at the root, showing once
        // more must reopen the dialog with the root rows.
        Screen.tap(host, pop.rootView.findViewById(com.melbevo.auto.R.id.left_title));
        show(pop, JSON);
        assertTrue(pop.dialog.isShowing());
        back(pop.dialog);
        show(pop, JSON);
        assertTrue(pop.dialog.isShowing());
        assertTrue(shown(pop).contains("Tom"));

        Map params = new TreeMap();
        params.put("page", "1");
        pop = AndroidInstance.get(JsonPop.class, host);
        pop.jsonText = params;
        // With a params map set, the recycler view holds one item per map entry, here one.
        show(pop, JSON);
        assertEquals(1, ((RecyclerView) pop.rootView.findViewById(com.melbevo.auto.R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void theNestedViewAdapterInflatesRowsAndShowsNulls() {
        Map row = new TreeMap();
        row.put("k", null);
        final List items = Arrays.asList(row.entrySet().iterator().next(), Arrays.asList(1, 2), "plain");
        JsonPopHost host = new JsonPopHost();
        // The adapter is subclassed only to feed it three fixed items: a map entry with a null
        // value, a list and a plain string.
        JsonPopHandler$2 adapter = new JsonPopHandler$2(host) {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }
        };
        assertSame(host, adapter.host);
        android.widget.ListView list = new android.widget.ListView(this.host);
        View view = adapter.getView(0, null, list);
        TextView desc = view.findViewById(com.melbevo.auto.R.id.desc), name = view.findViewById(com.melbevo.auto.R.id.name);
        // A null value is shown as the text "null" beside the padded key.
        assertEquals("k    : null", desc.getText() + " " + name.getText());
        adapter.getView(1, view, list);
        adapter.getView(2, view, list);
        // Passing the same view back reuses it, so the plain string replaces the earlier texts and
        // leaves the name field empty.
        assertEquals("plain ", desc.getText() + " " + name.getText());
    }

    @Test
    public void stepsBackFromAScrolledLevel() throws Exception {
        // Sixty items so the list scrolls; stepping back from selection 50 must still remove
        // exactly one header even though no header is in view.
        StringBuilder items = new StringBuilder("[\"0\"");
        for (int i = 1; i < 60; i++) {
            items.append(",\"").append(i).append("\"");
        }
        JsonPop pop = show(AndroidInstance.get(JsonPop.class, host), "{\"a\":{\"list\":" + items + "]}}");
        Screen.tap(host, "{  }");
        Screen.tap(host, "[  ]");
        pop.listView.setSelection(50);
        Screen.idle();
        back(pop.dialog);
        assertEquals(1, pop.listView.getHeaderViewsCount());
    }

    @Test
    public void copiesEditsAndDeletesValues() throws Exception {
        JsonPop pop = show(AndroidInstance.get(JsonPop.class, host), JSON);
        // A long click on a value copies it to the clipboard and shows the "已复制" toast.
        Screen.find(pop.listView, "Tom").performLongClick();
        Screen.idle();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("Tom", ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        Screen.tap(host, "Tom");
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first positive tap turns the editor to edit mode and relabels the button "完成"; a
        // second tap saves the text from field 123 into the current map and the rows.
        Screen.tap(host, editor.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("完成", editor.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        ((EditText) editor.findViewById(123)).setText("Jerry");
        Screen.tap(host, editor.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Jerry", ((Map) pop.getCurrentJson()).get("name"));
        assertTrue(shown(pop).contains("Jerry"));

        // Tapping a key opens the editor holding that key, and its negative button deletes the
        // entry, leaving only info.
        Screen.tap(host, Screen.find(pop.listView, "name    ："));
        editor = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("name", ((EditText) editor.findViewById(123)).getText().toString());
        Screen.tap(host, editor.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Arrays.asList("info"), Arrays.asList(((Map) pop.getCurrentJson()).keySet().toArray()));
    }

    @Test
    public void scalarRowsOfAListOpenNoEditor() throws Exception {
        JsonPop pop = show(AndroidInstance.get(JsonPop.class, host), "{\"name\":\"Tom\",\"age\":\"30\",\"list\":[\"a\",\"b\",\"c\"]}");
        Screen.tap(host, "[  ]");
        Object list = pop.getCurrentJson();
        // Tapping the name part of a scalar row inside a list opens no dialog and leaves the
        // current level as it was.
        Screen.tap(host, ((View) Screen.find(pop.listView, "b").getParent()).findViewById(com.melbevo.auto.R.id.name));
        assertSame(pop.dialog, ShadowDialog.getLatestDialog());
        assertSame(list, pop.getCurrentJson());
    }

    @Test
    public void theTypeChooserFillsADate() throws Exception {
        show(AndroidInstance.get(JsonPop.class, host), JSON);
        Screen.tap(host, "Tom");
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        // "选择" opens the type chooser and "日期" the date picker, whose confirmation writes today's
        // date into the open editor's field.
        Screen.tap(host, "选择");
        Screen.tap(host, "日期");
        Screen.tap(host, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((EditText) editor.findViewById(123)).getText().toString());
    }

    @Test
    public void aChosenTypeReplacesANumberOrAListElement() throws Exception {
        JsonPop pop = show(AndroidInstance.get(JsonPop.class, host), "{\"n\":3,\"list\":[{\"a\":\"1\"}]}");
        android.widget.ListView types = new android.widget.ListView(host);
        types.setAdapter(new android.widget.ArrayAdapter<>(host, android.R.layout.simple_list_item_1, Arrays.asList("文字")));
        // Position 1 is the numeric "n" row at the root and position 0 the object inside the list,
        // reached after drilling into "[  ]"; each pass gives the listener a fresh shown popup so
        // the check can see it closed.
        for (int position : new int[]{1, 0}) {
            pop.popupDialog = new android.app.Dialog(host);
            pop.popupDialog.show();
            new ItemTypeClickListener((JsonPopListAdapter) pop.adapter, position).onItemClick(types, null, 0, 0);
            Screen.idle();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText field = picker.findViewById(com.melbevo.auto.R.id.name);
            // The number shows as "3" in the picker, while the object element starts with an empty
            // field.
            assertEquals(position == 1 ? "3" : "", field.getText().toString());
            field.setText("typed");
            Screen.tap(host, picker.getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(pop.popupDialog.isShowing());
            if (position == 1) {
                assertEquals("typed", ((Map) pop.getCurrentJson()).get("n"));
                Screen.tap(host, "[  ]");
            }
        }
        // The typed text replaced the list's object element, so the list now holds only that
        // string.
        assertEquals(Arrays.asList("typed"), pop.getCurrentJson());
    }

    @Test
    public void togglesTheLayoutAndShares() throws Exception {
        JsonPop pop = show(AndroidInstance.get(JsonPop.class, host), JSON);
        // The positive button switches to linear mode, relabels itself "线性" and drops the padded
        // key rows.
        Screen.tap(host, pop.dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(pop.isLinearMode());
        assertEquals("线性", pop.dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertFalse(shown(pop).contains("      name    ："));

        // The negative button opens a menu in a further window whose "分享" item starts a chooser
        // wrapping the JSON text.
        Screen.tap(host, pop.dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        Screen.click(Screen.find(Screen.windows(host).get(2), "分享"));
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"Tom\""));
    }

    @Test
    public void theParamsPopupReturnsItsLevelToTheParent() throws Exception {
        Map params = new TreeMap();
        params.put("page", "1");
        JsonPop pop = AndroidInstance.get(JsonPop.class, host).setSourceMap(params);
        show(pop, JSON);
        // The source map shows as one "key":"value" line in the createfile view.
        assertEquals("\"page\":\"1\"", Screen.texts(pop.dialog.findViewById(com.melbevo.auto.R.id.createfile)).get(0));

        // Tapping that line opens a child dialog labelled "参数"; its value is edited with the two
        // positive taps used for any editor.
        Screen.tap(host, "\"page\":\"1\"");
        AlertDialog child = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(child.getWindow().getDecorView()).contains("参数"));
        Screen.tap(host, "1");
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        Screen.tap(host, editor.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) editor.findViewById(123)).setText("2");
        Screen.tap(host, editor.getButton(DialogInterface.BUTTON_POSITIVE));
        editor.dismiss();
        // Closing the child by back writes its edited level back to the parent, updating both the
        // JSON text and the shown line.
        back(child);
        assertFalse(child.isShowing());
        assertEquals("\"page\":\"2\"", pop.getJsonText());
        assertEquals("\"page\":\"2\"", Screen.texts(pop.dialog.findViewById(com.melbevo.auto.R.id.createfile)).get(0));
    }
}
