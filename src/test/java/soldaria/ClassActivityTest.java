/*
 * Starts the app from its package launch intent, so the manifest decides which application class
 * and activity run. It then walks the consent dialog, the agreement pages and the class outline.
 * The consent answer lives in SPrefUtil under PrivacyHelper, and "true" skips the dialog on later
 * launches; agreed() uses this to reach the outline directly. Agreement pages are WebViewActivity
 * instances fed by an AgreementInfo extra. The outline is an expandable list whose selection
 * drives a bottom bar.
 */
package soldaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.framework.Init;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import soldaria.privacy.AgreementInfo;
import soldaria.privacy.WebViewActivity;
import start.Screen;

/** Start, consent, agreement links and class outline: the launcher as the manifest joins it. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return Screen.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity agreed() throws Exception {
        // SPrefUtil gets the application context before the value is written. The stored "true"
        // makes the launch skip the consent dialog.
        SPrefUtil.iniContext(RuntimeEnvironment.getApplication());
        SPrefUtil.putValue("PrivacyHelper", "true");
        return launch();
    }

    @Test
    public void startRunsTheApplicationAndOpensTheLauncher() throws Exception {
        Activity activity = launch();
        // Launching also creates the application as Init and stores it in Init.appContext, and the
        // first launch shows the consent dialog.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Init);
        assertSame(RuntimeEnvironment.getApplication(), Init.appContext);
        assertTrue(activity instanceof ClassActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentNeedsTheBoxTickedAndIsKept() throws Exception {
        Activity activity = launch();
        // The decor view is kept so that the later check looks at this dialog even after it is
        // dismissed.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming before agree_txt is ticked only shows the toast and leaves the dialog up.
        Screen.tap(activity, "tv_sure");
        assertEquals("请先阅读并勾选完整协议", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Screen.tap(activity, "agree_txt");
        Screen.tap(activity, "tv_sure");
        assertFalse(dialog.isShown());
        assertEquals("true", SPrefUtil.getValue("PrivacyHelper"));

        // After the reset, a relaunch opens no dialog, because the stored "true" is read back.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineFinishesTheActivity() throws Exception {
        Activity activity = launch();
        Screen.tap(activity, "tv_cancal");
        assertTrue(activity.isFinishing());
        // Declining writes nothing, and SPrefUtil returns an empty string for the unset key.
        assertEquals("", SPrefUtil.getValue("PrivacyHelper"));
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        Activity activity = launch();
        Activity page = Screen.tap(activity, "tv_yinsi");
        assertTrue(page instanceof WebViewActivity);
        assertEquals("隐私协议", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText());
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.content_frame)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("privacy_findroid.txt"));
        // The loading layout stays visible until the WebViewClient's onPageFinished runs, and is
        // gone after it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_load).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.layout_load).getVisibility());
        // While the web view can go back, back stays on the page and calls goBack once. Once it
        // cannot, back leaves to the launcher, where tv_xieyi opens the user agreement.
        shadowOf(web).setCanGoBack(true);
        assertSame(page, Screen.tap(page, "back"));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);

        page = Screen.tap(Screen.tap(page, "back"), "tv_xieyi");
        assertEquals("用户协议", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void pageWithoutDataOrUrlFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The page finishes at once when there is no extra, and also when the AgreementInfo has
        // only a title.
        Activity page = Screen.launch(new Intent(app, WebViewActivity.class));
        assertTrue(page.isFinishing());
        AgreementInfo info = new AgreementInfo();
        info.title = "用户协议";
        page = Screen.launch(new Intent(app, WebViewActivity.class).putExtra("Data", info));
        assertTrue(page.isFinishing());
    }

    @Test
    public void outlineSelectsEditsInsertsAndDeletes() throws Exception {
        ClassActivity activity = (ClassActivity) agreed();
        ExpandableListView list = activity.findViewById(R.id.expand_listview);
        assertEquals(6, list.getCount());

        // The row for f2 is tagged as child position 1.
        assertEquals(1, Screen.find(list, "f2").getTag(R.id.childPosition));
        // Selecting f2 shows the bottom bar, sets selectedChild to 1 and starts exactly one
        // CodeActivity, named f2.
        Screen.click(Screen.find(list, "f2"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bbar).getVisibility());
        assertEquals(1, activity.adapter.selectedChild);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("f2", editor.getStringExtra("name"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // newone inserts a generated three-digit name at index 1, pushing f2 down, and opens the
        // editor for it.
        activity.findViewById(R.id.newone).performClick();
        assertTrue(activity.fieldNames.get(1).matches("\\d{3}"));
        assertEquals(activity.fieldNames.get(1), shadowOf(activity).getNextStartedActivity().getStringExtra("name"));

        // del removes index 1, which now holds the new name, leaving [f1, f2]. It also clears the
        // selection: the bar is gone and selectedChild is -1.
        activity.findViewById(R.id.del).performClick();
        assertEquals("[f1, f2]", activity.fieldNames.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bbar).getVisibility());
        assertEquals(-1, activity.adapter.selectedChild);

        // Deleting the selected f2 leaves [f1] and hides the bar again.
        Screen.click(Screen.find(list, "f2"));
        activity.findViewById(R.id.del).performClick();
        assertEquals("[f1]", activity.fieldNames.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bbar).getVisibility());

        Screen.click(Screen.find(list, "f1"));
        // The first back only clears the selection; the second, with nothing selected, finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.bbar).getVisibility());
        assertEquals(-1, activity.adapter.selectedChild);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
