/*
 * Sets up a request-and-reply exchange over intents: broadcast reads an option's config,
 * registerSend registers receivers on "<location>front" and "<location>back", and sendAction then
 * fires the request as a broadcast or an activity start. Receivers, their per-task callbacks and
 * the group lists live in static maps shared by every instance, so there is one current receiver
 * per action in the process. receive must run before the matching sendAction, or the intent
 * arrives with nobody listening. Each incoming intent is dispatched by its "task" extra, either to
 * a callback filed under that mark or to the receiver's own callback.
 */
package app.auto.runner.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BroadcastBuilder extends AndroidInstance {
    private Starttype startType;
    private FunCallback backCallback;
    public String groupName;//组名,receive 时把注册的 action 记入该组
    /**
     * 按 groupName 记录注册过的 action
     **/
    static Map actionsByGroup = new TreeMap();
    /**
     * Holds one current receiver per action: receive replaces the entry, and each receiver checks
     * it to learn whether it is still current.
     */
    public static Map<String, BroadcastReceiver> receivers = new TreeMap();


    /**
     * 接受广播的回调
     **/
    final static MapBuilder callbacksByAction = MapBuilder.build();

    private FunCallback frontCallback;
    private String uri;
    private MapBuilder params;
    /**
     * Collects dataItem through putAll on every broadcast call and is never cleared here, so keys
     * from earlier calls carry over.
     */
    public Map intentMap = new TreeMap();
    Map dataItem;


    public static BroadcastBuilder build() {
        return new BroadcastBuilder();
    }

    /**
     * Unregisters the action's receiver and drops its per-task callbacks. An unknown uri does
     * nothing and any failure is swallowed, so a second call finds nothing and returns.
     */
    public static void remove(String uri, Context context) {
        try {
            if (receivers.containsKey(uri)) {
                context.unregisterReceiver(receivers.get(uri));
                receivers.remove(uri);
                callbacksByAction.get().remove(uri);
            }

        } catch (Exception e) {
        }
    }

    public enum Starttype {
        Activity,
        broadcast,
        service,
        contentprovider,
    }

    public void broadcast(String option, FunCallback simpleFunCallback) {

        // Reads the option's config through PickerCallbacks, expecting the keys type (mapped to a
        // Starttype), front (mapped to a registered callback) and location (the action uri). It
        // then configures the builder held by AndroidInstance, which is not necessarily this one,
        // and sends.
        simpleFunCallback.setParam(this);
        dataItem = dataItem == null ? MapBuilder.build().get() : dataItem;
        Map mapRequest = JsonCodec.MapParser.toMap(AndroidInstance.get(PickerCallbacks.class, getContext()).getAction(option));


        String type = (String) mapRequest.get("type");
        Starttype starttypeBack = (Starttype) PickerCallbacks.getStartTypes().get(type);
        String frontFuncSign = (String) mapRequest.get("front");
        FunCallback frontfuncCallback = (FunCallback) PickerCallbacks.getCallbacks().get(frontFuncSign);
        String location = (String) mapRequest.get("location");
        // The dataItem entries become intent extras through setMap below.
        intentMap.putAll(dataItem);

        AndroidInstance.get(BroadcastBuilder.class, getContext()).setMap(MapBuilder.build().withMap(intentMap)).setUri(location).setStatrttype(starttypeBack).setBackfunCallback(simpleFunCallback).setFrontfunCallback(frontfuncCallback).registerSend();
    }


    private BroadcastReceiver createReceiver(String uri, Context context, FunCallback callback) {

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent frontIntent) {
                // A newer receive for this action, or remove, has taken this receiver's place.
                if (receivers.get(uri) != this) {
                    return;
                }
                // A missing task extra, or no per-task map for this action, runs the receiver's
                // own callback. Otherwise only the callback stored under that exact task runs, and
                // an unknown task runs nothing. For example, registerSend files callbacks under ""
                // and sends task "", so the "" entry answers.
                String mark = frontIntent.getStringExtra("task");
                try {
                    if (mark == null) {
                        if (callback != null) {
                            callback.onCallback(context, frontIntent);
                            callback.simpleRun(frontIntent);
                        }
                        return;
                    }
                    MapBuilder callbackMap = (MapBuilder) callbacksByAction.get().get(uri);
                    if (callbackMap == null) {
                        if (callback != null) {
                            callback.onCallback(context, frontIntent);
                            callback.simpleRun(frontIntent);

                        }
                        return;

                    }
                    if (callbackMap.get().containsKey(mark)) {
                        FunCallback subCallback = (FunCallback) callbackMap.get().get(mark);
                        if (subCallback != null) {
                            subCallback.onCallback(context, frontIntent);
                            subCallback.simpleRun(frontIntent);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it. sendAction restricts its broadcasts to this package to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(uri), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(uri));
        }
        return receiver;
    }


    public void receive(String uri, String mark, Context context, FunCallback callback) {


        // The uri is appended again on every receive for the group, so a list can hold duplicates.
        if (!TextUtils.isEmpty(groupName)) {
            if (!actionsByGroup.containsKey(groupName)) {
                actionsByGroup.put(groupName, new ArrayList());
            }
            ((ArrayList) actionsByGroup.get(groupName)).add(uri);
        }

        // A non-null mark, even an empty one, files the callback under uri and then mark, so
        // intents carrying that task extra select it.
        if (mark != null) {
            if (!callbacksByAction.get().containsKey(uri)) {
                callbacksByAction.add(uri, MapBuilder.build().add(mark, callback));
            }
            MapBuilder map = (MapBuilder) callbacksByAction.get().get(uri);
            if (map != null) {
                map.add(mark, callback);
            }


        }


        BroadcastReceiver receiver = null;
        try {
            // The newest callback takes the action over from a receiver registered before.
            if (receivers.containsKey(uri)) {
                try {
                    context.unregisterReceiver(receivers.get(uri));
                } catch (IllegalArgumentException e) {
                    // Registered on another context, or gone with it: it no longer answers.
                }
            }
            // The new receiver becomes the current one. An old receiver that survived
            // unregistering finds it is no longer in receivers and ignores intents.
            receiver = createReceiver(uri, context, callback);
            receivers.put(uri, receiver);
        } catch (Exception e) {
            getContext().unregisterReceiver(receiver);
            receiver = createReceiver(uri, context, callback);
            receivers.put(uri, receiver);

        }
    }


    public void registerSend() {

        // A uri such as "pay-result" keeps only the part before the dash, giving the actions
        // "payfront" and "payback". A uri without a dash is used whole, and a null uri throws
        // here.
        String frontLocation = this.uri;
        if (frontLocation.contains("-")) {
            frontLocation = this.uri.split("-")[0];
            String backLocation = this.uri.split("-")[1];
        }
        setLocation(frontLocation);

        Context context = getContext();
        MapBuilder map = this.params != null ? this.params : MapBuilder.build();
        // The front receiver exists only when a front callback was set. The back receiver is
        // always registered, and with a null callback it answers nothing.
        if (this.frontCallback != null) {
            try {
                receive(frontLocation+ "front", "", context, frontCallback);
            } catch (Exception e) {
                remove(frontLocation+ "front", context);
                receive(frontLocation+ "front", "", context, frontCallback);

            }
        }
        try {
            receive(frontLocation+ "back", "", context, backCallback);
        } catch (Exception e) {
            remove(frontLocation+ "back", context);
            receive(frontLocation+ "back", "", context, backCallback);

        }
        // This is sent last, after both receivers exist, with an empty task; for the broadcast
        // type, the front receiver's "" entry handles it.
        sendAction(frontLocation+ "front", "", context, map, startType);
    }

    /**
     * frontLocation 为 Intent 的 action
     * task 写入 "task" 字段
     * map 中的值逐项作为 extra,并整体作为 "params" 传递
     * starttypeBack 决定启动 Activity 还是发送广播
     **/
    public void sendAction(String frontLocation, String task, Context context, MapBuilder map, Starttype starttypeBack) {
        Intent bd = new Intent(frontLocation);
        // Each non-null key with a non-null value becomes a string extra. For example, {a=1,
        // b=null} gives extra a="1" and skips b, while "params" carries the whole map including b,
        // which requires map.get() to be Serializable.
        if (map != null && map.get() != null && map.get().size() > 0) {
            for (Object key : map.get().keySet()) {
                if (key != null) {
                    if (map.get().get(key) != null) {
                        bd.putExtra(key.toString(), map.get().get(key).toString());
                    }
                }
            }
        } else {
            map = MapBuilder.build();
        }
        // A null task becomes "", so receivers always see a task extra and take the per-task
        // lookup.
        task = TextUtils.isEmpty(task) ? "" : task;
        if (map.get().size() > 0) {
            bd.putExtra("params", (Serializable) map.get());
        }
        bd.putExtra("task", task);
        // This flag is needed when startActivity is called from a context that is not an Activity.
        bd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only Activity and broadcast act here; service and contentprovider send nothing, and a
        // null start type throws NullPointerException.
        switch (starttypeBack) {
            case Activity:
                context.startActivity(bd);
                break;
            case broadcast:
                context.sendBroadcast(bd.setPackage(context.getPackageName()));
                break;

        }

    }

    public void sendAction(String frontLocation, Context context, MapBuilder map, Starttype starttypeFront) {
        // Delegates to the method above with an empty task.
        sendAction(frontLocation, "", context, map, starttypeFront);
    }


    /**
     * Setters return this so calls chain, as broadcast does. registerSend reads the uri, params,
     * start type and both callbacks.
     */
    public BroadcastBuilder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public BroadcastBuilder setStatrttype(Starttype starttype) {
        this.startType = starttype;
        return this;
    }

    public BroadcastBuilder setMap(MapBuilder map) {
        this.params = map;
        return this;
    }

    public BroadcastBuilder setBackfunCallback(FunCallback stringFunCallback) {
        this.backCallback = stringFunCallback;
        return this;
    }

    public BroadcastBuilder setFrontfunCallback(FunCallback stringFunCallback) {
        this.frontCallback = stringFunCallback;
        return this;
    }

    public BroadcastBuilder setIntentMap(Map map) {
        this.intentMap = map;
        return this;
    }

    public BroadcastBuilder setLocation(String front) {

        return this;
    }


    public BroadcastBuilder setDataItem(Map dataItem) {
        this.dataItem = dataItem;
        return this;
    }
}
