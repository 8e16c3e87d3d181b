/*
 * Shows a parsed JSON text as a drill-down list inside an AlertDialog. buildContentView parses the
 * text into rootJson, and jsonStack holds each map or list opened, with currentJson the level on
 * top that JsonPopListAdapter reads. pushJson and popLevel move one level in or out, while
 * addHeaderItem and popLevel add and remove one header row per level, so headers mirror the stack
 * above the root. showJsonDialog posts the build to a Handler, wires title, settings, share, mode
 * toggles and the Back key, and creates the dialog once per showing. Back steps up one level and
 * closes the dialog at the root. Requests to other components go out through BroadcastBuilder, and
 * their replies come back to a FunCallback.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.AndroidInstance;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ShareAlert;
import app.auto.runner.base.utility.ToastUtil;
import app.auto.runner.base.v7tool.DialogUtilv7;

import base.recycleview.RecycleViewUtil;

import list.ListBuilder;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class JsonPop extends AndroidInstance {
    /**
     * Map last given to setSourceMap. formatJson turns it into jsonText, and its JSON text opens
     * the keyed params dialog from the createfile view.
     */
    Map sourceMap;
    private String title;
    /**
     * JsonPopListAdapter built on the first content build. notifyAdapter and pushJson skip the
     * refresh while it is still null.
     */
    BaseAdapter adapter;
    private ResultCallback resultCallback;
    /**
     * List showing currentJson's rows, with one header row for each level opened above the root.
     */
    ListView listView;
    /**
     * Levels opened so far, with the root at the bottom and the shown level on top; a size of 1
     * means the root is shown.
     */
    public Stack  jsonStack;
    /**
     * currentJson is the level the adapter reads. parentJson is the stack's top as it was before
     * the last push, or rootJson when that push started from an empty stack.
     */
    Object currentJson, parentJson;
    /**
     * A String here is shown on the createfile view, and any other non-empty value is listed in
     * the recycler view; null or empty text shows neither.
     */
    public Object jsonText;
    /**
     * Parsed form of the text last given to showJsonDialog, and the bottom of jsonStack.
     */
    Object rootJson;
    Dialog popupDialog;
    /**
     * Given to ShareAlert.setEditableDirected when a value is edited; set true for the params
     * dialog opened from createfile.
     */
    boolean keyedMode;
    public boolean editMode;
    public boolean linearMode;
    /**
     * Non-null from creation until dismissal or the left title click. showJsonDialog builds a new
     * dialog only while it is null.
     */
    public AlertDialog dialog;
    public abstract static class ResultCallback extends FunCallback {
    }
    /**
     * While true, the adapter records scalar rows as expanded so their value may wrap.
     */
    boolean selectable=true;
    /**
     * Copy of the current map's entries, replaced by the adapter on every getItem of a map level.
     */
    public List entryList;
    /**
     * Called by UploadMessageCallback with the chosen type and the edit field, so it must be set
     * before the "上传" type is picked.
     */
    FunCallback submitCallback=null;
    /**
     * Content view kept across showJsonDialog calls. Once it exists, buildContentView only
     * reparses and resets the levels.
     */
    View rootView;
    /**
     * Per-instance action name, made distinct by the current time in milliseconds. The params
     * dialog sends its edited map under it, and this instance receives it.
     */
    public String confirmAction;
    private String actionName;
    /**
     * Intent map for sendBroadcastRequest; an empty map is used while it is null.
     */
    private MapBuilder intentMap;
    /**
     * An empty stack and an empty list as currentJson make the adapter report zero rows until a
     * root is pushed.
     */
    public JsonPop() {
        super();
        this.jsonStack = new Stack();
        this.currentJson = new ArrayList();
        this.jsonText = "";
        this.confirmAction = "json_pop_confirm" + System.currentTimeMillis();
    }

    private JsonPop setKeyedMode(boolean keyedMode) {
        this.keyedMode = keyedMode;
        return this;
    }

    /**
     * Names the broadcast that the Back key sends with the shown level's data; while it is empty,
     * no broadcast is sent.
     */
    private JsonPop setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    // Steps back one nesting level and drops the matching header row
    private int popLevel() {
        // With only the root left, or an empty stack, nothing is popped and 1 is returned.
        if (this.jsonStack.size() <= 1) {
            return 1;
        }
        // The new level is read as the element just under the top before the top is popped, so
        // currentJson and the stack agree afterwards.
        this.currentJson = this.jsonStack.elementAt(this.jsonStack.size() - 2);
        this.jsonStack.pop();
        this.adapter.notifyDataSetChanged();
        // Undoes the header that addHeaderItem added on the matching push. The list's adapter
        // hands out its header rows by position, whether they are on screen or not.
        if (this.listView.getHeaderViewsCount() > 0) {
            this.listView.removeHeaderView(this.listView.getAdapter().getView(this.listView.getHeaderViewsCount() - 1, null, this.listView));
        }
        // Returns the depth left; for example, 2 after popping from a stack of 3.
        return this.jsonStack.size();
    }

    // Strips the outer brackets and puts one "key = value" pair per line
    private Object formatJson(Object source) {
        Object json = source;
        if (source instanceof Map) {
            // Other sources are cast to CharSequence below, so they must be text or null; null
            // gives an empty result.
            json = JsonCodec.Util.toJson((Map) source);
        }
        String body = "";
        // Text shorter than three characters, such as "{}", leaves the body empty.
        if (!TextUtils.isEmpty((CharSequence) json) && json.toString().length() >= 3) {
            body = json.toString().substring(1, json.toString().length() - 1);
        }

        // For a body "a=1, b=2", spaces are dropped, each "=" is padded and each comma starts a
        // new line, giving "a = 1" and "b = 2". Spaces and commas inside values are changed the
        // same way.
        return body.replaceAll(" ", "").replaceAll("=", " = ").replaceAll(",", "\n");
    }

    private void notifyAdapter() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * The param read here is the one sendBroadcastRequest stored from the reply's rt value.
     */
    private void runCallback(FunCallback funCallback) {
        funCallback.simpleRun(funCallback.getParam());
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setLinearMode(boolean linearMode) {
        this.linearMode = linearMode;
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public boolean isLinearMode() {
        return this.linearMode;
    }

    /**
     * The context must be an Activity, since the confirming toast casts it.
     */
    final void copyText(String text) {
        ((ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.live((Activity) this.getContext()).toast("已复制");
    }

    /**
     * Adds the header for a newly pushed level, labelled with the key and name of the row that was
     * opened. The root gets no header, so header i belongs to stack level i + 1.
     */
    final void addHeaderItem(final ListView targetList, String desc, String name) {
        final View headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.instance_auto_string_json_item, null);
        targetList.addHeaderView(headerView);
        if (this.isLinearMode()) {
            // Linear mode hides the key label here, as it does in the rows.
            headerView.findViewById(R.id.desc).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
        }

        ((TextView) headerView.findViewById(R.id.desc)).setText("•    " + desc.trim());
        ((TextView) headerView.findViewById(R.id.name)).setText(name);
        headerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Stack stack = JsonPop.this.jsonStack;
                // A header click goes back to the level holding the opened row. With three levels
                // on the stack, the first header gives index 0 and level 2, so two steps back
                // leave only the root.
                int index = targetList.getPositionForView(headerView);
                stack.get(index);
                int level = JsonPop.this.jsonStack.size() - 1;

                // Go back until the clicked header's level is on top
                while (level > index) {
                    JsonPop.this.dismissOrBack(null);
                    --level;
                }

            }
        });
        ((TextView) headerView.findViewById(R.id.name)).setMaxLines(1);
        headerView.findViewById(R.id.name).invalidate();
        targetList.invalidate();
    }

    /**
     * Assumes the context is an Activity.
     */
    final Activity getActivity() {
        return (Activity) this.getContext();
    }

    /**
     * Returns the content view for the given text. The first call builds the layout, list and
     * adapter; later calls reuse rootView.
     */
    private View buildContentView(String json) {
        if (this.rootView != null) {
            // On reuse, the text is reparsed, the stack is reset to the new root and every header
            // is dropped, so the list starts again at the root with no stale levels.
            this.rootJson = JsonCodec.Parser.parse(json);
            this.jsonStack.clear();
            this.pushJson(this.rootJson);

            // Headers are removed from the last index down, so the indexes still to visit stay
            // valid after each removal.
            for (int i = this.listView.getHeaderViewsCount() - 1; i >= 0; --i) {
                this.listView.removeHeaderView(this.listView.getAdapter().getView(i, null, this.listView));
            }

            return this.rootView;
        } else {
            // On the first build, the layout is inflated before the null check, so a null text
            // returns null without wiring the view.
            View view = LayoutInflater.from(this.getContext()).inflate(R.layout.instance_activity_json, null);
            if (json == null) {
                return null;
            } else {
                // Each toggle flips its flag, relabels the tapped view with the new mode's name
                // and redraws the rows.
                view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View button) {
                        JsonPop.this.setLinearMode(!JsonPop.this.isLinearMode());
                        if (JsonPop.this.isLinearMode()) {
                            ((TextView) button).setText("线性");
                        } else {
                            ((TextView) button).setText("字段");
                        }

                        JsonPop.this.notifyAdapter();
                    }
                });
                view.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View button) {
                        JsonPop.this.setEditMode(!JsonPop.this.isEditMode());
                        if (JsonPop.this.isEditMode()) {
                            ((TextView) button).setText("编辑");
                        } else {
                            ((TextView) button).setText("显示");
                        }

                        JsonPop.this.notifyAdapter();
                    }
                });
                rootJson = JsonCodec.Parser.parse(json);
                this.listView = view.findViewById(R.id.listview);
                this.adapter = new JsonPopListAdapter(this);
                // The adapter is attached before the root push, so pushJson's refresh already
                // reaches it.
                this.listView.setAdapter(this.adapter);
                this.pushJson(this.rootJson);
                return view;
            }
        }
    }

    /**
     * Binds a list element's row. A Map or List element shows its index and an empty bracket pair,
     * and a click on the row or either label runs callback. Any other element shows its text, and
     * a tap on the key label opens a ShareAlert with that text; item must be non-null.
     */
    final void bindItemView(int position, final View view, Object item, final FunCallback callback) {
        if (item instanceof Map) {
            ((TextView) view.findViewById(R.id.desc)).setText("      [ " + position + " ]    ->");
            ((TextView) view.findViewById(R.id.name)).setText("{  }   ");
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    callback.onCallback(null, null);
                }
            });
            view.findViewById(R.id.name).setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    callback.onCallback(null, null);
                }
            });
            view.findViewById(R.id.desc).setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    callback.onCallback(null, null);
                }
            });
        } else if (item instanceof List) {
            ((TextView) view.findViewById(R.id.desc)).setText("      [" + position + "]     ->");
            ((TextView) view.findViewById(R.id.name)).setText("[      ]   ");
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    callback.onCallback(null, null);
                }
            });
            view.findViewById(R.id.name).setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    callback.onCallback(null, null);
                }
            });
            view.findViewById(R.id.desc).setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    callback.onCallback(null, null);
                }
            });
        } else {
            ((TextView) view.findViewById(R.id.desc)).setText("      " + item.toString());
            ((TextView) view.findViewById(R.id.name)).setText("");
            // Row views are reused, so listeners left from a container binding are cleared here.
            view.findViewById(R.id.name).setOnClickListener(null);
            view.findViewById(R.id.desc).setOnClickListener(new View.OnClickListener() {
                public void onClick(final View clicked) {
                    ShareAlert.shareAlert((Activity) clicked.getContext(), item.toString());
                }
            });
            view.setOnClickListener(null);
        }

    }

    final void pushJson(Object json) {
        if (this.jsonStack.size() >= 1) {
            // parentJson takes the previous top, or rootJson when the stack is empty, as on the
            // root push.
            this.parentJson = this.jsonStack.peek();
        } else {
            this.parentJson = this.rootJson;
        }

        this.jsonStack.push(json);
        this.currentJson = json;
        // No refresh is needed before the adapter exists, as during the first build.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns at once. The content is built in a Runnable posted to a Handler on the calling
     * thread's looper, so that thread needs a looper, and rootView is not ready on return.
     */
    public JsonPop showJsonDialog(Object json) {
        CrashHandler.getInstance().init(getContext());
        // A rootView still attached to a parent while no dialog holds it is detached, so it can be
        // placed in a new dialog.
        if (rootView != null && rootView.getParent() != null && this.dialog == null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        (new Handler()).post(new Runnable() {
            public void run() {
                // json must be non-null; its text is parsed again on each call.
                rootView = JsonPop.this.buildContentView(json.toString());
                JsonPop.this.rootView.findViewById(R.id.left_title).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Clearing dialog lets the next showJsonDialog build a new one.
                        JsonPop.this.dialog.dismiss();
                        JsonPop.this.dialog.cancel();
                        JsonPop.this.dialog = null;
                    }
                });
                JsonPop.this.rootView.findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Offers one choice naming the stored table. Picking it closes the list
                        // dialog, whose handle is the callback's param, and broadcasts "reinit".
                        String table = (String) SPrefUtil.getValue("table");
                        AndroidInstance.get(ShareAlert.class, view.getContext()).listAlert(
                                Arrays.asList("切换  ( " + table + " )"), new FunCallback() {
                                    @Override
                                    public void onCallback(Object dialog, Object m) {
                                        super.onCallback(dialog, m);
                                        if (dialog.toString().contains("切换")) {
                                            ((Dialog) this.getParam()).dismiss();
                                            ((Dialog) this.getParam()).cancel();
                                            BroadcastBuilder.build().sendAction("reinit", JsonPop.this.getContext(), MapBuilder.build(), BroadcastBuilder.Starttype.broadcast);

                                        }
                                    }
                                }
                        );
                    }
                });
                if (!TextUtils.isEmpty(JsonPop.this.title)) {
                    ((TextView) JsonPop.this.rootView.findViewById(R.id.interfacetitle)).setText(JsonPop.this.title);
                }

                // A null or empty jsonText hides createfile. A String is shown on it, and any
                // other value is listed in the recycler view.
                if (TextUtils.isEmpty(JsonPop.this.jsonText == null ? null : JsonPop.this.jsonText.toString())) {
                    JsonPop.this.rootView.findViewById(R.id.createfile).setVisibility(View.GONE);
                } else if (JsonPop.this.jsonText instanceof String) {
                    JsonPop.this.rootView.findViewById(R.id.createfile).setVisibility(View.VISIBLE);
                    ((TextView) JsonPop.this.rootView.findViewById(R.id.createfile)).setText((CharSequence) JsonPop.this.jsonText);
                    // The params dialog opened below sends its edited map under confirmAction; the
                    // reply's params replace sourceMap and jsonText.
                    BroadcastBuilder.build().receive(JsonPop.this.confirmAction, "", JsonPop.this.getContext(), new FunCallback() {
                        @Override
                        public void onCallback(Object action, Object data) {
                            super.onCallback(action, data);
                            Map params = (Map) ((Intent) data).getSerializableExtra("params");

                            try {
                                JsonPop.this.setSourceMap(params);
                                (new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                    // The text view is updated through a main-looper Handler, so
                                    // it is touched on the main thread.
                                    public boolean handleMessage(Message message) {
                                        ((TextView) JsonPop.this.rootView.findViewById(R.id.createfile)).setText((CharSequence) JsonPop.this.jsonText);
                                        return false;
                                    }
                                })).sendEmptyMessage(0);
                            } catch (Exception e) {
                                CrashHandler.handleException(e);
                            }

                        }
                    });
                    JsonPop.this.rootView.findViewById(R.id.createfile).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Opens a second, keyed JsonPop on sourceMap's JSON, with
                            // confirmAction as its action name, so its Back key sends the edited
                            // map back here.
                            AndroidInstance.get(JsonPop.class, view.getContext()).setKeyedMode(true).setActionName(JsonPop.this.confirmAction).setTitle(JsonPop.this.getContext().getString(R.string.interfacetitle_params)).showJsonDialog(JsonCodec.Util.toJson(JsonPop.this.sourceMap));
                        }
                    });
                } else {
                    JsonPop.this.bindMapToRecycler(JsonPop.this.rootView.findViewById(R.id.recycleview), JsonPop.this.jsonText);
                }

                // The dialog is built once per showing. Calls while it shows only swap in rebuilt
                // content.
                if (JsonPop.this.dialog == null) {
                    // The handler given with "退出" detaches rootView so the next dialog can take
                    // it, then removes the "<number/>" receiver.
                    JsonPop.this.dialog = DialogUtil.createDialog(JsonPop.this.getContext(), JsonPop.this.rootView, "退出", new DialogUtilv7.DialogClicker() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            ((ViewGroup) JsonPop.this.rootView.getParent()).removeView(JsonPop.this.rootView);
                            super.onClick(dialogInterface, which);
                            BroadcastBuilder.remove("<number/>", JsonPop.this.getContext());
                        }
                    }, "字段", null, "编辑", null);
                    // The positive button toggles linear mode, and the branch is decided by its
                    // label, not by the flag.
                    JsonPop.this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("字段");
                    JsonPop.this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            TextView button = (TextView) view;
                            if (!button.getText().toString().equals("线性")) {
                                button.setText("线性");
                            } else {
                                button.setText("字段");
                            }

                            JsonPop.this.setLinearMode(!JsonPop.this.isLinearMode());
                            JsonPop.this.notifyAdapter();
                        }
                    });
                    // The negative button opens the share choice.
                    JsonPop.this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            ShareAlert shareAlert = AndroidInstance.get(ShareAlert.class, JsonPop.this.getContext());
                            List items = Arrays.asList("分享");
                            FunCallback shareCallback = new FunCallback() {
                                @Override
                                public void onCallback(Object item, Object data) {
                                    super.onCallback(item, data);
                                    String titleText = "";
                                    if (JsonPop.this.rootView.findViewById(R.id.interfacetitle) != null) {
                                        titleText = ((TextView) JsonPop.this.rootView.findViewById(R.id.interfacetitle)).getText().toString().trim();

                                        if (!TextUtils.isEmpty(titleText)) {
                                            titleText = "【" + titleText + "】";
                                        } else {
                                            titleText = "";
                                        }
                                    }

                                    // The shared result is the object given to showJsonDialog, not
                                    // the level being shown.
                                    String result = json.toString();
                                    // Only the first two elements of a list are shared
                                    if (result.startsWith("[")) {
                                        List list = JsonCodec.Util.parseList(result);
                                        if (list.size() > 2) {
                                            result = JsonCodec.Util.toJsonArray(list.subList(0, 2));
                                        }
                                    }

                                    // The share text is the optional bracketed title, then the
                                    // request text from jsonText, then the result.
                                    AndroidInstance.get(ShareHelper.class, JsonPop.this.getContext()).share("", "", (titleText.isEmpty() ? "" : titleText + "\n\n") + "请求：\n" + JsonPop.this.getJsonText().toString() + "\n\n结果：\n" + result, "");
                                    ((Dialog) this.getParam()).dismiss();
                                    ((Dialog) this.getParam()).cancel();
                                }
                            };
                            shareAlert.listAlert(items, shareCallback);
                        }
                    });
                    JsonPop.this.dialog.setCancelable(false);
                    JsonPop.this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                            // Only the release of Back is handled, so each press is handled once.
                            // Returning true consumes every key.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                // The shown level is serialised as object or array text; when it
                                // is valid, its parsed map is sent under actionName before
                                // stepping back.
                                MapBuilder builder = MapBuilder.build();
                                String text = "";
                                if (JsonPop.this.currentJson instanceof List) {
                                    text = JsonCodec.Util.toJsonArray((List) JsonPop.this.currentJson);
                                } else if (JsonPop.this.currentJson instanceof Map) {
                                    text = JsonCodec.Util.toJson((Map) JsonPop.this.currentJson);
                                }

                                if (!TextUtils.isEmpty(text) && JsonCodec.Parser.isValid(text)) {
                                    builder.withMap(JsonCodec.Util.parseMap(text));
                                }

                                if (!TextUtils.isEmpty(JsonPop.this.actionName)) {
                                    BroadcastBuilder.build().sendAction(JsonPop.this.actionName, JsonPop.this.getContext(), MapBuilder.build().withMap(builder.get()), BroadcastBuilder.Starttype.broadcast);
                                }

                                // Then one level is popped, or the dialog closes at the root.
                                JsonPop.this.dismissOrBack(null);
                            }

                            return true;
                        }
                    });
                    // Unregisters the receivers tied to this instance when the dialog goes away, and
                    // lets the next showJsonDialog build and show a new one.
                    JsonPop.this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialogInterface) {
                            JsonPop.this.dialog = null;
                            BroadcastBuilder.remove(JsonPop.this.confirmAction, JsonPop.this.getContext());
                            BroadcastBuilder.remove("restartapp", JsonPop.this.getContext());
                        }
                    });
                    JsonPop.this.dialog.show();
                }
            }
        });
        return this;
    }

    public Object getJsonText() {
        return this.jsonText;
    }

    public JsonPop setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Broadcasts action with data as the data item and intentMap as the intent map. The reply's
     * params.rt reaches callback only when params has an isok key, whatever that key's value.
     */
    public void sendBroadcastRequest(String action, Object data, final FunCallback callback) {
        BroadcastBuilder builder = AndroidInstance.get(BroadcastBuilder.class, this.getContext());
        MapBuilder map = this.intentMap;
        // data is cast to Map here, so it must be a Map.
        builder.setIntentMap((map == null ? MapBuilder.build() : map).get()).setDataItem(MapBuilder.build().withMap((Map) data).get()).broadcast(action, new FunCallback() {
            @Override
            public void onCallback(Object result, Object data) {
                super.onCallback(result, data);
                Intent intent = (Intent) data;
                Map params = (Map) intent.getSerializableExtra("params");
                if (params != null) {
                    // rt is cast to String and may be null; it becomes callback's param before
                    // runCallback runs it.
                    String rt = (String) params.get("rt");
                    if (params.containsKey("isok")) {
                        callback.setParam(rt);
                        JsonPop.this.runCallback(callback);
                    }
                }

                // The reply action and its name with "back" replaced by "front" are both
                // unregistered, e.g. "x_back" and "x_front", so later replies to that action are
                // not received.
                BroadcastBuilder.remove(intent.getAction(), JsonPop.this.getContext());
                BroadcastBuilder.remove(intent.getAction().replace("back", "front"), JsonPop.this.getContext());
            }
        });
    }

    /**
     * A null map gives empty jsonText.
     */
    public JsonPop setSourceMap(Map sourceMap) {
        this.sourceMap = sourceMap;
        this.jsonText = formatJson(sourceMap);
        return this;
    }

    /**
     * Lists each entry of a Map as a "txt" row reading key=value and shows the view; any other
     * data leaves the view as it is.
     */
    protected void bindMapToRecycler(View view, Object data) {
        ListBuilder listBuilder = ListBuilder.create();
        if (data instanceof Map) {
            for (Object item : ((Map) data).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                listBuilder = listBuilder.sharedInstance().add("txt", entry.getKey() + "=" + entry.getValue()).getListHolder();
            }
            view.setVisibility(View.VISIBLE);
            AndroidInstance.get(RecycleViewUtil.class, this.getContext()).setRecyclerView((RecyclerView) view).setData(listBuilder.get()).setupRecyclerView();
        }
    }

    /**
     * At the root, a null callback closes the dialog, which must then be non-null, and any other
     * callback runs in its place; deeper, one level is popped. An empty stack also goes to
     * popLevel, which then does nothing.
     */
    public void dismissOrBack(FunCallback callback) {
        if (this.jsonStack.size() == 1) {
            if (callback == null) {
                this.dialog.cancel();
                this.dialog.dismiss();
            } else {
                callback.simpleRun(null);
            }
        } else {
            this.popLevel();
        }

    }

    public Object getCurrentJson() {
        return this.currentJson;
    }
}
