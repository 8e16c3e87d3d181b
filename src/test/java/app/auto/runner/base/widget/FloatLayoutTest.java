package app.auto.runner.base.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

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
        FloatLayout layout = new FloatLayout(activity).setItems(new ArrayList<>(Arrays.asList("new A()", " ; ")));
        View token = layout.getChildAt(0);
        token.performClick();
        assertEquals(Boolean.TRUE, token.getTag());
        token.performClick();
        assertEquals(Boolean.FALSE, token.getTag());
        layout.singleChoice = true;
        token.performClick();
        assertEquals(Boolean.TRUE, token.getTag());
    }
}
