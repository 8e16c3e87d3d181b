/*
 * Row click handler for an entry holding a map or list. It pushes the entry's value as the new
 * current level and adds a header showing the row's key and name labels.
 */
package app.auto.runner.base;

import android.view.View;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.Map;

class ExpandClickListener implements View.OnClickListener {
    final JsonPopListAdapter adapter;
    final int position;
    final View row;
    ExpandClickListener(JsonPopListAdapter adapter, int position, View row) {
        this.adapter = adapter;
        this.position = position;
        this.row = row;
    }
    @Override
    public void onClick(View v) {
        // The entry is looked up by position at click time, so the value pushed is the one in the
        // map now, not at bind time.
        adapter.pop.pushJson(((Map.Entry) adapter.getItem(position)).getValue());
        adapter.pop.addHeaderItem(adapter.pop.listView, ((TextView) row.findViewById(R.id.desc)).getText().toString(), ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
