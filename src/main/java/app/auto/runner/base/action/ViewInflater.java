/*
 * Inflates layouts from the Context given to the constructor and sets plain string tags on views.
 * bindRunTag and bindTag do the same thing: each replaces the view's tag with the given string.
 */
package app.auto.runner.base.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts for the activities and adapters of the library, and binds the tags of views
 * built at run time so that findViewWithTag finds them.
 */
public class ViewInflater {
    private final Context context;

    public ViewInflater(Context context) {
        this.context = context;
    }

    public View inflate(int layoutId, ViewGroup root) {
        // With a non-null root, LayoutInflater attaches the new view to root and returns root, not
        // the inflated view.
        return LayoutInflater.from(context).inflate(layoutId, root);
    }

    public static void bindTag(View view, String tag, Context context) {
        // Overwrites any earlier plain tag on the view; keyed tags set with setTag(int, Object)
        // are unaffected.
        view.setTag(tag);
    }

    public static void bindRunTag(View view, String tag, Context context) {
        bindTag(view, tag, context);
    }
}
