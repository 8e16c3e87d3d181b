/*
 * Click listener that cancels and then dismisses its dialog, whichever button was pressed.
 */
package app.auto.runner.base.v7tool;

import android.content.DialogInterface;

class CancelClicker implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        dialogInterface.dismiss();
    }
}
