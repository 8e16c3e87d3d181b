/*
 * Stores and reads values as strings in SharedPreferences files opened in private mode. The
 * shortcut methods use the file "SPrefUtil" and the Context from iniContext, which must be called
 * first. The four-argument putValue takes its own Context.
 */
package app.auto.runner.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences as text. A key never written reads as "".
 */
public class SPrefUtil {
    private static final String DEFAULT_FILE = "SPrefUtil";
    private static Context context;

    public static void iniContext(Context ctx) {
        context = ctx;
    }

    private static SharedPreferences prefs(Context ctx, String file) {
        return ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static Object getValue(String key) {
        return getValue(DEFAULT_FILE, key, String.class);
    }

    public static Object getValue(String file, String key, Class type) {
        // type is not used: every read is getString with "" as the default, so callers must
        // convert the text themselves.
        return prefs(context, file).getString(key, "");
    }

    public static void putValue(String key, Object value) {
        putValue(context, DEFAULT_FILE, key, value);
    }

    public static void putValue(Context ctx, String file, String key, Object value) {
        // String.valueOf turns null into the text "null". apply() updates memory at once and
        // writes to disk in the background.
        prefs(ctx, file).edit().putString(key, String.valueOf(value)).apply();
    }
}
