/*
 * Records the screen size and density once, then replaces the density with one scaled from Cfg's
 * configured dimensions and writes it into the context's display metrics. init must be given an
 * Activity, because the size is read through its window manager. Later calls skip the measuring
 * and only rewrite the metrics when they no longer hold the scaled dpi.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import app.auto.AndroidInstance;

public class ScreenSchema extends AndroidInstance {

	public static int screenDpi;

	public static int screenHeight;

	public static int screenWidth;

	public static float density;

	private static boolean initialized;

	public static float getDensity() {
		return density;
	}

	public static void init(final Context context) {
		initDisplay(context);
	}

	private static void initDisplay(Context context) {
		if (!initialized) {
			initialized = true;
			screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay()
					.getWidth();
			screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay()
					.getHeight();
			screenDpi = context.getResources().getDisplayMetrics().densityDpi;
			density = context.getResources().getDisplayMetrics().density;

			// Scale the configured dpi by the ratio of this screen's diagonal to the configured one
			float width = Cfg.baseWidth
					* (float) (Math.sqrt((float) (screenWidth * screenWidth
							+ screenHeight * screenHeight))
							/ Math.sqrt((float) (Cfg.maxHeight
									* Cfg.maxHeight + Cfg.baseHeight
									* Cfg.baseHeight)));
			screenDpi = (int) width;
			// The density is the scaled dpi over the 160 dpi baseline, so 320 dpi gives 2.0.
			density = width / DisplayMetrics.DENSITY_DEFAULT;
		}
		// This runs on every call, not just the first, so any context passed later gets the scaled
		// values too.
		if (context.getResources().getDisplayMetrics().densityDpi != screenDpi) {
			context.getResources().getDisplayMetrics().densityDpi = screenDpi;
			context.getResources().getDisplayMetrics().density = density;
		}
	}
}
