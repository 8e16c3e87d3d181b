/*
 * Robolectric tests for switching the app's locale and for the screen schema's metrics. The tests
 * check that setLocale changes the resource configuration and saves the choice as language$country
 * in the settings file. They also check that ScreenSchema's dpi and density follow the display
 * diagonal, and that LocaleSwitcher accepts only language names it knows.
 */
package app.locale;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.auto.AndroidInstance;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.utility.Cfg;
import app.auto.runner.base.utility.LocaleSwitcher;
import app.auto.runner.base.utility.ScreenSchema;
import app.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Switching the locale, and the screen schema's metrics. */
@RunWith(RobolectricTestRunner.class)
public class AppLocaleTest {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void setLocaleSwitchesAndSavesTheLocale() {
        AppLocale.setLocale(host, 1);
        assertEquals(Locale.SIMPLIFIED_CHINESE, host.getResources().getConfiguration().locale);
        // Simplified Chinese is saved as "zh$CN", the language and the country joined by $.
        assertEquals("zh$CN", SPrefUtil.getValue(SettingsStore.FILE, "KEY_LOCALE", String.class));
        AppLocale.setLocale(host, 0);
        // English has no country, so the part after $ is empty.
        assertEquals("en$", SPrefUtil.getValue(SettingsStore.FILE, "KEY_LOCALE", String.class));
        // Index -1 gives the system default locale and leaves the saved value unchanged.
        AppLocale.setLocale(host, -1);
        assertEquals(Locale.getDefault(), host.getResources().getConfiguration().locale);
        assertEquals("en$", SPrefUtil.getValue(SettingsStore.FILE, "KEY_LOCALE", String.class));
    }

    @Test
    public void theScreenSchemaScalesTheDpiAndTheSwitcherTakesNamedLanguages() {
        ScreenSchema.init(host);
        int width = host.getWindowManager().getDefaultDisplay().getWidth();
        int height = host.getWindowManager().getDefaultDisplay().getHeight();
        // The expected dpi is baseWidth scaled by the display diagonal over the base diagonal; the
        // tolerance of 1 allows for integer rounding.
        int dpi = (int) (Cfg.baseWidth * (float) Math.sqrt(width * width + height * height)
                / (float) Math.sqrt(Cfg.maxHeight * Cfg.maxHeight + Cfg.baseHeight * Cfg.baseHeight));
        assertEquals(dpi, ScreenSchema.screenDpi, 1);
        // The density is the dpi over 160, the baseline density.
        assertEquals(ScreenSchema.screenDpi / 160f, ScreenSchema.getDensity(), 0.01f);

        AndroidInstance.get(LocaleSwitcher.class, host).setLanguage("繁體中文");
        assertEquals(Locale.TRADITIONAL_CHINESE, host.getResources().getConfiguration().locale);
        // An unknown language name leaves the previous locale in place.
        AndroidInstance.get(LocaleSwitcher.class, host).setLanguage("Deutsch");
        assertEquals(Locale.TRADITIONAL_CHINESE, host.getResources().getConfiguration().locale);
    }
}
