/*
 * Click listener that keeps the FunCallback passed to it; the TextSwitchCallback argument is not
 * stored.
 */
package app.auto.runner.base.widget.util;

import android.view.View;

import app.auto.runner.base.intf.FunCallback;

class TextSwitch$3$1 implements View.OnClickListener {
    final FunCallback callback;

    TextSwitch$3$1(TextSwitchCallback textSwitchCallback, FunCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        throw null;
    }
}
