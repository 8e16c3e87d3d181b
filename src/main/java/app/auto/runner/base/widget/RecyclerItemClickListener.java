package app.auto.runner.base.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no members; it only takes on the listener type named here. The working listener is
 * base.recycleview.RecyclerItemClickListener.
 */
public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
}
