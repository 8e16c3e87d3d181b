/*
 * Redraws the pop's list from the current level's data; both arguments are only handed to super.
 */
package app.auto.runner.base;

import app.auto.runner.base.intf.FunCallback;

class DeleteEntryRefreshCallback extends FunCallback {
    final DeleteEntryClickListener listener;

    DeleteEntryRefreshCallback(DeleteEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallback(Object dialog, Object editText) {
        super.onCallback(dialog, editText);
        listener.adapter.pop.adapter.notifyDataSetChanged();
    }
}
