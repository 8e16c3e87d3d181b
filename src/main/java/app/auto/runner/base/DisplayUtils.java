/*
 * Converts dp and sp sizes to pixels and reads the screen width, all from the system Resources
 * display metrics, so no app context is needed.
 */
package app.auto.runner.base;

import android.content.res.Resources;
import android.util.TypedValue;

public class DisplayUtils {
    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(float dp) {
        // The result is dp times the display density; for example, 10 dp at density 2.0 gives 20.0
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float sp2px(float sp) {
        // Uses the scaled density, which includes the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dipToPx(float dipValue) {
        // Gives the same result as dp2px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics());
    }
}
