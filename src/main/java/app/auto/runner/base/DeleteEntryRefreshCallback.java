package app.auto.runner.base;

import app.auto.runner.base.intf.FunCallback;

class DeleteEntryRefreshCallback extends FunCallback {
    final DeleteEntryClickListener listener;

    DeleteEntryRefreshCallback(DeleteEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallback(Object messageText, Object editText) {
        super.onCallback(messageText, editText);
        // Refreshes the list after the editor's primary action.
        listener.adapter.pop.adapter.notifyDataSetChanged();
    }
}
