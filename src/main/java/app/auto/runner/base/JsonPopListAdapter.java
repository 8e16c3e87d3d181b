/*
 * List adapter over the pop's current level. A map level shows one row per entry and a list level
 * one row per element, both read afresh from pop.currentJson on every call, so a push or pop
 * followed by notifyDataSetChanged redraws the rows. Scalar entries get edit, delete and copy
 * listeners, container entries open a level deeper, and list elements are bound by
 * pop.bindItemView.
 */
package app.auto.runner.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class JsonPopListAdapter extends BaseAdapter {
  final JsonPop pop;
  /**
   * Positions of scalar rows recorded while pop.selectable is true; their value label may wrap to
   * 100 lines. Positions are only ever added, so one recorded on one level also applies on any
   * other.
   */
  Set<Integer> expandedRows = new TreeSet<>();

  JsonPopListAdapter(JsonPop pop){
    this.pop = pop;
  }
  @Override
  public int getCount() {
    // Any other level, such as a scalar, has no rows.
    if (pop.currentJson instanceof Map) {
      return ((Map) pop.currentJson).size();
    } else if (pop.currentJson instanceof List) {
      return ((List) pop.currentJson).size();
    }
    return 0;
  }

  @Override
  public Object getItem(int i) {
    if (pop.currentJson instanceof Map) {
      // The entry list is rebuilt on each call, so it reflects keys removed or added since the
      // last call.
      pop.entryList = new ArrayList(((Map) pop.currentJson).entrySet());
      return pop.entryList.get(i);
    } else if (pop.currentJson instanceof List) {
      return ((List) pop.currentJson).get(i);
    }
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    // Row views are reused, so each branch below sets or clears the click listeners it relies on.
    if (view == null) {
      view = LayoutInflater.from(pop.getContext()).inflate(R.layout.instance_auto_string_json_item, null);
    }
    if (pop.isLinearMode()) {
      view.findViewById(R.id.desc).setVisibility(View.GONE);
    } else {
      view.findViewById(R.id.desc).setVisibility(View.VISIBLE);
    }
    if (getItem(i) instanceof Map.Entry) {
      final Map.Entry entry = (Map.Entry) getItem(i);
      final Object value = entry.getValue();
      final Object key = entry.getKey();
      String pushName = "";
      TextView descView = view.findViewById(R.id.desc);
      // The label is the key followed by a full-width colon, which EditKeyClickListener strips to
      // recover the key.
      descView.setText("      " + key + "    ：");
      if (!(value instanceof Map) && !(value instanceof List)) {
        pushName = "" + value;
        // Recording happens at bind time, so a scalar row stays expanded even after its value
        // changes.
        if (pop.selectable) {
          expandedRows.add(i);
        }
        view.findViewById(R.id.name).setOnClickListener(new EditValueClickListener(this, i, value));
        view.findViewById(R.id.desc).setOnClickListener(new DeleteEntryClickListener(this, key));
        view.findViewById(R.id.desc).setOnLongClickListener(new CopyTextLongClickListener(this));
        view.findViewById(R.id.name).setOnLongClickListener(new CopyTextLongClickListener(this));
        view.setOnClickListener(null);
      } else {
        // Container entries open a level deeper from the row itself and from the name label, while
        // the key label edits or deletes the key.
        view.setOnClickListener(new ExpandClickListener(this, i, view));
        if (value instanceof List) {
          pushName = "[  ]";
        } else if (value instanceof Map) {
          pushName = "{  }";
        }
        view.findViewById(R.id.name).setOnClickListener(new PushValueClickListener(this, value, view));
        view.findViewById(R.id.desc).setOnClickListener(new EditKeyClickListener(this, view));
      }

      // A scalar whose text is empty shows "--", and a null value shows "null".
      if (TextUtils.isEmpty(pushName)) {
        pushName = "--";
      }

      ((TextView) view.findViewById(R.id.name)).setText(pushName);
    } else {
      // Non-entry items come only from list levels.
      Object item = getItem(i);
      pop.bindItemView(i, view, item, new ItemRefreshCallback(this, item, view, view));
    }

    // The lookup is by position only, so the recorded set decides wrapping for whatever row now
    // sits at that position.
    if (expandedRows.contains(i)) {
      ((TextView) view.findViewById(R.id.name)).setMaxLines(100);
      ((TextView) view.findViewById(R.id.name)).setSingleLine(false);
    } else {
      ((TextView) view.findViewById(R.id.name)).setMaxLines(1);
      ((TextView) view.findViewById(R.id.name)).setSingleLine(true);
    }

    view.findViewById(R.id.name).invalidate();
    return view;
  }

}
