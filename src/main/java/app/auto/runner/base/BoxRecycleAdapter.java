package app.auto.runner.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BoxRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Identified by row and column in equals and hashCode.
     */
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
            Class classO = o.getClass();
            // ItemBinding is abstract, so getClass() is always a subclass and never equals
            // ItemBinding.class. An instance equals only itself.
            if (ItemBinding.class != classO) {
                return false;
            }

            ItemBinding i_ = (ItemBinding) o;
            if (row != i_.row) {
                return false;
            }
            if (column != i_.column) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Row 1, column 2 gives (31 + 1) * 31 + 2 = 994.
            int hash = 31;
            hash = (hash + (int) row) * 31;
            hash = hash + (int) column;
            return hash;
        }

        public int getRow() {
            return row;
        }
    }
}
