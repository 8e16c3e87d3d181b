/*
 * Copies the long-pressed TextView's text to the clipboard through the pop's copyText. It returns
 * false, leaving the long press unconsumed, so the view's click listener can still fire on
 * release.
 */
package app.auto.runner.base;

import android.view.View;
import android.widget.TextView;

class CopyTextLongClickListener implements View.OnLongClickListener {
    final JsonPopListAdapter adapter;
    CopyTextLongClickListener(JsonPopListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public boolean onLongClick(View v) {
        v.setEnabled(false);
        adapter.pop.copyText(((TextView) v).getText().toString());
        v.setEnabled(true);
        return false;
    }
}
