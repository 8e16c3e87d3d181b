/*
 * Removes the typed key from the current map and redraws the pop's list. For a container row, this
 * drops the whole nested map or list under that key.
 */
package app.auto.runner.base;

import android.widget.EditText;

import app.auto.runner.base.intf.FunCallback;

import java.util.Map;

class EditKeyDeleteCallback extends FunCallback {
    final EditKeyClickListener keyListener;
    EditKeyDeleteCallback(EditKeyClickListener keyListener) {
        this.keyListener = keyListener;
    }
    @Override
    public void onCallback(Object dialog, Object editText) {
        super.onCallback(dialog, editText);
        // getCurrentJson must be a Map here, which holds for any keyed row; an absent key leaves
        // the map unchanged.
        Map map = (Map) keyListener.adapter.pop.getCurrentJson();
        String key = ((EditText) editText).getText().toString();
        map.remove(key);
        keyListener.adapter.pop.adapter.notifyDataSetChanged();
    }
}
