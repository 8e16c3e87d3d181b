/*
 * Click handler for a scalar entry's key label. It opens a ShareAlert edit dialog seeded with the
 * key's text, passing DeleteEntryRefreshCallback and, beside the "删除" label,
 * DeleteEntryKeyCallback; both reach the adapter through this listener.
 */
package app.auto.runner.base;

import android.view.View;

import app.auto.AndroidInstance;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.utility.ShareAlert;

class DeleteEntryClickListener implements View.OnClickListener {
    final JsonPopListAdapter adapter;
    final Object key;
    DeleteEntryClickListener(JsonPopListAdapter adapter, Object key) {
        this.adapter = adapter;
        this.key = key;
    }
    @Override
    public void onClick(View v) {
        try {
            // Exceptions from building or showing the dialog go to CrashHandler instead of leaving
            // the click.
            AndroidInstance.get(ShareAlert.class, adapter.pop.getContext()).shareEdit(false, key.toString(), "", new DeleteEntryRefreshCallback(this), "删除", new DeleteEntryKeyCallback(this));
        } catch (Exception e) {
            CrashHandler.handleException(e);
        }
    }
}
