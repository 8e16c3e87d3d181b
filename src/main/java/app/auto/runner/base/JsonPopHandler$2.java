/*
 * Binds rows of a JSON-like tree view: each item is a Map.Entry, a Map, a List or a plain value,
 * shown as a label in desc and a value or size summary in name. Tapping a nested Map or List hands
 * it to JsonPopHost.showNested with the stored host. Tapping a plain entry value toggles its
 * position in selectedItems, which getView reads to show that row's value on one line or on up to
 * 100.
 */
package app.auto.runner.base;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class JsonPopHandler$2 extends BaseAdapter {
    /**
     * Positions whose value is expanded; only plain-valued entry rows add to it, and because it is
     * keyed by position, not by view, it outlasts row recycling.
     */
    Set<Integer> selectedItems = new TreeSet<>();

    JsonPopHost host;

    /**
     * A Map is summarised as "{ size }" and a List as "[ size ]". Anything else shows its text,
     * "null" for a null item, with an empty name.
     */
    private void bindItem(final int position, View row, final Object item)
    {
        if (item instanceof Map)
        {
            ((TextView) row.findViewById(R.id.desc)).setText("[ " + position + " ]" + "    :");
            ((TextView) row.findViewById(R.id.name)).setText("{ " + ((Map)item).size() + " }");
            // Rows are recycled, so each branch sets its own click listener and replaces whatever
            // the previous item left.
            row.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        JsonPopHost.showNested(host, item);
                    }
                });

        }
        else if (item instanceof List)
        {
            ((TextView) row.findViewById(R.id.desc)).setText("[" + position + "]" + "     :");
            ((TextView) row.findViewById(R.id.name)).setText("[ " + ((List)item).size() + " ]");
            row.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        JsonPopHost.showNested(host, item);
                    }
                });

        }
        else
        {
            ((TextView) row.findViewById(R.id.desc)).setText(("" + item));
            ((TextView) row.findViewById(R.id.name)).setText("");

            // A recycled row could still carry a listener that opens an earlier item's container,
            // so a plain value clears it.
            row.setOnClickListener(null);

        }
    }



    @Override
    public int getCount()
    {
        throw null;
    }

    @Override
    public Object getItem(int position)
    {
        throw null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Example: an entry with key age and value 30 shows "age    :" and "30" and toggles on tap; an
     * entry whose value is a List of three shows "[ 3 ]" and opens that list on tap.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A row is inflated when the list has none to recycle.
        View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.instance_auto_string_json_item, null);
        if ((getItem(position) instanceof Map.Entry))
        {
            Object val=((Map.Entry)getItem(position)).getValue();
            ((TextView) row.findViewById(R.id.desc)).setText(((Map.Entry)getItem(position)).getKey() + "    :");
            String describe= "";
            // A null value is neither Map nor List, and shows as "null".
            if (!(val instanceof Map ||
                val instanceof List
            ))
            {
                describe += "" + val;
                // a plain value toggles between one line and the full text
                row.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            // position is boxed to Integer, so remove(position) removes that value, as
                            // Set.remove takes an Object.
                            if (selectedItems.contains(position))
                            {
                                selectedItems.remove(position);
                            }
                            else
                            {
                                selectedItems.add(position);
                            }
                            // Redrawing the list runs getView again, which is where the new line
                            // limit is applied.
                            notifyDataSetChanged();
                        }
                    });
                row.setOnLongClickListener(new View.OnLongClickListener()
                    {

                        @Override
                        @SuppressLint("WrongConstant")
                        public boolean onLongClick(View v)
                        {
                            throw null;
                        }


                    });
            }
            else
            {


                row.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            // The value is fetched again by position when tapped, not taken from
                            // val at bind time.
                            JsonPopHost.showNested(host, ((Map.Entry)getItem(position)).getValue());
                        }
                    });

                if (val instanceof List)
                {
                    describe += "[ " + ((List)val).size() + " ]";
                }
                else if (val instanceof Map)
                {
                    describe += "{ " + ((Map)val).size() + " }";
                }

            }
            ((TextView) row.findViewById(R.id.name)).setText(describe);
        }
        else
        {
            // Items that are not entries go to bindItem, where a nested Map or List is labelled by
            // its position.
            bindItem(position, row, getItem(position));

        }

        // Applied after every bind, since a recycled row may still hold the line limit of the row
        // it showed before.
        if (selectedItems.contains(position))
        {

            ((TextView) row.findViewById(R.id.name)).setMaxLines(100);
        }
        else
        {
            ((TextView) row.findViewById(R.id.name)).setMaxLines(1);
        }
        row.findViewById(R.id.name).invalidate();

        return row;
    }

    /**
     * The host is kept only to be handed to showNested when a nested row is tapped.
     */
    JsonPopHandler$2(JsonPopHost host) {
        this.host = host;
    }



}
