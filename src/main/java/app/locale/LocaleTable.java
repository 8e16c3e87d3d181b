/*
 * Maps a position in the language list to its Locale.
 */
package app.locale;

import java.util.Locale;

/**
 * The languages the app offers, in the order of its language list: English, 简体中文, 繁體中文.
 */
public class LocaleTable {
    private static final Locale[] LOCALES = {Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE};

    public static Locale localeAt(int index) {
        // Only indexes 0 to 2 are valid; any other throws ArrayIndexOutOfBoundsException.
        return LOCALES[index];
    }
}
