/*
 * Writes settings as text into one named preferences file through SPrefUtil, using the caller's
 * Context.
 */
package app.settings;

import android.content.Context;

import app.auto.runner.base.SPrefUtil;

/**
 * The app's settings, kept in the preferences file "settings".
 */
public class SettingsStore {
    public static final String FILE = "settings";

    public static void putString(Context context, String key, String value) {
        // Needs no SPrefUtil.iniContext call, since the Context is passed through.
        SPrefUtil.putValue(context, FILE, key, value);
    }
}
