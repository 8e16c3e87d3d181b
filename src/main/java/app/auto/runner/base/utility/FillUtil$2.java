/*
 * Item-click listener for the list. Its constructor takes the accessor but keeps no reference to
 * it.
 */
package app.auto.runner.base.utility;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表条目点击监听
 */
class FillUtil$2 implements AdapterView.OnItemClickListener {
    FillUtil$2(UtilityAccessor accessor) {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        throw null;
    }
}
