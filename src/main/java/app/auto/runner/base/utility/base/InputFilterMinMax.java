/*
 * Accepts an edit only when the current text with the typed characters appended parses as an
 * integer inside the bounds. A rejected or non-numeric edit is replaced by an empty string, so
 * nothing is inserted. Edits that don't fit int, such as "99999999999", hit the parse failure and
 * are dropped too.
 */
package app.auto.runner.base.utility.base;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    String originalText = "";
    private int minValue;
    private int maxValue;

    public InputFilterMinMax(int min, int max) {
        this.minValue = min;
        this.maxValue = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }



    /**
     * The bounds may come in either order: isInRange(10, 1, 5) checks 1..10, just as isInRange(1,
     * 10, 5) does.
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            if (originalText.equals(dest.toString() + source)) {
                return source;
            }
            // When the combined text starts with "#", only the typed characters are parsed, and
            // they are kept if they fall in range.
            if (((dest.toString() + source.toString()).startsWith("#") && (source.length() > 0))) {

                int a = Integer.parseInt(source.toString());
                if (isInRange(minValue, maxValue, a))
                    return source;
            }
            // dest and source are joined as typed: dest "3" then source "4" gives 34, which fails
            // a 1..10 range.
            int input = Integer.parseInt(dest.toString() + source.toString());
            // Returning null keeps the typed characters unchanged; falling through returns the
            // empty string.
            if (isInRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }
}
