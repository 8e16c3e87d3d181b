/*
 * Removes the key typed in the edit dialog from the current map, then redraws the pop's list.
 */
package app.auto.runner.base;

import android.widget.EditText;

import app.auto.runner.base.intf.FunCallback;

import java.util.Map;

class DeleteEntryKeyCallback extends FunCallback {
    final DeleteEntryClickListener listener;
    DeleteEntryKeyCallback(DeleteEntryClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onCallback(Object dialog, Object editText) {
        super.onCallback(dialog, editText);
        // The current level must be a Map, which holds whenever the row is a map entry. An absent
        // key changes nothing, but the list is still redrawn.
        Map map = (Map) listener.adapter.pop.getCurrentJson();
        String key = ((EditText) editText).getText().toString();
        map.remove(key);
        listener.adapter.pop.adapter.notifyDataSetChanged();
    }
}
