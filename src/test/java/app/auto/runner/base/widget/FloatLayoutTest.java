/*
 * Robolectric tests for FloatLayout's token chips and row layout. The tests check that clicking a
 * token toggles a Boolean tag, including in single-choice mode, and that addFirstItem puts
 * type-coded tokens in front. They also check that wrapped rows are measured with their margins.
 */
package app.auto.runner.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melbevo.auto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FloatLayoutTest {

    @Test
    public void aTokenTogglesWithoutAnUnselectedBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setItems returns the layout and adds one child view per item.
        FloatLayout layout = new FloatLayout(activity).setItems(new ArrayList<>(Arrays.asList("new A()", " ; ")));
        View token = layout.getChildAt(0);
        token.performClick();
        assertEquals(Boolean.TRUE, token.getTag());
        token.performClick();
        assertEquals(Boolean.FALSE, token.getTag());
        layout.singleChoice = true;
        // With singleChoice on, a click turns the token back on, and its tag becomes TRUE again.
        token.performClick();
        assertEquals(Boolean.TRUE, token.getTag());
    }

    @Test
    public void rowsAreMeasuredWithTheirMarginsAndFirstItemsKeepTheirCodes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatLayout layout = new FloatLayout(activity).setItems(new ArrayList<>(Arrays.asList("first token", "second token", "third token", " ; ")));
        // Each addFirstItem puts its item at the front, so the item added last sits at index 0.
        layout.addFirstItem("= ", "TYPE_OPTEQUAL");
        layout.addFirstItem("x ", "TYPE_VARNAME");
        assertEquals("TYPE_VARNAME", layout.getChildAt(0).getTag(R.id.TXT_TYPE));
        assertEquals("TYPE_OPTEQUAL", layout.getChildAt(1).getTag(R.id.TXT_TYPE));

        // A 200-pixel limit forces the four tokens onto more than one row, so the last token
        // starts below the top.
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 200, layout.getMeasuredHeight());
        View last = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(last.getTop() > 0);
        // The measured height includes the last row's bottom margin.
        assertEquals(last.getBottom() + ((ViewGroup.MarginLayoutParams) last.getLayoutParams()).bottomMargin, layout.getMeasuredHeight());
    }
}
