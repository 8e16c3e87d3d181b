/*
 * Click handler for a scalar value. It opens a ShareAlert edit dialog on the value's text, with
 * the pop's keyedMode given to setEditableDirected and EditTypeSelectCallback handling type
 * choices. An inline callback writes the text back into the row's entry, and CopyValueCallback
 * sits beside "复制".
 */
package app.auto.runner.base;

import android.view.View;
import android.widget.EditText;

import app.auto.AndroidInstance;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.utility.ShareAlert;

import java.util.Map;

class EditValueClickListener implements View.OnClickListener {
    final JsonPopListAdapter adapter;
    /**
     * Row index in the adapter, read back by the write-back callback and by UploadReceiverCallback
     * to find the entry to change.
     */
    final int position;
    final Object value;
    EditValueClickListener(JsonPopListAdapter adapter, int position, Object value) {
        this.adapter = adapter;
        this.position = position;
        this.value = value;
    }
    @Override
    public void onClick(View v) {
        try {
            // value must be non-null, since its text seeds the dialog.
            AndroidInstance.get(ShareAlert.class, adapter.pop.getContext()).setEditableDirected(adapter.pop.keyedMode).setDoSelect(new EditTypeSelectCallback(this)).shareEdit(false, value.toString(), "编辑", new FunCallback() {
                @Override
                public void onCallback(Object dialog, Object editText) {
                    super.onCallback(dialog, editText);
                    // 完成 keeps the typed text as the entry's value in the shown data.
                    ((Map.Entry) adapter.getItem(position)).setValue(((EditText) editText).getText().toString());
                    adapter.notifyDataSetChanged();
                }
            }, "复制", new CopyValueCallback(this));
        } catch (Exception e) {
            CrashHandler.handleException(e);
        }
    }
}
