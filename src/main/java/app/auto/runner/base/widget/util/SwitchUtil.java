/*
 * Saves a Switch's checked state to preferences under a given key, then calls an optional callback
 * with the switch.
 */
package app.auto.runner.base.widget.util;

import android.widget.CompoundButton;
import android.widget.Switch;

import app.auto.AndroidInstance;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.intf.FunCallback;

/**
 * Declares no members of its own beyond its state saver; all behavior comes from AndroidInstance.
 */
public class SwitchUtil extends AndroidInstance {

    static class StateSaver implements CompoundButton.OnCheckedChangeListener {
        final String key;

        final FunCallback callback;

        StateSaver(SwitchUtil switchUtil, String key, FunCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a Switch may use this listener; any other CompoundButton makes this cast throw.
            Switch sw = (Switch) buttonView;
            // Concatenation stores the state as "true" or "false" and turns a null key into
            // "null".
            SPrefUtil.putValue("" + key, "" + sw.isChecked());
            if (callback != null) {
                callback.onCallback(sw, null);
            }
        }
    }
}
