/*
 * Gesture listener whose constructor ignores its argument; it claims every single tap-up as
 * handled.
 */
package app.auto.runner.base.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import base.recycleview.RecyclerItemClickListener;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    GestureListener(RecyclerItemClickListener l) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // True makes the detector report single tap-ups as consumed.
        return true;
    }
}
