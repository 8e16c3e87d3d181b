/*
 * Reacts to the value type picked in the edit dialog. "上传" posts work to the main looper through
 * UploadMessageCallback, and "日期" opens a DatePicker whose pick is written into the edit field.
 * "整型", "浮点" and any other choice do nothing here.
 */
package app.auto.runner.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

class EditTypeSelectCallback extends FunCallback {
    final EditValueClickListener valueListener;

    EditTypeSelectCallback(EditValueClickListener valueListener) {
        this.valueListener = valueListener;
    }

    @Override
    public void onCallback(Object choice, Object editText) {
        super.onCallback(choice, editText);
        // choice must be a non-null String, since it is cast and compared directly.
        String type = (String) choice;
        final EditText text = (EditText) editText;
        if (!type.equals("整型") && !type.equals("浮点")) {
            if (type.equals("上传")) {
                // Posting through a main-looper Handler runs UploadMessageCallback on the main
                // thread, where it registers the upload receiver and calls submitCallback.
                new Handler(Looper.getMainLooper(), new UploadMessageCallback(this, text, type)).sendEmptyMessage(0);
            } else if (type.equals("日期")) {
                AndroidInstance.get(DatePicker.class, valueListener.adapter.pop.getContext()).showDatePicker(new FunCallback() {
                    @Override
                    public void onCallback(Object date, Object param) {
                        super.onCallback(date, param);
                        // The picker's first argument must be a Date; it is written with a
                        // four-digit year, then a two-digit month and day, joined by hyphens.
                        text.setText(new SimpleDateFormat("yyyy-MM-dd").format((Date) date));
                    }
                });
            }
        }

    }
}
