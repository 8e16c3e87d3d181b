/*
 * Click listener for a dialog: it keeps the Dialog given at construction, and on click it calls
 * BroadcastBuilder.build().
 */
package app.auto.runner.base.mode;

import android.app.Dialog;
import android.view.View;

import app.auto.runner.base.BroadcastBuilder;

class DialogUtil$1 implements View.OnClickListener {
    final Dialog dialog;

    DialogUtil$1(RunnerMode runnerMode, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BroadcastBuilder.build();
        throw null;
    }
}
