/*
 * Closes the clicked dialog through the parent class, then closes DialogUtilv7's stored dialog if
 * it is still showing.
 */
package app.auto.runner.base.v7tool;

import android.content.DialogInterface;

class DismissClicker extends DialogUtilv7.DialogClicker {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        super.onClick(dialogInterface, i);
        DialogUtilv7.dismissDialog();
    }
}
