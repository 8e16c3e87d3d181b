/*
 * A LinearLayout whose first child stays visible and whose other children are shown or hidden
 * together by expand and collapse.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row that always shows its first child and its other children only while expanded.
 */
public class ExpandableView extends LinearLayout {

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expand() {
        showDetails(VISIBLE);
    }

    public void collapse() {
        showDetails(GONE);
    }

    private void showDetails(int visibility) {
        // Starts at index 1 so child 0 is never touched. With one child or none, both calls do
        // nothing. GONE also frees the layout space.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
