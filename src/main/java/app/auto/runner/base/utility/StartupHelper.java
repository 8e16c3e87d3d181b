/*
 * init takes a Context and has an empty body, so calling it has no effect.
 */
package app.auto.runner.base.utility;

import android.content.Context;

public class StartupHelper {
    public static void init(Context context) {
    }
}
