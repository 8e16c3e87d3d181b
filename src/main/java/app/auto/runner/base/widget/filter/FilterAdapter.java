/*
 * Lists strings in single text rows and narrows them by substring match through Android's Filter
 * mechanism. The adapter shows filteredItems, which starts as a copy of all items. getFilter
 * lazily builds one DataFilter that reads the original list. Filtering computes a new list off the
 * UI thread, and publishResults then replaces filteredItems with it and notifies the view.
 */
package app.auto.runner.base.widget.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseAdapter implements Filterable {
    DataFilter filter;

    /**
     * Held by reference, not copied, so changes to the caller's list reach the next filtering pass
     * but not filteredItems before then.
     */
    ArrayList<String> sourceItems;
    ArrayList<String> filteredItems = new ArrayList<>();

    /** Shows all of items until a filter narrows them. */
    public FilterAdapter(ArrayList<String> items) {
        this.sourceItems = items;
        this.filteredItems.addAll(items);
    }

    @Override
    public int getCount() {
        if (filteredItems == null || filteredItems.size() <= 0)
            return 0;

        return filteredItems.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.auto_string_item, null);
        }
        ((TextView) view.findViewById(R.id.name)).setText((String) getItem(i));

        return view;
    }


    private class DataFilter extends Filter {
        private List<String> source;

        public void setSource(List<String> source) {
            this.source = source;
        }

        /**
         * A null constraint yields an empty result rather than the full list. An empty string
         * matches every item because contains("") is true.
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            List<String> filteredList = new ArrayList<>();
            if (constraint == null) {
                result.values = filteredList;
                result.count = filteredList.size();
                return result;
            }

            for (int i = 0; i < source.size(); i++) {
                // Case-sensitive substring test: with items apple, grape and plum, the constraint
                // ap keeps apple and grape.
                if (source.get(i).contains(constraint.toString())) {
                    filteredList.add(source.get(i));
                }
            }

            result.values = filteredList;
            result.count = filteredList.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<String> filteredList = (List<String>) results.values;
            if (filteredItems == null)
                filteredItems = new ArrayList<>();

            // Clearing before refilling makes the new result replace the old one instead of being
            // appended to it.
            if (filteredItems.size() > 0)
                filteredItems.clear();

            if (filteredList != null && filteredList.size() > 0) {
                for (String obj : filteredList) {
                    filteredItems.add(obj);
                    notifyDataSetChanged();
                }
            } else {
                // the list was emptied, the view must still be told
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new DataFilter();
            // Bound once to sourceItems; later calls return the same instance, which keeps
            // filtering the same list.
            filter.setSource(sourceItems);
        }
        return filter;
    }
}
