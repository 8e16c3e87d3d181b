package app.auto.runner.base.widget.util;

import android.view.View;

import app.auto.AndroidInstance;

/**
 * Declares no members of its own beyond its click listener; all behavior comes from
 * AndroidInstance.
 */
public class ImageSwitch extends AndroidInstance {

    static class SwitchClickListener implements View.OnClickListener {
        /**
         * The ImageSwitch argument is not stored, so this listener keeps no state.
         */
        SwitchClickListener(ImageSwitch imageSwitch) {
        }

        @Override
        public void onClick(View v) {
            throw null;
        }
    }
}
