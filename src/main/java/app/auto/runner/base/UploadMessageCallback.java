/*
 * Runs on the main looper when the "上传" type is chosen. It registers an "upload" receiver that
 * writes the edit text into the row's entry, then hands the type and the field to the pop's
 * submitCallback.
 */
package app.auto.runner.base;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

class UploadMessageCallback implements Handler.Callback {
    final EditTypeSelectCallback typeCallback;
    final EditText text;
    final String type;
    UploadMessageCallback(EditTypeSelectCallback typeCallback, EditText text, String type) {
        this.typeCallback = typeCallback;
        this.text = text;
        this.type = type;

    }
    @Override
    public boolean handleMessage(Message message) {
        BroadcastBuilder.build().receive("upload", "", typeCallback.valueListener.adapter.pop.getContext(), new UploadReceiverCallback(this));
        typeCallback.valueListener.adapter.pop.submitCallback.onCallback(type, text);
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
