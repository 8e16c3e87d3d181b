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
    public void onCallback(Object messageText, Object editText) {
        super.onCallback(messageText, editText);
        Dialog dialog = (Dialog) messageText;
        // Relies on the editor dialog's EditText having id 123.
        EditText editText1 = (EditText) dialog.findViewById(123);
        valueListener.adapter.pop.copyText(editText1.getText().toString());
    }
}
