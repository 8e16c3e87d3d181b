/*
 * On the "upload" broadcast, stores the edit field's current text as the value of the entry at the
 * listener's position. It then redraws the list and unregisters "upload", so each registration
 * fires once.
 */
package app.auto.runner.base;

import java.util.Map;

import app.auto.runner.base.intf.FunCallback;

class UploadReceiverCallback extends FunCallback {
    final UploadMessageCallback messageCallback;
    UploadReceiverCallback(UploadMessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }
    @Override
    public void onCallback(Object context, Object intent) {
        super.onCallback(context, intent);
        EditValueClickListener listener = messageCallback.typeCallback.valueListener;
        ((Map.Entry)listener.adapter.getItem(listener.position)).setValue(messageCallback.text.getText().toString());
        listener.adapter.pop.adapter.notifyDataSetChanged();
        BroadcastBuilder.remove("upload", listener.adapter.pop.getActivity());
    }
}
