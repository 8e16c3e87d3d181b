/*
 * Redraws the pop's list from the current level's data; it reads nothing from its arguments beyond
 * handing them to super.
 */
package app.auto.runner.base;

import app.auto.runner.base.intf.FunCallback;

class EditKeyRefreshCallback extends FunCallback {
    final EditKeyClickListener keyListener;
    EditKeyRefreshCallback(EditKeyClickListener keyListener) {
        this.keyListener = keyListener;
    }
    @Override
    public void onCallback(Object dialog, Object editText) {
        super.onCallback(dialog, editText);
        keyListener.adapter.pop.adapter.notifyDataSetChanged();
    }
}
