/*
 * FrameLayout that shows one view per MapAdapter row, stacked as FrameLayout stacks children.
 * refresh discards every child and asks the adapter for new views without reusing old ones. Edits
 * made through getAdapter show only after refresh is called, while setAdapter refreshes at once.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.auto.runner.base.MapAdapter;

public class MapGroup extends FrameLayout {


    public MapGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        adapter = new MapAdapter(context);

        this.context = context;
    }

    Context context;


    MapAdapter adapter;


    /** Shows a view of the adapter for each of its rows. */
    public void refresh() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    public MapAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MapAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }
}
