package app.auto.runner.base;

import android.view.View;
import android.widget.TextView;

class CopyTextLongClickListener2 implements View.OnLongClickListener {
    final JsonPopListAdapter adapter;
    CopyTextLongClickListener2(JsonPopListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public boolean onLongClick(View v1) {
        // Same as CopyTextLongClickListener, and returning false likewise does not consume the
        // long press.
        v1.setEnabled(false);
        adapter.pop.copyText(((TextView) v1).getText().toString());
        v1.setEnabled(true);
        return false;
    }
}
