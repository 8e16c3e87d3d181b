/*
 * Click handler for the name label of a container entry. It pushes the value captured at bind time
 * as the new level and adds a header from the row's desc and name texts, such as the key label and
 * "{  }".
 */
package app.auto.runner.base;

import android.view.View;
import android.widget.TextView;

import com.melbevo.auto.R;

class PushValueClickListener implements View.OnClickListener {
    final JsonPopListAdapter adapter;
    final Object value;
    final View row;
    PushValueClickListener(JsonPopListAdapter adapter, Object value, View row) {
        this.adapter = adapter;
        this.value = value;
        this.row = row;
    }
    @Override
    public void onClick(View v) {
        adapter.pop.pushJson(value);
        adapter.pop.addHeaderItem(adapter.pop.listView, ((TextView) row.findViewById(R.id.desc)).getText().toString(), ((TextView) row.findViewById(R.id.name)).getText().toString());
    }
}
