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
    public void onCallback(Object messageText, Object editText) {
        super.onCallback(messageText, editText);
        // messageText must be a non-null String, since it is cast and compared directly.
        String ttype = (String) messageText;
        final EditText text = (EditText) editText;
        // Integer and float choices do nothing here. Upload is handed to the main looper, and date
        // fills the field as yyyy-MM-dd.
        if (!messageText.toString().equals("整型") && !messageText.toString().equals("浮点")) {
            if (messageText.toString().equals("上传")) {
                new Handler(Looper.getMainLooper(), new UploadMessageCallback(this, text, ttype)).sendEmptyMessage(0);
            } else if (messageText.toString().equals("日期")) {
                ((DatePicker) AndroidInstance.get(DatePicker.class, valueListener.adapter.pop.getContext())).showDatePicker(new FunCallback() {
                    @Override
                    public void onCallback(Object date, Object d) {
                        super.onCallback(date, d);
                        Date date1 = (Date) date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String newvalue = simpleDateFormat.format(date1);
                        text.setText(newvalue);
                    }
                });
            }
        }

    }
}
