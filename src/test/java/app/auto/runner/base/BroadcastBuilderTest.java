/*
 * Registers receivers through BroadcastBuilder on a JsonPopHandlerActivity host, sends messages
 * carrying MapBuilder data, and checks what reaches a callback that records each intent it is
 * handed. The first tests cover delivery, removal, replacement and the app-only scope of
 * receivers. The last two open the text and date pickers with tag strings and read the answer map
 * the picker sends back under "params", using the "rt" and "isok" keys.
 */
package app.auto.runner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import start.Screen;

/** In-app messages, and the pickers that answer them. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastBuilderTest {
    /**
     * JUnit makes a fresh test object for each test, so every test gets its own host activity and
     * an empty got list.
     */
    Activity host = Robolectric.buildActivity(JsonPopHandlerActivity.class).setup().get();
    List<Intent> got = new ArrayList<>();

    /**
     * The cast holds because these callbacks are handed the delivered Intent as their second
     * argument.
     */
    FunCallback record() {
        return new FunCallback() {
            @Override
            public void onCallback(Object context, Object intent) {
                got.add((Intent) intent);
            }
        };
    }

    @Test
    public void deliversAMapUntilRemoved() {
        // Each map entry arrives twice: as a string extra under its own key and inside the
        // serializable "params" map.
        BroadcastBuilder.build().receive("news", "", host, record());
        BroadcastBuilder.build().sendAction("news", host, MapBuilder.build().add("k", "v"), BroadcastBuilder.Starttype.broadcast);
        Screen.idle();
        assertEquals("v", got.get(0).getStringExtra("k"));
        assertEquals("v", ((Map) got.get(0).getSerializableExtra("params")).get("k"));

        // Once removed, a later message under the same action reaches no callback, so got still
        // holds just the first intent.
        BroadcastBuilder.remove("news", host);
        BroadcastBuilder.build().sendAction("news", host, MapBuilder.build().add("k", "w"), BroadcastBuilder.Starttype.broadcast);
        Screen.idle();
        assertEquals(1, got.size());
    }

    @Test
    public void onlyTheAppHearsAndTheNewestCallbackAnswers() {
        List<Intent> stale = new ArrayList<>();
        // Two callbacks are registered for one action on one host; only the newer one is called,
        // and the older list stays empty.
        BroadcastBuilder.build().receive("again", "", host, new FunCallback() {
            @Override
            public void onCallback(Object context, Object intent) {
                stale.add((Intent) intent);
            }
        });
        BroadcastBuilder.build().receive("again", "", host, record());
        BroadcastBuilder.build().sendAction("again", host, MapBuilder.build().add("k", "v"), BroadcastBuilder.Starttype.broadcast);
        Screen.idle();
        assertEquals(1, got.size());
        assertEquals(0, stale.size());
        // The intent is tied to the app's package and every registered receiver is non-exported,
        // so no other app can send or hear these messages.
        assertEquals(host.getPackageName(), got.get(0).getPackage());
        for (ShadowApplication.Wrapper receiver : shadowOf(host.getApplication()).getRegisteredReceivers()) {
            assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags);
        }
    }

    @Test
    public void theTextPickerAnswersWithTheTypedText() throws Exception {
        // The data item's "value" entry pre-fills the text field, and the "<txt/>" tag chooses the
        // text picker.
        AndroidInstance.get(BroadcastBuilder.class, host).setDataItem(MapBuilder.build().add("value", "old").get())
                .broadcast("<txt/>", record());
        Screen.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = picker.findViewById(R.id.name);
        assertEquals("old", field.getText().toString());
        field.setText("typed");
        Screen.tap(host, picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Map params = (Map) got.get(0).getSerializableExtra("params");
        // Confirming answers with the typed text under "rt" and true under "isok".
        assertEquals("typed", params.get("rt"));
        assertEquals(true, params.get("isok"));
    }

    @Test
    public void theDatePickerAnswersWithTheDate() throws Exception {
        // With no data item the date picker starts on today, so confirming at once answers with
        // today's date in yyyy-MM-dd form.
        AndroidInstance.get(BroadcastBuilder.class, host).broadcast("<date/>", record());
        Screen.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Screen.tap(host, picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Map params = (Map) got.get(0).getSerializableExtra("params");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), params.get("rt"));
        assertTrue(params.containsKey("isok"));
    }
}
