/*
 * Switches the app's language at runtime. For a non-negative index, setLocale takes a Locale from
 * LocaleTable, saves it under KEY_LOCALE and applies it to the Context's Resources. For a negative
 * index, it reapplies Locale.getDefault() and saves nothing. Both paths change the Configuration
 * object returned by the Resources in place, then push it back with updateConfiguration.
 */
package app.locale;

import app.settings.SettingsStore;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 应用内切换语言
 */
public class AppLocale {

    /**
     * index >= 0 时切换到对应的语言，否则恢复为系统默认语言
     * */
    public static void setLocale(Context context, int index) {
        // With index 0, the Locale comes from LocaleTable and is persisted. With index -1, storage
        // is skipped, so any earlier KEY_LOCALE value stays as it was.
        if (index >= 0) {
            Locale locale = LocaleTable.localeAt(index);
            applyLocale(context, locale);
        }
        else {
            resetToSystemLocale(context);
        }
    }

    private static void resetToSystemLocale(Context context) {
        // 先获取以前的configuration

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        // 更新locale
        configuration.setLocale(Locale.getDefault());

        //利用configuration创建context
        context.createConfigurationContext(configuration);

        //更新资源的configuration
        resources.updateConfiguration(configuration, dm);
    }

    private static void applyLocale(Context context, Locale locale) {
        saveAndApplyLocale(context, locale, false);
    }

    /**
     * 语言或国家有变化时更新资源的locale
     * */
    @SuppressWarnings("deprecation")
    private static void updateResourcesLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Reads the deprecated locale field, which is why the warning is suppressed. The check
        // below ignores variant and script, so two locales that differ only there cause no update.
        Locale old = config.locale;
        /*
         * 只比较语言和国家
         * */
        if (!equalCharSequences(old.getLanguage(), locale.getLanguage()) || !equalCharSequences(old.getCountry(), locale.getCountry())) {
            //获取当前应用的dm
            DisplayMetrics dm = resources.getDisplayMetrics();
            //更新locale
            config.setLocale(locale);
            //利用configuration创建context
            context.createConfigurationContext(config);
            //更新资源的configuration
            resources.updateConfiguration(config, dm);
        }
    }

    /**
     * Compares by content after a reference check. Both null counts as equal and one null as
     * unequal. Lengths must match first, then two Strings use String.equals and other types are
     * compared char by char.
     */
    private static boolean equalCharSequences(CharSequence text, CharSequence charSequence) {
        if (text == charSequence) return true;
        if (text == null || charSequence == null) return false;
        int i, length = text.length();

        if (length == charSequence.length()) {
            if ((text instanceof String) && (charSequence instanceof String)) return text.equals(charSequence);
            for (i = 0; i < length; i++)
                if (text.charAt(i) != charSequence.charAt(i)) return false;
            return true;
        }
        return false;
    }

    private static void saveAndApplyLocale(Context context, Locale locale, boolean followSystem) {
        if (followSystem) {
            SettingsStore.putString(context, "KEY_LOCALE", "VALUE_FOLLOW_SYSTEM");
        }
        else {
            // Saved as language$country. For example, a Chinese locale for China becomes "zh$CN",
            // and a locale with an empty country gives "en$".
            SettingsStore.putString(context, "KEY_LOCALE", locale.getLanguage() + "$" + locale.getCountry());
        }
        updateResourcesLocale(context, locale);
    }
}
