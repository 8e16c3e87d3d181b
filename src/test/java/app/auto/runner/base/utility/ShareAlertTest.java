/*
 * Robolectric tests that drive ShareAlert's dialogs the way an activity would. Each dialog is
 * opened, found as the topmost window, tapped through the Screen helper, and the FunCallback calls
 * it makes are appended to one flat list. The tests cover list dialogs with filtering, a footer
 * and long presses, one-button, confirm and share alerts, the builder-style alert and the edit
 * dialog. Screen.idle must run after each show, because the dialogs only appear once the main
 * looper runs.
 */
package app.auto.runner.base.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.JsonPopHandlerActivity;
import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.Screen;

/** The dialogs of ShareAlert, from an activity's code. */
@RunWith(RobolectricTestRunner.class)
public class ShareAlertTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own fully set-up
     * activity and an empty list of calls.
     */
    Activity host = Robolectric.buildActivity(JsonPopHandlerActivity.class).setup().get();
    /**
     * Callback arguments are appended in call order, value first and then param, so one call adds
     * two entries.
     */
    List<Object> got = new ArrayList<>();

    FunCallback record() {
        return new FunCallback() {
            @Override
            public void onCallback(Object value, Object param) {
                got.add(value);
                got.add(param);
            }
        };
    }

    /**
     * The last window Screen reports is the newest one on top, which is the dialog just shown.
     */
    View top() {
        List<View> windows = Screen.windows(host);
        return windows.get(windows.size() - 1);
    }

    @Test
    public void listFiltersAndReportsThePick() throws Exception {
        ShareAlert alert = AndroidInstance.get(ShareAlert.class, host);
        // The footer is set before listAlert, so the dialog is built with the footer button.
        alert.footer1Text = "全部";
        alert.footer1Callback = record();
        alert.listAlert(Arrays.asList("apple", "banana", "cherry"), record());
        Screen.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Typing "AN" leaves only banana, so the filter ignores case. The window then lists the
        // field text, the clear button, the matching item and the footer, in that order.
        Screen.tap(host, "edit=AN");
        assertEquals(Arrays.asList("AN", "清除", "banana", "全部"), Screen.texts(top()));

        Screen.tap(host, "banana");
        // The index is banana's position in the filtered list (0), not its place in the full list
        // (1).
        assertEquals(Arrays.asList("banana", 0), got);
        Screen.tap(host, "全部");
        // The footer callback receives the current filter text as value and the dialog itself as
        // param.
        assertEquals("AN", got.get(2));
        assertTrue(got.get(3) instanceof AlertDialog);

        // The dialog is only checked after both taps on clear, so the test holds whatever the
        // first tap does.
        Screen.tap(host, "clear");
        Screen.tap(host, "clear");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listSlidesUpFromTheBottom() throws Exception {
        // In slide mode with search turned off, the window holds only the items, with no filter
        // field or clear button.
        AndroidInstance.get(ShareAlert.class, host).setSlideOrPop(true).setListsearchEditEnabled(false)
                .listAlert(Arrays.asList("方法", "返回值"), record());
        Screen.idle();
        assertEquals(Arrays.asList("方法", "返回值"), Screen.texts(top()));
        Screen.tap(host, "返回值");
        assertEquals(Arrays.asList("返回值", 1), got);
    }

    @Test
    public void aLongPressReachesTheListsCallback() throws Exception {
        // A long press first calls simpleRun with the item, then onCallback with the item and its
        // index, giving the order asserted below.
        AndroidInstance.get(ShareAlert.class, host).listAlert(Arrays.asList("item1", "item2"), new FunCallback() {
            @Override
            public void simpleRun(Object value, Object... objects) {
                got.add("run " + value);
            }

            @Override
            public void onCallback(Object value, Object param) {
                got.add(value);
                got.add(param);
            }
        });
        Screen.idle();
        ((View) Screen.find(top(), "item2").getParent()).performLongClick();
        assertEquals(Arrays.asList("run item2", "item2", 1), got);
    }

    @Test
    public void oneButtonAndShareAlerts() throws Exception {
        ShareAlert.delAlert(host, "删除", record());
        Screen.idle();
        Screen.tap(host, ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        // Two entries mean the neutral button made exactly one onCallback call.
        assertEquals(2, got.size());

        ShareAlert.shareAlert(host, "hello");
        Screen.idle();
        assertTrue(Screen.texts(top()).contains("hello"));
        Screen.click(Screen.find(top(), "分享"));
        // The share button's chooser start runs only once the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The chooser wraps the real send intent, and the shared text sits in that inner intent's
        // EXTRA_TEXT.
        assertEquals("hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ShareAlert.sureAlert(host, "done?", record());
        Screen.idle();
        Screen.tap(host, "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSheetBuilderKeepsCancelableForItsNextDialog() {
        // setCancelable comes last in the chain, yet the dialog shown must still use it.
        soldaria.util.DialogUtils.getInstance().setContext(host).setLayoutId(R.layout.text_item).setInflateListener(null).setCancelable(false).show();
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void builderAlertShowsItsButtons() throws Exception {
        // setNeutralShare adds the share button beside the negative and positive ones.
        AndroidInstance.get(ShareAlert.class, host).setMessage("m").setTitle("t").setNeutralShare(true)
                .setNegativeTxt("否", record()).setPositiveBtn("是", record()).show();
        Screen.idle();
        assertTrue(Screen.texts(top()).containsAll(Arrays.asList("t", "m", "分享", "否", "是")));
        Screen.tap(host, "是");
        assertEquals(2, got.size());

        TextView custom = new TextView(host);
        custom.setText("custom");
        AndroidInstance.get(ShareAlert.class, host).setView(custom).show();
        Screen.idle();
        // With a custom view set, the window's only text is the custom view's own, with no title
        // or message.
        assertEquals(Arrays.asList("custom"), Screen.texts(top()));
    }

    @Test
    public void editDialogEditsCopiesAndOffersTypes() throws Exception {
        // setDoSelect's callback receives the label of the type picked from the select list.
        ShareAlert alert = AndroidInstance.get(ShareAlert.class, host).setDoSelect(record());
        alert.shareEdit(false, "text", "编辑", record(), "复制", record());
        Screen.idle();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog's text field is found by id 123.
        EditText field = editor.findViewById(123);
        Screen.tap(host, "编辑");
        // Tapping the edit button turns the positive button into the done button.
        assertEquals("完成", editor.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        field.setText("new");
        Screen.tap(host, "完成");
        // Done reports the dialog as value and the edit field as param, so the field's new text
        // can be read from it.
        assertEquals(editor, got.get(0));
        assertEquals("new", ((EditText) got.get(1)).getText().toString());

        Screen.tap(host, "选择");
        Screen.tap(host, "日期");
        assertEquals("日期", got.get(2));
        // The copy button also closes the dialog.
        Screen.tap(host, "复制");
        assertFalse(editor.isShowing());
    }
}
