/*
 * Robolectric tests for XmlLayoutInflater, which builds views from layout XML held in a string at
 * run time. The tests check how attributes map to views: sizes, margins, weights, gravity,
 * colours, text sizes, tags, visibility and scale types. A drawable is resolved as a file next to
 * the activity's layout path and loads later, so the test polls for it. The remaining tests check
 * nested groups, text scaling applied once, and that a bad attribute still leaves a root view.
 */
package app.xmlview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.auto.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import start.Screen;

/** Views built from layout text at run time. */
@RunWith(RobolectricTestRunner.class)
public class XmlLayoutInflaterTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** A host program's activity that runs a layout file: drawables lie beside it. */
    public static class RunActivity extends Activity {
        public String objfilepath;
    }

    /**
     * Pixel sizes let the asserts compare exact numbers, while the textSize in sp checks scaling.
     */
    static final String LAYOUT = "<LinearLayout xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
            + " android:layout_width=\"match_parent\" android:layout_height=\"wrap_content\" android:orientation=\"vertical\"\n"
            + " android:padding=\"10px\" android:background=\"#ffffff\">\n"
            + "  <TextView android:id=\"@+id/title\" android:layout_width=\"match_parent\" android:layout_height=\"40px\"\n"
            + "   android:layout_marginTop=\"6px\" android:text=\"Hello\" android:textSize=\"18sp\" android:textColor=\"#ff0000\"\n"
            + "   android:gravity=\"center_vertical|right\" android:tag=\"greeting\"/>\n"
            + "  <LinearLayout android:orientation=\"horizontal\">\n"
            + "    <Button android:text=\"OK\" android:layout_width=\"0px\" android:layout_height=\"wrap_content\" android:layout_weight=\"1\"/>\n"
            + "    <EditText android:hint=\"name\" android:visibility=\"gone\"/>\n"
            + "  </LinearLayout>\n"
            + "  <ImageView android:id=\"@+id/icon\" android:src=\"@drawable/bg.png\"/>\n"
            + "</LinearLayout>";

    @Test
    public void buildsTheViewsOfALayoutText() throws Exception {
        RunActivity activity = Robolectric.buildActivity(RunActivity.class).setup().get();
        File layout = temp.newFile("main.xml");
        activity.objfilepath = layout.getPath();
        File image = new File(temp.getRoot(), "main_xml/drawable/bg_png");
        image.getParentFile().mkdirs();
        Files.copy(new File("src/main/res/drawable/empty_icon.png").toPath(), image.toPath());

        // Neither of the two nulls is needed when inflating plain layout text.
        LinearLayout root = (LinearLayout) XmlLayoutInflater.withActivity(activity).inflate(LAYOUT, null, null).getRootView();
        assertEquals(LinearLayout.VERTICAL, root.getOrientation());
        // A px value is used as is, so a padding of 10px becomes 10.
        assertEquals(10, root.getPaddingLeft());
        assertEquals(Color.WHITE, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(3, root.getChildCount());

        TextView title = (TextView) root.getChildAt(0);
        assertEquals("Hello", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        // 18sp is converted with the activity's display metrics, the same way the platform
        // converts it.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, activity.getResources().getDisplayMetrics()), title.getTextSize(), 0.5f);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, title.getGravity());
        assertEquals(40, title.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, title.getLayoutParams().width);
        assertEquals(6, ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).topMargin);
        // The id is kept as a tag in the "@id/title" form, without the plus sign, and the plain
        // tag attribute stays the view's ordinary tag.
        assertEquals("@id/title", title.getTag(R.id.tag_id));
        assertEquals("greeting", title.getTag());
        assertEquals(title, root.findViewWithTag("greeting"));

        LinearLayout row = (LinearLayout) root.getChildAt(1);
        Button ok = (Button) row.getChildAt(0);
        assertEquals("OK", ok.getText().toString());
        // layout_weight ends up in the LinearLayout params of the row.
        assertEquals(1f, ((LinearLayout.LayoutParams) ok.getLayoutParams()).weight, 0f);
        assertEquals(View.GONE, row.getChildAt(1).getVisibility());
        assertEquals("name", ((EditText) row.getChildAt(1)).getHint().toString());

        Screen.idle();
        // The image loads later, so the test polls up to 50 times at 100 ms, about five seconds,
        // before asserting.
        for (int i = 0; i < 50 && ((ImageView) root.getChildAt(2)).getDrawable() == null; i++) {
            Thread.sleep(100);
            Screen.idle();
        }
        assertNotNull(((ImageView) root.getChildAt(2)).getDrawable());
    }

    static final String NESTED = "<LinearLayout xmlns:android=\"http://schemas.android.com/apk/res/android\" android:orientation=\"vertical\">\n"
            + "  <TextView android:text=\"a\" android:textSize=\"18sp\" android:layout_gravity=\"right\" android:maxLines=\"2\"/>\n"
            + "  <LinearLayout android:layout_width=\"200px\" android:layout_height=\"50px\" android:layout_marginTop=\"7px\">\n"
            + "    <Button android:text=\"1\" android:layout_weight=\"1\" android:textSize=\"14px\"/>\n"
            + "    <Button android:text=\"2\" android:layout_weight=\"2\"/>\n"
            + "  </LinearLayout>\n"
            + "</LinearLayout>";

    static LinearLayout nested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return (LinearLayout) XmlLayoutInflater.withActivity(activity).inflate(NESTED, null, null).getRootView();
    }

    /**
     * At xhdpi the density is 2, yet the px sizes and the margin must stay unscaled.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void aNestedGroupKeepsItsSizeMarginAndWeights() {
        LinearLayout row = (LinearLayout) nested().getChildAt(1);
        assertEquals(200, row.getLayoutParams().width);
        assertEquals(50, row.getLayoutParams().height);
        assertEquals(7, ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).topMargin);
        assertEquals(1f, ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight, 0f);
        assertEquals(2f, ((LinearLayout.LayoutParams) row.getChildAt(1).getLayoutParams()).weight, 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textSizesAreScaledOnce() {
        LinearLayout root = nested();
        // 18sp at xhdpi is 36 pixels, and 14px stays 14, so each size is converted exactly once.
        assertEquals(36f, ((TextView) root.getChildAt(0)).getTextSize(), 0.5f);
        assertEquals(14f, ((TextView) ((LinearLayout) root.getChildAt(1)).getChildAt(0)).getTextSize(), 0.5f);
    }

    @Test
    public void layoutGravityGoesToTheLayoutParams() {
        // layout_gravity is stored in the layout params' gravity, not in the view's own gravity.
        assertEquals(Gravity.RIGHT, ((LinearLayout.LayoutParams) nested().getChildAt(0).getLayoutParams()).gravity);
    }

    @Test
    public void maxLinesIsApplied() {
        assertEquals(2, ((TextView) nested().getChildAt(0)).getMaxLines());
    }

    /** A host program's activity whose layout file is not chosen yet. */
    public static class ViewActivity extends Activity {
        private String objfilepath;
    }

    @Test
    public void plainViewsListsReferencesAndScaleTypesKeepTheLayoutWhole() {
        ViewActivity activity = Robolectric.buildActivity(ViewActivity.class).setup().get();
        LinearLayout root = (LinearLayout) XmlLayoutInflater.withActivity(activity).inflate(
                "<LinearLayout xmlns:android=\"http://schemas.android.com/apk/res/android\" android:orientation=\"vertical\">\n"
                + "  <LinearLayout>\n"
                + "    <ListView android:padding=\"@dimen/gap\"></ListView>\n"
                + "    <TextView android:text=\"after\" android:textSize=\"@dimen/big\" android:layout_margin=\"@dimen/gap\"/>\n"
                + "  </LinearLayout>\n"
                + "  <View android:background=\"@drawable/bg.png\"/>\n"
                + "  <ImageView android:scaleType=\"fitXY\"/>\n"
                + "</LinearLayout>", null, null).getRootView();
        LinearLayout group = (LinearLayout) root.getChildAt(0);
        // An empty ListView and the @dimen references must not stop the next sibling from being
        // built.
        assertEquals(2, group.getChildCount());
        assertEquals("after", ((TextView) group.getChildAt(1)).getText().toString());
        // A View with a drawable background stays a plain View, not a subclass.
        assertEquals(View.class, root.getChildAt(1).getClass());
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) root.getChildAt(2)).getScaleType());
    }

    @Test
    public void aBrokenLayoutKeepsWhatWasBuilt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XmlLayoutInflater inflater = XmlLayoutInflater.withActivity(activity)
                .inflate("<LinearLayout><TextView android:textSize=\"big\"/></LinearLayout>", null, null);
        assertTrue(inflater.getRootView() instanceof LinearLayout);
    }
}
