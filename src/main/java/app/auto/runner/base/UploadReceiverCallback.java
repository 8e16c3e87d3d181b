package app.auto.runner.base;

import java.util.Map;

import app.auto.runner.base.intf.FunCallback;

class UploadReceiverCallback extends FunCallback {
    final UploadMessageCallback message;
    UploadReceiverCallback(UploadMessageCallback message) {
        this.message = message;
    }
    @Override
    public void onCallback(Object messageText, Object intent) {
        super.onCallback(messageText, intent);
        EditValueClickListener listener = message.typeCallback.valueListener;
        ((Map.Entry)listener.adapter.getItem(listener.position)).setValue(message.text.getText().toString());
        listener.adapter.pop.adapter.notifyDataSetChanged();
        // One reply per registration. The receiver is removed after the first delivery.
        BroadcastBuilder.remove("upload", listener.adapter.pop.getActivity());
    }
}
