/*
 * Click handler for the key label of a row whose value is a map or list. It opens a ShareAlert
 * edit dialog seeded with the row's key, using EditKeyRefreshCallback and, beside "删除",
 * EditKeyDeleteCallback.
 */
package app.auto.runner.base;

import android.view.View;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.utility.ShareAlert;

import com.melbevo.auto.R;

class EditKeyClickListener implements View.OnClickListener {
    final JsonPopListAdapter adapter;
    final View rowView;
    EditKeyClickListener(JsonPopListAdapter adapter, View rowView) {
        this.adapter = adapter;
        this.rowView = rowView;
    }
    @Override
    public void onClick(View v) {
        try {
            // The desc label reads spaces, the key, spaces and a full-width colon, so removing the
            // colon and trimming leaves the bare key; for example, "      a    ：" gives "a".
            AndroidInstance.get(ShareAlert.class, adapter.pop.getContext())
                .shareEdit(false, ((TextView) rowView.findViewById(R.id.desc)).getText().toString().replace("：", "").trim(), "", new EditKeyRefreshCallback(this), "删除", new EditKeyDeleteCallback(this));
        } catch (Exception e) {
            CrashHandler.handleException(e);
        }
    }
}
