/*
 * Converts between dp and pixels using the screen density of a Context. initCtx must run before
 * the one-argument methods, or they throw NullPointerException.
 */
package app.auto.runner.base;

import android.content.Context;

/**
 * dp and px conversions with the display metrics of the context given to initCtx.
 */
public class DipUtil {
    private static Context context;

    public static void initCtx(Context ctx) {
        context = ctx;
    }

    public static int fromDip(float dip) {
        return fromDip(context, dip);
    }

    public static int fromDip(Context ctx, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
