/*
 * Turns a value into display text: maps and collections become JSON text through JsonCodec, and
 * anything else becomes its string.
 */
package app.auto.runner.base.utility;

import app.auto.runner.base.JsonCodec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class ObjectFormatter {
    public static class Converter {
        /** A Map or a Collection as JSON text, anything else as its string. */
        public static String toText(Object value) {
            if (value instanceof Map) {
                return JsonCodec.Util.toJson((Map) value);
            }
            if (value instanceof Collection) {
                // Copied into an ArrayList so that sets and other collections can use the
                // List-based writer, in the collection's iteration order.
                return JsonCodec.Util.toJsonArray(new ArrayList((Collection) value));
            }
            // null becomes the text "null".
            return String.valueOf(value);
        }
    }
}
