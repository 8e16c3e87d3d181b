/*
 * Click listener that restyles a FloatLayout chip to match its current selection tag without
 * changing that tag. It then reports the view and its item index to the layout's callback, if one
 * is set.
 */
package app.auto.runner.base.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class SelectClickListener implements View.OnClickListener {
    final FloatLayout layout;

    SelectClickListener(FloatLayout layout) {
        this.layout = layout;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {

        // No tag or FALSE gives the unselected look, and TRUE gives the selected look.
        if (v.getTag() == null) {
            v.setBackgroundResource(layout.unselectedBackground);
            ((TextView) v).setTextColor(Color.BLACK);

        } else
            if ((Boolean) v.getTag()) {
                v.setBackgroundResource(layout.selectedBackground);
                ((TextView) v).setTextColor(Color.WHITE);
            }
            else {
                v.setBackgroundResource(layout.unselectedBackground);
                ((TextView) v).setTextColor(Color.BLACK);
            }

        if (layout.callback != null) {
            layout.callback.onCallback(v, layout.viewIndexes.get(v));
        }
    }
}
