/*
 * When its message arrives, shows a cancelable AlertDialog with the stored text and a single OK
 * button in the negative slot; tapping it runs the optional callback with a null argument and then
 * closes the dialog. It leaves ShareAlert's static dialog slots untouched.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import app.auto.runner.base.intf.FunCallback;

class MessageDialogHandler implements Handler.Callback {
    final Activity activity;
    final String text;
    final FunCallback callback;

    MessageDialogHandler(Activity activity, String text, FunCallback callback) {
        this.activity = activity;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        new AlertDialog.Builder(activity).setMessage(text)
                .setCancelable(true).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.simpleRun(null);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                }).create().show();
        return false;
    }
}
