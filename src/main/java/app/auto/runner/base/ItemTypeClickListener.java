package app.auto.runner.base;

import android.view.View;
import android.widget.AdapterView;

import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;

import java.util.List;
import java.util.Map;

/**
 * Maps the chosen label to a broadcast request. The reply value replaces the entry at position in
 * the current map, or the element at position in the current list, and closes popupDialog.
 */
class ItemTypeClickListener implements AdapterView.OnItemClickListener {
    final JsonPopListAdapter adapterRef;
    final int position;
    ItemTypeClickListener(JsonPopListAdapter adapterRef, int position) {
        this.adapterRef = adapterRef;
        this.position = position;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        String val = (String) parent.getItemAtPosition(i);
        FunCallback func = new FunCallback() {
            @Override
            public void simpleRun(Object result, Object... args) {
                super.simpleRun(result, args);
                if (adapterRef.getItem(position) instanceof Map.Entry) {
                    ((Map) adapterRef.pop.currentJson).put(((Map.Entry) adapterRef.getItem(position)).getKey(), result);
                } else {
                    ((List) adapterRef.pop.currentJson).set(position, result);
                }
                adapterRef.pop.adapter.notifyDataSetChanged();
                adapterRef.pop.popupDialog.dismiss();
                adapterRef.pop.popupDialog.cancel();
            }
        };
        Map request = MapBuilder.build().get();
        if (adapterRef.getItem(position) instanceof Map.Entry) {
            // The entry value is sent as its text. A Map item is sent as is, and any other item
            // sends an empty map.
            request = MapBuilder.build().add("value", String.valueOf(((Map.Entry) adapterRef.getItem(position)).getValue())).get();
        } else if (adapterRef.getItem(position) instanceof Map) {
            request = (Map) adapterRef.getItem(position);
        }
        // A label not listed below sends nothing.
        if (val.equals("图片")) {
            adapterRef.pop.sendBroadcastRequest("<image/>", request, func);
        } else if (val.equals("文字")) {
            adapterRef.pop.sendBroadcastRequest("<txt/>", request, func);
        } else if (val.equals("日期")) {
            adapterRef.pop.sendBroadcastRequest("<date/>", request, func);
        } else if (val.equals("数字")) {
            adapterRef.pop.sendBroadcastRequest("<number/>", request, func);
        } else if (val.equals("时间")) {
            adapterRef.pop.sendBroadcastRequest("<time/>", request, func);
        }
    }
}
