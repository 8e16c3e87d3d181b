/*
 * Holds one static helper inside a nested interface; it needs no implementing class.
 */
package app.auto.runner.base.utility;

public class PermissionUtil {
    public interface PermissionCallback {
        /** The text of a list item that a search matches against. */
        static String toSearchText(String text) {
            return text == null ? "" : text;
        }
    }
}
