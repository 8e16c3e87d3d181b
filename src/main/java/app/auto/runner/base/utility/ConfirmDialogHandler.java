/*
 * Shows a cancelable yes/no AlertDialog with the stored text on the stored activity when the
 * owning Handler delivers a message. The dialog is built inside handleMessage, so the Handler's
 * looper decides which thread creates it. Each button runs its own optional callback with a null
 * argument.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import app.auto.runner.base.intf.FunCallback;

class ConfirmDialogHandler implements Handler.Callback {
    final String text;
    final Activity activity;
    final FunCallback negativeCallback;
    final FunCallback positiveCallback;

    ConfirmDialogHandler(Activity activity, String text, FunCallback negativeCallback, FunCallback positiveCallback) {
        this.activity = activity;
        this.text = text;
        this.negativeCallback = negativeCallback;
        this.positiveCallback = positiveCallback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        new AlertDialog.Builder(activity).setMessage(text)
                .setCancelable(true)
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback runs before the dialog closes, and a null callback only
                        // closes it.
                        if (negativeCallback != null) negativeCallback.simpleRun(null);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positiveCallback != null) positiveCallback.simpleRun(null);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                }).create().show();
        // Returning false lets the owning Handler's own handleMessage run as well.
        return false;
    }
}
