/*
 * Reapplies a stored screen orientation to an activity, but only when one has been set and the
 * activity currently requests a different one.
 */
package app.auto.runner.base.utility;

import android.app.Activity;

public class OrientationUtil {

	public static Integer lockedOrientation;

	public static void lockOrientation(Activity activity) {
		// Null means nothing is locked, and the activity is left alone.
		if (lockedOrientation != null) {
			if (activity.getRequestedOrientation() != lockedOrientation) {
				activity.setRequestedOrientation(lockedOrientation);
			}
		}
	}
}
