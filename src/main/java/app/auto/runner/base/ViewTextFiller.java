/*
 * Sets text only on TextViews and their subclasses, such as Button or EditText; other views and
 * null are skipped.
 */
package app.auto.runner.base;

import android.view.View;
import android.widget.TextView;

import app.auto.AndroidInstance;

/**
 * Puts text into a view that shows text; other views are left as they are.
 */
public class ViewTextFiller extends AndroidInstance {
    public void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
