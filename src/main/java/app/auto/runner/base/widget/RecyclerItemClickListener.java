package app.auto.runner.base.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no members; it only takes on the listener type named here.
 */
public class RecyclerItemClickListener implements RecyclerView.l1l11l1111l11_2 {
}
