/*
 * List adapter that binds each row to a Map item, putting the "vartype" value into the row's type
 * text view and the "varname" value into its focus text view.
 */
package soldaria.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.Map;
import java.util.Objects;

class ParaAlert$1 extends BaseAdapter {
    ParaAlert$1(AutoInstance autoInstance) {
    }

    public int getCount() {
        throw null;
    }

    public Object getItem(int position) {
        throw null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Nothing is inflated here, so a null recycled row stops at this check.
        Objects.requireNonNull(view);
        // Each item is cast to Map and its values to CharSequence; an item of another type fails
        // the cast.
        Map map = (Map) getItem(position);
        ((TextView) view.findViewById(R.id.type)).setText((CharSequence) map.get("vartype"));
        ((TextView) view.findViewById(R.id.focus)).setText((CharSequence) map.get("varname"));
        return view;
    }
}
