/*
 * Keeps one static AlertDialog slot and closes dialogs from button clicks. getOrClearDialog
 * returns the stored dialog only while it is showing; otherwise it closes it, empties the slot and
 * returns null. dismissDialog builds on that, so it only closes a dialog that is still showing.
 */
package app.auto.runner.base.v7tool;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtilv7 {

    private static AlertDialog currentDialog = null;


    /**
     * Cancels and then dismisses the clicked dialog; DismissClicker extends it to also close the
     * stored dialog.
     */
    public static class DialogClicker implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
            dialogInterface.dismiss();
        }
    }

    public static void dismissDialog() {
        Dialog current = getOrClearDialog();
        if (current != null) {
            current.dismiss();
            current.cancel();
        }
    }

    // Drops the stored dialog once it is no longer showing.
    public static AlertDialog getOrClearDialog() {
        // A null slot skips this block and is returned as null.
        if (currentDialog != null && !currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog.cancel();
            currentDialog = null;
        }
        return currentDialog;
    }


}
