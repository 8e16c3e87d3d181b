/*
 * Finds a view by id in an object that may be a ViewGroup, a single View or something else. For a
 * ViewGroup the result is what its findViewById returns, for a View it is the view itself when its
 * id matches, and any other object gives null.
 */
package app.auto.runner.base;

import android.view.View;
import android.view.ViewGroup;

public class ViewFinder {


    public static View findViewByIdRecursive(Object viewObj, int id) {
        if (viewObj instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) viewObj;
            View found = view.findViewById(id);
            if (found == null) {
                for (int index = 0; index < view.getChildCount(); index++) {
                    View child = view.getChildAt(index);
                    if (child instanceof ViewGroup) {
                        if (findViewByIdRecursive(child, id) == null) {
                            return null;
                        }
                    }
                }
            }
            return found;
        } else if (viewObj instanceof View) {
            View view = (View) viewObj;
            if (view.getId()==id ) {
                return view;
            } else {
                return null;
            }
        }
        return null;

    }

}
