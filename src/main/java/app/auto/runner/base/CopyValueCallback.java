/*
 * Dialog callback that copies the text of the EditText with id 123 in the given dialog to the
 * clipboard, through the pop behind the edit listener's adapter.
 */
package app.auto.runner.base;

import android.app.Dialog;
import android.widget.EditText;

import app.auto.runner.base.intf.FunCallback;

class CopyValueCallback extends FunCallback {
    final EditValueClickListener valueListener;
    CopyValueCallback(EditValueClickListener valueListener) {
        this.valueListener = valueListener;
    }
    @Override
    public void onCallback(Object dialog, Object editText) {
        super.onCallback(dialog, editText);
        // The first argument must be a Dialog holding a view with id 123, or the cast or getText
        // fails.
        EditText valueText = ((Dialog) dialog).findViewById(123);
        valueListener.adapter.pop.copyText(valueText.getText().toString());
    }
}
