/*
 * RecyclerView that shows either its own list or a separate empty view, depending on whether its
 * adapter has items. setAdapter moves one data observer from the old adapter to the new one. That
 * observer, setAdapter and setEmptyView each call updateEmptyState, which makes exactly one of the
 * two views visible. A nested click listener passes clicks on to a callback with null arguments.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.intf.FunCallback;

/**
 * 带有空视图布局的RecyclerView
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Handles only full changes, insertions and removals, because item-range changes and moves
     * leave the item count unchanged.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() { updateEmptyState(); }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int fromPosition, int toPosition) {
            updateEmptyState();
        }
    };

    private void updateEmptyState() {
        // Does nothing until both an empty view and an adapter are set; calling setEmptyView first
        // takes effect on the later setAdapter.
        if (emptyView != null && this.getAdapter() != null) {
            // With 0 items, the empty view becomes VISIBLE and the list GONE; with 3 items, the
            // empty view is GONE and the list VISIBLE.
            boolean emptyViewVisible = this.getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregisters from the old adapter so it stops updating this view, and so setting the same
        // adapter again leaves only one registration.
        RecyclerView.Adapter currentAdapter = this.getAdapter();
        if (null != currentAdapter) {
            currentAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (null != adapter) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Registration alone triggers no callback, so the current item count is checked right
        // away.
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    // 点击空View执行事件
    static class EmptyViewClicker implements View.OnClickListener {
        final FunCallback callback;

        EmptyViewClicker(EmptyRecyclerView emptyRecyclerView, FunCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            // With a null callback, clicks are ignored.
            if (callback != null) {
                callback.onCallback(null, null);
            }
        }
    }
}
