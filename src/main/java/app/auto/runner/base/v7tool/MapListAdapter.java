/*
 * List adapter that shows each item of a list of Maps as a row with a name and a check mark. Each
 * row comes from the auto_string_item_choosable layout. parentView is used only to supply the
 * Context for inflating.
 */
package app.auto.runner.base.v7tool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.List;
import java.util.Map;

public class MapListAdapter extends BaseAdapter {

    final List items;
    final View parentView;

    public MapListAdapter(List items, View parentView) {
        this.items = items;
        this.parentView = parentView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map getItem(int i) {
        // Unchecked cast: every element of items must be a Map.
        return (Map) items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup parent) {
        // A recycled row is reused, so both the text and the mark are reset on every call.
        if (v == null) {
            v = LayoutInflater.from(parentView.getContext()).inflate(R.layout.auto_string_item_choosable,
                    null);
        }
        TextView tv = v.findViewById(R.id.name);
        tv.setText(getItem(i).get("name").toString());
        // Each map needs non-null "name" and "ok" entries. The mark shows only when "ok" equals
        // the String "true"; a Boolean true hides it.
        v.findViewById(R.id.ok).setVisibility(getItem(i).get("ok").equals("true") ? View.VISIBLE : View.GONE);
        return v;
    }
}
