package app.auto.runner.base.widget.util;

import android.view.View;

class ImageSwitch$1 implements View.OnClickListener {
    /**
     * The ImageSwitch argument is not stored, so this listener keeps no state.
     */
    ImageSwitch$1(ImageSwitch imageSwitch) {
    }

    @Override
    public void onClick(View v) {
        throw null;
    }
}
