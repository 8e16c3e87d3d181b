/*
 * Adapts the list returned by UtilityAccessor.getItems(accessor): the count and items come from
 * it, and every item id is 0. getView fills a recycled row and never inflates one. For a String
 * item, the text is split on "&&" to decide the imageNet visibility and the name.
 */
package app.auto.runner.base.utility;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.Map;
import java.util.Objects;

/**
 * 列表适配器：字符串条目以 "&&" 分隔，前段非空时显示 imageNet，后段作为名称
 */
class FillUtil$1 extends BaseAdapter {
    UtilityAccessor accessor;

    FillUtil$1(UtilityAccessor accessor) {
        this.accessor = accessor;
    }

    @Override
    public int getCount() {
        return UtilityAccessor.getItems(accessor).size();
    }

    @Override
    public Object getItem(int position) {
        // Reads through the accessor on every call, so changes to the list show up without a copy.
        return UtilityAccessor.getItems(accessor).get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // view 不能为空
        Objects.requireNonNull(view);
        Object data = getItem(position);
        if (data instanceof String) {
            String text = (String) data;
            if (!TextUtils.isEmpty(text.split("&&")[0])) {
                convertView.findViewById(R.id.imageNet).setVisibility(View.VISIBLE);
                throw null;
            }
            // Reached only when the part before "&&" is empty. For "&&Settings", imageNet is
            // hidden and the name shows "Settings".
            convertView.findViewById(R.id.imageNet).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.name)).setText(text.split("&&")[1]);
        }else if (data instanceof Map) {
            throw null;
        }

        return view;
    }
}
