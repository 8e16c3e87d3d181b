/*
 * Base for RecyclerView adapters whose item bindings carry a grid row and column. Subclasses
 * implement onBind, which receives the adapter, the item view, the position, a listener and the
 * item data.
 */
package app.auto.runner.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BoxRecycleAdapter extends RecyclerView.Adapter {
    public abstract static class ItemBinding {
        public int row;
        public int column;

        private BoxRecycleAdapter adapter;

        public BoxRecycleAdapter getAdapter() {

            return adapter;
        }

        public abstract void onBind(BoxRecycleAdapter adapter, View itemView, int position, ListenerBoxAdaptRecycle binder, Object data);

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (ItemBinding.class != o.getClass()) {
                return false;
            }

            ItemBinding other = (ItemBinding) o;
            // Equality compares only row and column; the adapter reference plays no part.
            if (row != other.row) {
                return false;
            }
            if (column != other.column) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash mixes row, then column: row 1 and column 2 give (31 + 1) * 31 + 2 = 994.
            int hash = 31;
            hash = (hash + row) * 31;
            hash = hash + column;
            return hash;
        }

        public int getRow() {
            return row;
        }
    }
}
