/*
 * When its message arrives, replaces the dialog in ShareAlert.sharedDialog with a new cancelable
 * AlertDialog showing the text or, when the text is empty, the given view. A neutral button sends
 * the text as plain text through the system chooser, and a negative button with the given label
 * runs the negative callback's simpleRun with that callback's own parameter. It writes the same
 * static slot as ShareAlert.show and showShareDialog, so showing this dialog closes any dialog
 * those opened, and the reverse.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.auto.runner.base.v7tool.DialogUtilv7;
import app.auto.runner.base.intf.FunCallback;

class ShareDialogHandler implements Handler.Callback {
    final Activity activity;
    final String text;
    final View view;
    final String negativeText;
    final FunCallback negativeCallback;

    ShareDialogHandler(Activity activity, String text, View view, String negativeText, FunCallback negativeCallback) {
        this.activity = activity;
        this.text = text;
        this.view = view;
        this.negativeText = negativeText;
        this.negativeCallback = negativeCallback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The old shared dialog is closed and the slot cleared before the new one is built.
        if (ShareAlert.sharedDialog != null) {
            ShareAlert.sharedDialog.cancel();
            ShareAlert.sharedDialog.dismiss();
            ShareAlert.sharedDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(text)) builder.setMessage(text);
        else if (view != null) builder.setView(view);
        ShareAlert.sharedDialog = builder.setCancelable(true).setNeutralButton("分享", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.putExtra(Intent.EXTRA_TEXT, text);
                textIntent.setType("text/plain");
                try {
                    Intent intent = Intent.createChooser(textIntent, "选择分享途径");
                    if (intent == null) return;
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                dialog.dismiss();
                dialog.cancel();
            }
        }).setNegativeButton(negativeText, new DialogUtilv7.DialogClicker() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                super.onClick(dialog, which);
                negativeCallback.simpleRun(negativeCallback.getParam());
            }
        }).create();
        ShareAlert.sharedDialog.show();
        return false;
    }
}
