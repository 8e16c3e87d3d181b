/*
 * Binds parsed data onto Android views. Keys given to withKeys are paired by index with view ids
 * from withViewIds, looked up in map or JSON data, and written to the matching view. Calls go in
 * order: from or create, then withData with the data and the root view, then the key and id lists,
 * then bind. applyValue decides per view type how a value is shown (color, web page, child list
 * adapter, image, checkbox state, text) and then runs any action registered under the key. Bound
 * values are remembered, so later key templates can reference earlier keys as %name%.
 */
package app.auto.runner.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.auto.runner.base.action.ActionCommand;
import app.auto.runner.base.utility.UnicodeUtil;
import app.auto.runner.base.widget.RoundCornerImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DataBinder {
    /**
     * View whose width collapses when an image URL is empty. 0 leaves widths alone, and -1 shows
     * the default image instead. It is static, so every binder shares it.
     */
    public static int hideWidthViewId;
    /**
     * Width of that view, read once from its layout params and reused by all binders for later
     * restores.
     */
    static int hiddenWidth = 0;
    private static int defaultImageResId = 0;
    public Object data;
    /**
     * For a child binder this is passed to MapAdapter.setItemLayoutId, so it holds an item layout
     * id.
     */
    int position;
    String resourcePackage;
    /**
     * Actions keyed by binding key. Each runs after its view is updated, with mObj, key, value, an
     * empty string and the parent inserted as its first arguments.
     */
    Map<String, ActionCommand> actions = new TreeMap<String, ActionCommand>();
    private View rootView;
    private Context context;
    /**
     * Every key bound so far, mapped to its final string value. It supplies %name% placeholders,
     * so a referenced key must be bound first.
     */
    private Map<String, String> values = new TreeMap<String, String>();
    /**
     * Child binders by key. addChild stores under the empty key, which is the key used when the
     * whole data is bound to the root view.
     */
    public Map<String, DataBinder> children = new TreeMap<String, DataBinder>();
    Set<String> ignoredResourceTypes = new TreeSet<String>();
    /**
     * Keys and view ids are matched by index: key i goes to the view with id viewIds.get(i).
     */
    private List<String> bindings = new ArrayList<>();
    private List<Integer> viewIds = new ArrayList<>();


    private DataBinder() {
        ignoredResourceTypes.add("mipmap");
        ignoredResourceTypes.add("drawable");
    }


    public static DataBinder create() {
        return new DataBinder();
    }

    private void applyEmpty() {
        applyValue(data, data, "", "", rootView, rootView);
    }

    /**
     * Like applyEmpty, but a String is parsed as JSON first, without the resourcePackage lookup
     * that bind does.
     */
    private void resolveAndBind() {

        if (data instanceof String) {
            data = JsonUtils.parse((String) data);
        }
        applyValue(data, data, "", "", rootView, rootView);
    }

    public static DataBinder from(Context context) {
        DataBinder db = create();
        db.context = context;
        return db;
    }


    /**
     * 映射数据
     */
    @SuppressLint("ResourceType")
    public boolean applyValue(Object mObj, Object value, String key, String tag, View parent, View target) {
        // Returns true only on the background-color path; every other path returns false. A null
        // target does nothing.
        if (target == null) {
            return false;
        }
        // Any casing of the text null becomes an empty string.
        if (value != null && value.toString().toLowerCase().equals("null")) {
            value = "";
        }

        // A Map value updates no view; only the action for the key runs. This is how the composite
        // values that bind builds for comma keys get handled.
        if (value instanceof Map) {
            if (actions.containsKey(key)) {
                actions.get(key).insertArgs(0, Arrays.asList(mObj, key, value, "", parent)).withView(target).execute();
            }
            return false;
        }
        // Dotted strings may name resources. With the fixed package prefix, the rest (e.g.
        // R.drawable.icon) is resolved to an int id through ResourceRegistry; a value starting
        // with R. goes through ResourceIdRegistry.
        if (value.toString().contains(".") && value.toString().split("\\.")[0].length() != value.toString().length()) {
            if (value.toString().contains("com.melbevo.auto")) {
                String resString = value.toString().replace("com.melbevo.auto.", "");
                value = ResourceRegistry.getResourceEntry(resString).getId();

            } else if (value.toString().startsWith("R.")) {
                value = ResourceIdRegistry.lookupByName(value.toString()).getValue();

            }
        }


        // A trailing visibility suffix sets the view's visibility and is removed from the value:
        // "Hello:gone" hides the view and leaves "Hello".
        if (value.toString().toLowerCase().endsWith(":gone")) {
            target.setVisibility(View.GONE);
            value = value.toString().replace(":gone", "");
        } else if (value.toString().toLowerCase().endsWith(":invisible")) {
            target.setVisibility(View.INVISIBLE);
            value = value.toString().replace(":invisible", "");
        } else if (value.toString().toLowerCase().endsWith(":visible")) {
            target.setVisibility(View.VISIBLE);
            value = value.toString().replace(":visible", "");
        }


        // Text after the first colon of the key is a display template. It is skipped only when it
        // holds all of '(', ')' and '#'. With key "price:%s kg" and value "5", the value becomes
        // "5 kg".
        if (key.contains(":")) {
            //替换试图id键
            String afterStr = key.substring(key.indexOf(":") + 1);
            if (!afterStr.contains("(") || !afterStr.contains(")") || !afterStr.contains("#")) {
                if (afterStr.contains("%s")) {
                    value = afterStr.replace("%s", value.toString());
                }
                // Each %name% pair is looked up among earlier bound values. A hit replaces the
                // value with the template text, so {total=9} and "Sum %total%" give "Sum 9".
                if (afterStr.contains("%")) {
                    int from = 0;
                    while (true) {
                        int start = afterStr.indexOf("%", from);
                        if (start == -1)
                            break;
                        int end = afterStr.indexOf("%", start + 1);
                        if (end == -1)
                            break;
                        String name = afterStr.substring(start + 1, end);
                        from = end + 1;
                        if (values.containsKey(name)) {
                            value = afterStr.replace("%" + name + "%", values.get(name));
                        }
                    }
                }

            }
        }

        // Recorded before any view change, so later templates see the key even when no branch
        // below applies.
        values.put(key, value.toString());
        // 修改背景颜色
        if (value.toString().startsWith("#") && value.toString().length() >= 7) {
            // A string of at least 7 chars such as "#FF0000" becomes the background color. When
            // Color.parseColor rejects it, the method ends with no change and no action run.
            int color;
            try {
                color = Color.parseColor(value.toString());
            } catch (Exception ex) {
                return true;
            } catch (Throwable ex) {
                target.setBackgroundColor(Color.TRANSPARENT);
                throw ex;
            }
            target.setBackgroundColor(color);
            return true;
        }

        // Branch order matters: CheckBox and EditText are TextViews, so their tests must come
        // before the TextView one.
        if (target instanceof WebView) {
            if (value instanceof String) {
                ((WebView) target).loadData(value.toString(), "text/html;charset=UTF-8", null);
            }
        } else if (target instanceof AdapterView) {
            // A list view is bound only when a child binder exists under the same key. It gets a
            // fresh MapAdapter that uses the child's position as the item layout and the child as
            // the row binder.
            DataBinder binderConfig = children.get(key);
            if (binderConfig != null) {
                AdapterView adapterView = (AdapterView) target;
                adapterView.setAdapter(new MapAdapter(context));
                MapAdapter adapter;
                // A ListView with headers or footers wraps its adapter, so the MapAdapter is
                // unwrapped first.
                if (adapterView.getAdapter() instanceof HeaderViewListAdapter) {
                    adapter = (MapAdapter) ((HeaderViewListAdapter) adapterView.getAdapter()).getWrappedAdapter();
                } else {
                    adapter = (MapAdapter) adapterView.getAdapter();
                }

                if (adapter instanceof MapAdapter) {
                    adapter.setItemLayoutId(binderConfig.getPosition());
                    adapter.setViewBinder(binderConfig);
                    adapter.setData(value);
                    adapter.notifyDataSetChanged();


                }
            }
        } else if (target instanceof ImageView) {
           
            // An int is used as a drawable resource id, such as one produced by the resource
            // lookup above.
            if (value instanceof Integer) {
                 ((ImageView) target).setImageResource((Integer) value);
               
            } else {
                if (value.getClass() == BitmapDrawable.class) {
                    ((ImageView) target).setImageDrawable((BitmapDrawable) value);
                } else {

                    if (value instanceof Drawable) {
                        ((ImageView) target).setImageDrawable((Drawable) value);
                    } else if (value instanceof String) {
                        //隐藏宽度
                        if (hideWidthViewId != -1) {
                            // An empty or "-1" URL collapses the configured view to width 0; any
                            // other URL restores the cached width. The layout params are edited in
                            // place.
                            if (hideWidthViewId != 0) {
                                if (hiddenWidth == 0) {
                                    hiddenWidth = parent.findViewById(hideWidthViewId).getLayoutParams().width;
                                    AppLog.infoWithTag("===", "hidewidth = " + hiddenWidth);
                                }
                                if (TextUtils.isEmpty((CharSequence) value) || value.toString().equals("-1") || value.equals("null")) {
                                    parent.findViewById(hideWidthViewId).getLayoutParams().width = 0;
                                } else {
                                    parent.findViewById(hideWidthViewId).getLayoutParams().width = hiddenWidth;
                                }
                            }
                        } else {
                            if (defaultImageResId != 0) {
                                ((ImageView) target).setImageResource(defaultImageResId);
                            }
                        }
                        // Non-empty text is an image URL. The project ImageView also records it
                        // via setUrl. Glide loads it, adding a center crop and 8 dp corners for
                        // RoundCornerImageView.
                        if (!TextUtils.isEmpty(value.toString())) {
                            if (target instanceof app.auto.runner.base.widget.ImageView) {
                                ((app.auto.runner.base.widget.ImageView) target).setUrl(value.toString());
                            }
                            if (target instanceof RoundCornerImageView) {
                                Glide.with(context).load(value.toString()).transform(
                                        new CenterCrop(),
                                        new RoundedCorners(DipUtil.fromDip(8.0F))).into(((ImageView) target));
                            } else {

                                Glide.with(context).load(value.toString()).into(((ImageView) target));
                            }
                           
                        }
                    }
                }
            }
        } else if (target instanceof CheckBox) {
            //  针对布尔类型的进行呈现
            if (value.toString().trim().toLowerCase().equals("true") ||
                    value.toString().trim().toLowerCase().equals("false")) {

                ((CheckBox) target).setChecked(Boolean.parseBoolean(value.toString()));
                // Only the words true or false (trimmed, any case) change the box, which is then
                // shown; other values leave it as it is.
                target.setVisibility(View.VISIBLE);

            }
        } else if (target instanceof TextView) {
            // An Integer registered in ResourceRegistry becomes a background resource; other
            // Integers are shown as digits.
            if (value.getClass() == Integer.class && ResourceRegistry.getIdNames().containsKey(value)) {
                target.setBackgroundResource((int) value);

            } else {
                // An EditText gets the value both as its hint and, below, as its text.
                if (target instanceof EditText) {
                    ((TextView) target).setHint(value instanceof SpannableStringBuilder ? (SpannableStringBuilder) value : value.toString());
                } else {
                    if (value instanceof String) {
                        // Text containing backslash-u sequences is decoded by UnicodeUtil before
                        // display.
                        if (value.toString().contains("\\u")) {
                            //Unicode 解码
                            value = UnicodeUtil.decode(value.toString());
                        }
                    }
                }


                ((TextView) target).setText(value instanceof SpannableStringBuilder ? (SpannableStringBuilder) value : value.toString());
            }

        } else {
            // Other views accept only an int, applied as a background resource.
            if (value instanceof Integer) {
                target.setBackgroundResource((int) value);
            }
        }
        //如果动作绑定了,则执行对应的动作
        if (actions.containsKey(key)) {
            // The action receives the final value, after templating or decoding.
            actions.get(key).insertArgs(0, Arrays.asList(mObj, key, value, "", parent)).withView(target).execute();
        }
        return false;
    }

    /**
     * A null value throws. An id of -1 skips the key. An id not found under the root gives a null
     * view, so applyValue returns false.
     */
    protected boolean applyToIndex(View rootView, Object mObj, String key, String tag, Object value, int index) {
        if (value == null) {
            throw new IllegalArgumentException("check the 'value' data:ensure it is not null.thanq");
        }
        final int id = viewIds.get(index);
        if (id == -1) return false;
        final View view = rootView.findViewById(id);
        return applyValue(mObj, value, key, tag, rootView, view);
    }

    /**
     * 执行数据绑定的主动作
     */
    public DataBinder bind() {
        // Any exception, including an index past the end of viewIds, is printed and stops the
        // remaining keys. The binder is returned in every case.
        try {
            if (data instanceof String) {
                data = JsonUtils.parse((String) JsonUtils.getJsonValue(resourcePackage, (String) data));
            }

            // A list of lists, or of strings without a colon, is bound whole to the root view
            // under the empty key, and keys and ids are ignored.
            if (data instanceof List && ((List) data).size() > 0) {
                if (((List) data).get(0) instanceof List) {
                    applyEmpty();
                    return this;
                } else if (((List) data).get(0) instanceof String && !((List) data).get(0).toString().contains(":")) {
                    applyEmpty();
                    return this;
                }
            }
            if (bindings.size() == 0 && viewIds.size() == 0) {
                resolveAndBind();
                return this;
            }
            Object obj;
            if (data instanceof Map) {
                // For key "user-name:Hi %s" and data {user:{name:Al}}, the view at viewIds.get(i)
                // gets "Hi Al".
                for (int i = 0; i < bindings.size(); i++) {
                    String binding = bindings.get(i);
                    // Each binding is read from the root map, also after one whose leaf is missing.
                    Map map = (Map) data;
                    // 按 "-" 逐级进入嵌套的map
                    String[] attrs = binding.split("-");
                    for (int j = 0; j < attrs.length; j++) {
                        String attr = attrs[j];
                        String rootKey = attr.split(":")[0];
                        int from = attr.indexOf(":");
                        // A missing segment is skipped, and the next one is looked up in the same
                        // map. A non-map intermediate value also leaves the map unchanged.
                        if (!map.containsKey(rootKey)) continue;
                        obj = map.get(rootKey);
                        if (obj == null) {
                            obj = "";
                        }
                        if (from != -1) {
                            obj = attr.substring(from + 1).replace("%s", obj.toString());
                        }
                        if (j == attrs.length - 1) {
                            // Bound under its plain key: the template is already applied.
                            applyToIndex(rootView, map, rootKey, attr, obj, i);
                            break;
                        } else if (obj instanceof Map) {
                            map = (Map) obj;
                        }
                    }
                }
            } else if (data instanceof String) {
                // Reached only when parsing yields a String. A comma key collects each part, minus
                // any template, into a map that only the key's action will see.
                for (int i = 0; i < bindings.size(); i++) {
                    String binding = bindings.get(i);

                    if (binding.contains(",")) {
                        //多个属性
                        Map<String, Object> multiKv = new TreeMap<>();
                        for (String s : binding.split(",")) {
                            if (s.contains(":"))
                                s = s.split(":")[0];
                            multiKv.put(s, JsonUtils.parse(JsonUtils.searchObject(s, data).toString()));
                        }
                        applyToIndex(rootView, data, binding, binding, multiKv, i);
                    } else {

                        // The search uses the key without its template; the full key goes to
                        // applyValue, which applies the template.
                        Object value = JsonUtils.parse(JsonUtils.searchObject(binding.contains(":") ? binding.split(":")[0] : binding, data).toString());
                        if (value != null) {
                            applyToIndex(rootView, data, binding, binding, value, i);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    /**
     * Fixed-size list whose indexes must line up with withViewIds.
     */
    public DataBinder withKeys(String... keys) {
        bindings = Arrays.asList(keys);
        return this;
    }

    /**
     * Needs at least as many ids as keys; -1 marks a key that has no view.
     */
    public DataBinder withViewIds(Integer... viewIds) {
        this.viewIds = Arrays.asList(viewIds);
        return this;
    }

    public DataBinder setPosition(int position) {
        this.position = position;
        return this;

    }

    /**
     * 适用于其值并非是map的情况
     */
    public boolean bindView(Object value, View view) {
        return applyValue("", value, "", "", view, view);
    }


    /**
     * Must come before bind: ids are looked up inside this root view.
     */
    public DataBinder withData(Object data, View view) {
        this.data = data;
        this.rootView = view;
        return this;
    }


    public int getPosition() {
        return position;
    }


    public DataBinder addChild(DataBinder binder) {
        // Always stored under the empty key, so a new child replaces the previous one.
        children.put("", binder);
        return this;
    }


}
