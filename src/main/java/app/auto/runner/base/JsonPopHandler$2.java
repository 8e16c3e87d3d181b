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

/**
 * A row shows either a Map.Entry, as its key and a value summary, or a plain item, as its index
 * and a summary. Map and List values open nested on click.
 */
class JsonPopHandler$2 extends BaseAdapter {
    /**
     * Row positions whose name text is expanded. A set holds each position at most once.
     */
    Set<Integer> selectedItems = new TreeSet<>();

    JsonPopHost host;

    /**
     * A Map is summarised as "{ size }" and a List as "[ size ]". Anything else shows its text,
     * "null" for a null item, with an empty name.
     */
    private void bindItem(final int position, View rt, final Object item)
    {
        if (item instanceof Map)
        {
            ((TextView) rt.findViewById(R.id.desc)).setText("[ " + position + " ]" + "    :");
            ((TextView) rt.findViewById(R.id.name)).setText("{ " + ((Map)item).size() + " }");
            rt.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View p1)
                    {
                        JsonPopHost.showNested(host, item);
                    }
                });

        }
        else if (item instanceof List)
        {
            ((TextView) rt.findViewById(R.id.desc)).setText("[" + position + "]" + "     :");
            ((TextView) rt.findViewById(R.id.name)).setText("[ " + ((List)item).size() + " ]");
            rt.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View p1)
                    {
                        JsonPopHost.showNested(host, item);
                    }
                });

        }
        else
        {
            ((TextView) rt.findViewById(R.id.desc)).setText(("" + item));
            ((TextView) rt.findViewById(R.id.name)).setText("");

            // Clearing the listener matters because a reused view may still carry a nested-view
            // listener from an earlier row.
            rt.setOnClickListener(null);

        }
    }



    @Override
    public int getCount()
    {
        throw null;
    }

    @Override
    public Object getItem(int p1)
    {
        throw null;
    }

    @Override
    public long getItemId(int p1)
    {
        return 0;
    }

    @Override
    public View getView(final int p1, View p2, ViewGroup p3)
    {
        // A row is inflated when the list has none to recycle.
        View rt = p2 != null ? p2 : LayoutInflater.from(p3.getContext()).inflate(R.layout.instance_auto_string_json_item, null);
        if ((getItem(p1) instanceof Map.Entry))
        {
            Object val=((Map.Entry)getItem(p1)).getValue();
            ((TextView) rt.findViewById(R.id.desc)).setText(((Map.Entry)getItem(p1)).getKey() + "    :");
            String describe= "";
            // A null value is neither Map nor List, and shows as "null".
            if (!(val instanceof Map ||
                val instanceof List
            ))
            {
                describe += "" + val;
                // a plain value toggles between one line and the full text
                rt.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            // p1 is boxed to Integer, so remove(p1) removes the position value, as
                            // Set.remove takes an Object.
                            if (selectedItems.contains(p1))
                            {
                                selectedItems.remove(p1);
                            }
                            else
                            {
                                selectedItems.add(p1);
                            }
                            // Rebinding the rows applies the changed line limit below.
                            notifyDataSetChanged();
                        }
                    });
                rt.setOnLongClickListener(new View.OnLongClickListener()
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


                rt.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            // Reads the item at click time rather than the value captured when the
                            // row was bound.
                            JsonPopHost.showNested(host, ((Map.Entry)getItem(p1)).getValue());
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
            ((TextView) rt.findViewById(R.id.name)).setText(describe);
        }
        else
        {
            bindItem(p1, rt, getItem(p1));

        }

        // Runs for both branches, so a reused view that was expanded for another row drops back to
        // one line.
        if (selectedItems.contains(p1))
        {

            ((TextView) rt.findViewById(R.id.name)).setMaxLines(100);
        }
        else
        {
            ((TextView) rt.findViewById(R.id.name)).setMaxLines(1);
        }
        rt.findViewById(R.id.name).invalidate();

        return rt;
    }

    JsonPopHandler$2(JsonPopHost p1) {
        host = p1;
    }



}
