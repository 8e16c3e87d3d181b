/*
 * Forwards a click on a FloatLayout chip to the layout's callback, passing the view and its item
 * index from viewIndexes; it does nothing while no callback is set.
 */
package app.auto.runner.base.widget;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {
    final FloatLayout layout;

    CallbackClickListener(FloatLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.callback != null) {
            layout.callback.onCallback(v, layout.viewIndexes.get(v));
        }

    }
}
