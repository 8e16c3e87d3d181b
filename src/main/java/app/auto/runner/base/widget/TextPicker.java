/*
 * Shows a dialog with one editable text field, prefilled from text, and hands the entered string
 * back through callbacks. The chained setters must run before show, which reads their values. When
 * acceptedChars is non-empty, a key listener limits typing to those characters. Confirming passes
 * the field's current text to the confirm callback. Cancelling runs the optional cancel callback,
 * then dismisses the dialog and clears the field that holds it.
 */
package app.auto.runner.base.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.DialogUtil;
import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

public class TextPicker extends AndroidInstance {
    /**
     * Set by each show and cleared on cancel; the confirm listener looks up the text field through
     * it.
     */
    Dialog dialog;

    public String text;

    String acceptedChars = "";
    public TextPicker setAcceptedChars(String acceptedChars){
        this.acceptedChars = acceptedChars;
        return this;
    }

    public TextPicker setText(String text){
        // Null becomes an empty string, so show never puts null into the field.
        if (text == null)
            text = "";
        this.text = text;
        return this;
    }
    public void show(final FunCallback confirmCallback, final FunCallback cancelCallback){

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.auto_string_item_edit, null);
        ((TextView) contentView.findViewById(R.id.name)).setText(this.text==null?"":this.text);
        // An empty string keeps the field's own key listener in place.
        if (!TextUtils.isEmpty(acceptedChars)) {
            ((EditText) contentView.findViewById(R.id.name)).setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    // Read at key time, so the filter uses whatever acceptedChars held when show
                    // built the listener, since the field is captured by reference.
                    return acceptedChars.toCharArray();
                }
                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_TEXT;
                }
            });
        }

        dialog = DialogUtil.createDialog(contentView, contentView, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = ((TextView) TextPicker.this.dialog.findViewById(R.id.name)).getText().toString();
                // The confirm callback is called without a null check, so show needs a non-null
                // one.
                confirmCallback.onCallback(text, null);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelCallback != null) {
                    cancelCallback.onCallback(null, null);
                }
                TextPicker.this.dialog.dismiss();
                TextPicker.this.dialog = null;
            }
        });

        dialog.show();
    }
}
