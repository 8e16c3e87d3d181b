/*
 * Switches the app's Resources to a locale and also resets the display density from ScreenSchema,
 * then pushes both through updateConfiguration. setLanguage maps three display names to locales.
 * Any other string changes nothing, and a null string throws.
 */
package app.auto.runner.base.utility;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.auto.AndroidInstance;

import java.util.Locale;

public class LocaleSwitcher extends AndroidInstance {
    public void applyLocale(final Locale locale) {
        final Resources resources = getContext().getResources();
        final Configuration configuration = resources.getConfiguration();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        // Mutates the Configuration object held by these Resources in place before it is applied.
        configuration.locale = locale;
        // Density and dpi are overwritten on every locale change, not just the locale.
        dm.density = ScreenSchema.getDensity();
        dm.densityDpi = ScreenSchema.screenDpi;
        resources.updateConfiguration(configuration, dm);
    }

    public void setLanguage(String language) {
        if (language.equals("English")) {
            applyLocale(Locale.ENGLISH);
        } else if (language.equals("简体中文")) {
            applyLocale(Locale.SIMPLIFIED_CHINESE);
        } else if (language.equals("繁體中文")) {
            applyLocale(Locale.TRADITIONAL_CHINESE);
        }
    }
}
