/*
 * Callback for list elements. It pushes the bound item as the new level and adds a header from the
 * row's desc and name texts, so a Map or List element opens one level deeper.
 */
package app.auto.runner.base;

import android.view.View;
import android.widget.TextView;

import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

class ItemRefreshCallback extends FunCallback {
    final JsonPopListAdapter adapter;
    final Object item;
    final View descView;
    final View nameView;
    ItemRefreshCallback(JsonPopListAdapter adapter, Object item, View descView, View nameView) {
        this.adapter = adapter;
        this.item = item;
        this.descView = descView;
        this.nameView = nameView;
    }
    @Override
    public void onCallback(Object messageText, Object editText) {
        // JsonPopListAdapter passes the same row view as both descView and nameView, so both
        // labels come from one row.
        super.onCallback(messageText, editText);
        adapter.pop.pushJson(item);
        adapter.pop.addHeaderItem(adapter.pop.listView, ((TextView) descView.findViewById(R.id.desc)).getText().toString(), ((TextView) nameView.findViewById(R.id.name)).getText().toString());
    }
}
