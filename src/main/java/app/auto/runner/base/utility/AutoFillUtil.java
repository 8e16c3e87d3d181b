/*
 * Reads the primary clipboard clip through the system ClipboardManager and returns the first
 * item's text. Every missing case gives "", never null.
 */
package app.auto.runner.base.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.auto.AndroidInstance;

public class AutoFillUtil {
    /** Gives the text that a form field is filled with: the clipboard's text, or "". */
    public static class FillProvider extends AndroidInstance {
        public String getFillText() {
            // Needs the Context set by AndroidInstance.get.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            // No clip, an empty clip, or a first item without text, such as one holding only a URI
            // or an intent, all give "". Later items are ignored.
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return "";
            }
            return clip.getItemAt(0).getText().toString();
        }
    }
}
