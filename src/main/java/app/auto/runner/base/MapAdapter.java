/*
 * Turns a list of rows into item views for an Android AdapterView. Rows can be maps, JSON objects,
 * entities, cursors, strings, lists or plain objects. A Config supplies parallel key and view-id
 * lists, the item layout, listeners, styles and optional paging. applyConfig copies these into the
 * adapter, and attach() then hands the adapter to its AdapterView. For each row, getView reuses or
 * inflates a view, attaches that view's listeners, applies selection-dependent styles, and then
 * binds the row's values to child views by key. When paging is on, getCount adds a trailing footer
 * row, and it sets the footerVisible flag that getView reads.
 */
package app.auto.runner.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.auto.runner.base.action.ViewInflater;
import app.auto.runner.base.ui.ExpandableView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MapAdapter extends BaseAdapter {
    /**
     * Position of the selected row, or -1 for none. The row at this position gets the pinned
     * styles and is the only one expanded.
     */
    public int selectedPosition = -1;
    /**
     * Parallel to viewIds: the value under keys[i] is bound into the child view whose id is
     * viewIds[i]. Both are null until applyConfig runs, so key-based binding needs a config
     * applied first.
     */
    protected List<String> keys;
    protected List<Integer> viewIds;
    protected Context context;
    /**
     * Scratch list reused by bindList. It is cleared and refilled for every bound view, so it only
     * holds the views of the last List row bound.
     */
    List<View> textViews = new ArrayList<View>();
    private View footerView;
    private PagedList dataSource;
    private int itemLayoutId;
    private AdapterView adapterView;
    public Marker marker;
    /**
     * Maps each item view to the position it last showed. It is rewritten on every getView call.
     */
    private Map<View, Integer> viewPositions = new HashMap<View, Integer>();
    /**
     * Remembers the text watcher last attached to each EditText, so getView can remove it before
     * attaching the watcher for the new row.
     */
    private Map<View, ListenerBox> textWatchers = new HashMap<View, ListenerBox>();
    /**
     * Listener boxes keyed by target view id, one box per id. getView walks them for every row and
     * wires each box's listeners onto the matching child view.
     */
    private Map<Integer, ListenerBox> listenerBoxes = new TreeMap<Integer, ListenerBox>();
    Config config;
    private boolean footerVisible;
    private DataBinder viewBinder;
    public Class itemClass;
    private Set<Listener> listeners = new HashSet<Listener>();
    /**
     * Styles grouped by target view id. Each ViewItemSplitter holds separate style sets for the
     * selected row (pinnedItems) and for all other rows (normalItems).
     */
    private Map<Integer, ViewItemSplitter> styleMap;
    /**
     * Copy of the current config's styles. notifyDataSetChanged re-adds them to styleMap.
     */
    private List<Config.Style> configStyles = new ArrayList<Config.Style>();
    /**
     * Configs stored by configId through registerConfig. A config whose id is -1 is not stored.
     */
    Map<Integer, Config> configs = new HashMap<Integer, Config>();

    /**
     * Registers the config and applies it right away, so keys, view ids, the layout, listeners and
     * the footer are ready before attach().
     */
    public MapAdapter(Context context, Config config) {
        setContext(context);
        registerConfig(config, true);
    }

    /**
     * Leaves config null. The with* builders create one on demand, and attach() applies it.
     */
    public MapAdapter(Context context) {
        setContext(context);
    }

    public MapAdapter(Context context, Marker marker) {
        setContext(context);
        throw new NullPointerException();
    }

    /**
     * Depth-first walk in child order that collects TextView and ImageView leaves and descends
     * into other ViewGroups. bindList relies on this order: the i-th collected view receives the
     * i-th list value.
     */
    private void collectTextViews(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof TextView || view instanceof ImageView) {
                textViews.add(view);
            } else {
                if (view instanceof ViewGroup) {
                    collectTextViews((ViewGroup) view);
                }
            }
        }

    }

    /**
     * Paging needs both a footer layout and a page size other than the Config default of -1.
     */
    private boolean isPaged() {
        return config != null && config.footerLayoutId != 0 && config.pageSize != -1;
    }

    /**
     * Styles are reapplied on every bind because a recycled view keeps the colours, visibility and
     * strike-through of the row it showed before. For each styled view id that exists in this
     * item, the style set is picked by whether the row is selected.
     */
    private void applyStyles(int position, View convertView) {
        for (int viewid : styleMap.keySet()) {
            View child = convertView.findViewById(viewid);
            if (null == child) {
                continue;
            }
            ViewItemSplitter splitter = styleMap.get(viewid);
            Map<Integer, Config.Style> itemStyles = null;
            // A strike-through left from the row this view showed before is cleared; a STROKE
            // style below sets it again.
            if (child instanceof TextView) {
                ((TextView) child).setPaintFlags(((TextView) child).getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // Example: with selectedPosition 3, row 3 uses the splitter's pinnedItems and every
            // other row uses normalItems.
            if (position == selectedPosition) {
                itemStyles = splitter.pinnedItems;
            } else {
                itemStyles = splitter.normalItems;

            }

            for (Config.Style style : itemStyles.values()) {
                switch (style.type) {
                    case Config.Style.BACKGROUND_COLOR:
                        Object value = style.value;
                        // An Integer value is read as a colour resource id through
                        // getResources().getColor. A String value goes to Color.parseColor, which
                        // accepts forms such as "#RRGGBB".
                        if (value instanceof Integer) {
                            child.setBackgroundColor(context.getResources()
                                    .getColor((Integer) style.value));
                        } else if (value instanceof String) {
                            child.setBackgroundColor(Color.parseColor((String) value));
                        }
                        break;

                    case Config.Style.TEXT_COLOR:
                        if (child instanceof TextView) {
                            value = style.value;
                            if (value instanceof Integer) {
                                ((TextView) child).setTextColor(context.getResources()
                                        .getColor((Integer) style.value));
                            } else if (value instanceof String) {
                                ((TextView) child).setTextColor(Color.parseColor((String) value));
                            }
                        } else {
                            // A TEXT_COLOR style on a view that is not a TextView only prints a
                            // stack trace, and the loop moves on to the next style.
                            try {
                                throw new Exception("TEXT_COLOR's view is not isntanceof TextView but " + child.getClass());
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                        }
                        break;

                    case Config.Style.VISIBILITY:
                        // The value is cast to Integer, so it must be one of View.VISIBLE,
                        // INVISIBLE or GONE, or a ClassCastException is thrown.
                        child.setVisibility((Integer) style.value);
                        break;

                    case Config.Style.STROKE:
                        if (child instanceof TextView) {
                            ((TextView) child).setPaintFlags(((TextView) child).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Binds only the configured keys that the JSON object has. Each value is turned into text, and
     * that text is passed with its key through JsonUtils.searchString. A null result skips the
     * key.
     */
    private void bindJsonObject(Object data, View view, int position) {
        JSONObject jobject = (JSONObject) data;
        String key;
        Object value = null;
        for (int i = 0; i < keys.size(); i++) {
            key = keys.get(i);
            if (jobject.has(key)) {
                try {
                    value = jobject.get(key).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                value = JsonUtils.searchString(key, value.toString());
                if (null != value) {
                    bindValue(view, position, data, key, value.toString());
                }
            }
        }
    }

    public static MapAdapter create(Context context) {
        return new MapAdapter(context);
    }

    /**
     * A String row is handed to bindViews, which binds the same text as both data and value into
     * leaf views.
     */
    private void bindString(Object data, View view, int position) {
        if (data instanceof String) {
            bindViews(view, (String) data, position);
        }
    }

    private void setContext(Context context) {
        this.context = context;
        if (styleMap == null) {
            styleMap = new HashMap<Integer, ViewItemSplitter>();
        }
    }

    private void updateFooter() {
        if (dataSource == null) {
            return;
        }
        setFooterVisible(true);
    }

    /**
     * Binds list values by order, not by key. Example: with values [a, b, c] and two TextViews
     * collected, a and b are bound and c is dropped.
     */
    private void bindList(Object data, View view, int position) {
        textViews.clear();
        collectTextViews((ViewGroup) view);
        List<?> values = (List<?>) data;
        for (int i = 0; i < values.size(); i++) {
            if ((textViews.size() - 1) < i) {
                break;
            }
            DataBinder.from(context).bindView(values.get(i).toString(), textViews.get(i));
        }
    }

    /**
     * Any ViewGroup returns true, and a TextView or ImageView returns true after binding. So the
     * loop over children stops at the first child that is a ViewGroup, TextView or ImageView, and
     * only plain views before it are skipped. The position argument carries the child index, not
     * the row position.
     */
    private boolean bindViews(View view, String data, int position) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (bindViews(((ViewGroup) view).getChildAt(i), data, i)) {
                    return true;
                }
            }
            return true;
        } else if ((view instanceof TextView) || (view instanceof ImageView)) {
            DataBinder.from(context).applyValue(data, data, data, data, view, view);
            return true;
        }
        return false;
    }

    /**
     * Chooses the binding strategy by the runtime type of the row. A null row leaves the recycled
     * view showing whatever it last held.
     */
    protected void bindData(Object data, int position, View view) {
        if (data == null) {
            return;
        }
        // Cursors are checked first, so a Cursor never reaches the map branch below even though
        // that branch also tests for Cursor.
        if (data instanceof Cursor || data instanceof SQLiteCursor) {
            bindCursor(data, view, position);
        } else if (data instanceof Map
                || data instanceof Cursor || data instanceof JSONObject) {
            // Built-in map or JSON binding runs when no custom binder is set or when the binder's
            // position is 0. Otherwise the row is handed to that binder.
            if (viewBinder == null || viewBinder.position == 0) {
                if (data instanceof JSONObject) {
                    bindJsonObject(data, view, position);
                } else {
                    bindMap(data, view, position);
                }
            } else {
                viewBinder.withData(data, view).bind();
            }
        } else if (data instanceof Entity) {

            // An Entity is unwrapped, and its data field is bound as a map or given to the custom
            // binder.
            if (viewBinder == null) {
                bindMap(((Entity) data).data, view, position);
            } else {
                viewBinder.withData(((Entity) data).data, view).bind();
            }
        } else if (data instanceof JSONObject) {
            bindJsonObject(data, view, position);
        } else if (data instanceof String) {
            bindString(data, view, position);
        } else if (data instanceof List) {
            // A List row is bound by position into the item's text and image views, not by keys.
            bindList(data, view, position);
        } else {
            // Any other object is bound from its public fields whose names appear in keys.
            bindReflective(data, view, position);
        }
    }

    /**
     * Only keys that are present with a non-null value are bound. Map entries whose keys are not
     * in keys are ignored.
     */
    public void bindMap(Object data, View view, int position) {
        Map<?, ?> mapdata = (Map<?, ?>) data;
        String key;
        Object value;
        for (int i = 0; i < keys.size(); i++) {
            key = keys.get(i);
            if (mapdata.containsKey(key)) {
                value = mapdata.get(key);
                if (null == value) {
                    continue;
                }
                bindValue(view, position, data, key, value);
            }
        }
    }


    /**
     * Only records the keys on the pending config. They take effect when applyConfig or attach()
     * runs, and a non-empty keyList on the config wins over them.
     */
    public MapAdapter withKeys(String... keys) {
        if (config == null) {
            config = new Config();
        }
        config.keys = keys;
        return this;
    }

    /**
     * The first style for a view id creates its splitter. Later styles for the same id are added
     * to that splitter.
     */
    public void addStyle(Config.Style style) {
        if (!styleMap.containsKey(style.viewId)) {
            styleMap.put(style.viewId, new ViewItemSplitter(style));
        } else {
            styleMap.get(style.viewId).addItem(style);
        }
    }

    /**
     * Keeps the listener in the adapter's set, so notifyDataSetChanged registers it again, and
     * also registers it into a listener box now.
     */
    public MapAdapter addListener(Listener listener) {
        listeners.add(listener);
        registerListener(listener);

        return this;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * Finds the target by matching the key's index in keys to the same index in viewIds. The
     * lookup starts from the whole item view, and the item view, child view, row data and key all
     * go to DataBinder.applyValue.
     */
    protected boolean bindValue(View view, int position, Object data, String key, Object value) {
        if (null == value) {
            throw new IllegalArgumentException("check the 'value' data:ensure it is not null.thanq");
        }
        // A key that is not in keys gives index -1, and viewIds.get(-1) throws
        // IndexOutOfBoundsException. viewIds must also be at least as long as keys.
        int index = keys.indexOf(key);
        int viewId = viewIds.get(index);
        View itemView = view.findViewById(viewId);
        return DataBinder.from(view.getContext()).applyValue(data, value, key, key, view, itemView);
    }

    /**
     * A null or empty collection changes nothing.
     */
    public void addStyles(Collection<Config.Style> styles) {
        if (styleMap == null) {
            styleMap = new HashMap<Integer, ViewItemSplitter>();
        }
        if (styles == null || styles.size() == 0) {
            return;
        }
        for (Config.Style style : styles) {
            addStyle(style);
        }
    }

    /**
     * Like withKeys, this only sets the pending config. Its order must line up with the key order.
     */
    public MapAdapter withViewIds(Integer... viewIds) {
        if (config == null) {
            config = new Config();
        }
        config.viewIds = viewIds;
        return this;
    }


    // implementing adapter
    @Override
    public int getCount() {
        // With paging on, a full page of rows adds one extra row for the footer. This method also
        // sets footerVisible, which getView reads.
        int count = 0;
        if (dataSource == null) {
            count = 0;
        } else {
            count = dataSource.size();
        }
        if (isPaged()) {
            // Example with pageSize 20: 40 rows give a count of 41 with the footer shown, and 35
            // rows give 35 with no footer. An empty list shows no footer. A page size of 0 would
            // divide by zero here.
            if (count >= config.pageSize && count % config.pageSize == 0) {
                footerVisible = true;
                count++;
            } else {
                footerVisible = false;
            }
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no data or the position is past the size. Any exception from
        // the data source is printed and also yields null.
        try {
            if (dataSource == null || dataSource.size() < position) {
                return null;
            }
            return dataSource.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The footer row is the last position and reuses the single footerView. A recycled footer
        // offered for a data row is dropped, so a real item view is inflated instead.
        if (isPaged()) {
            if (footerVisible && position == getCount() - 1) {
                return footerView;
            } else if (convertView == footerView) {
                convertView = null;
            }
        }

        Object data = getItem(position);

        // Set a flag indicating that we're inflating new views
        setInflating(false);
        // Inflates only when there is no view to recycle. A recycled view keeps its old listeners,
        // styles and values until the steps below overwrite them.
        if (convertView == null) {
            setInflating(true);
            convertView = createItemView();
        }
        viewPositions.put(convertView, position);
        if (listenerBoxes != null) {
            // For every listener box, the box is moved to this row's position and its listeners
            // are attached to the matching child view. Ids not found in this item view are
            // skipped.
            for (Map.Entry<Integer, ListenerBox> entry : listenerBoxes.entrySet()) {
                Integer viewId = entry.getKey();
                ListenerBox box = entry.getValue();
                box.setPosition(position);
                View itemView = ViewFinder.findViewByIdRecursive(convertView, viewId);
                if (itemView == null) {
                    continue;
                }
                for (Map.Entry<Integer, Listener> listenerEntry : box.listeners.entrySet()) {
                    int eventType = listenerEntry.getKey();
                    // A fresh wrapper is built for each event type on each bind, carrying the
                    // shared box and that event type.
                    ListenerBox attachedBox = new ListenerBox(box, eventType);
                    switch (eventType) {
                        case Listener.EVENT_CLICK:
                            itemView.setOnClickListener(attachedBox);
                            break;
                        case Listener.EVENT_LONGCLICK:
                            itemView.setOnLongClickListener(attachedBox);
                            break;
                        case Listener.EVENT_TOUCH:
                            itemView.setOnTouchListener(attachedBox);
                            break;
                        case Listener.EVENT_CHECKED_CHANGED:
                            // Checked-change listeners only attach to a CheckBox, and text
                            // watchers only to an EditText. Other view types silently get nothing
                            // for these events.
                            if (itemView instanceof CheckBox) {
                                ((CheckBox) itemView).setOnCheckedChangeListener(attachedBox);
                            }
                            break;
                        case Listener.EVENT_TEXT_CHANGED:
                            // addTextChangedListener appends a watcher, whereas the set* calls
                            // above replace the previous listener, so the watcher of the row this
                            // view showed before is taken off first.
                            if (itemView instanceof EditText) {
                                ((EditText) itemView).removeTextChangedListener(textWatchers.get(itemView));
                                textWatchers.put(itemView, attachedBox);
                                ((EditText) itemView).addTextChangedListener(attachedBox);
                            }
                            break;
                    }
                }

            }
        }


        // Styles and listeners are set before the data is bound, so value binding runs last on
        // this view.
        applyStyles(position, convertView);
        if (convertView instanceof ExpandableView) {
            // Only the selected row is expanded. Every other ExpandableView is collapsed, so a
            // recycled view does not keep an expanded state from its previous row.
            if (selectedPosition != -1 && selectedPosition == position) {
                ((ExpandableView) convertView).expand();
            } else {
                ((ExpandableView) convertView).collapse();
            }

        }
        // Binds the row's data into the prepared view.
        bindData(data, position, convertView);
        int count = 0;
        if (footerVisible) {
            count = getDataSource().size();
        } else {
            count = getCount();
        }

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        // Looks only at the data source, so the footer row never makes the adapter non-empty.
        return getDataSource() == null || getDataSource().size() == 0;

    }

    /**
     * Binds an arbitrary object by matching its public field names against keys. The object's
     * class is recorded in itemClass.
     */
    public void bindReflective(Object data, View view, int position) {
        Class clazz = data.getClass();
        itemClass = clazz;

        // getFields returns public fields only, inherited ones included. Non-public fields are
        // never bound.
        Field[] fields = clazz.getFields();
        String key;
        Object value = null;
        for (Field field : fields) {
            boolean accessible = field.isAccessible();

            // Accessibility is forced on for the read and set back to its earlier value after each
            // field.
            field.setAccessible(true);
            if (keys.contains(field.getName())) {
                key = field.getName();
                try {
                    value = field.get(data);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (null != value) {
                    bindValue(view, position, data, key, value);
                }
            }
            field.setAccessible(accessible);
        }
    }

    public void setViewBinder(DataBinder binder) {
        this.viewBinder = binder;
    }

    /**
     * Binds the single record the cursor is on, column by column. A column is only read when the
     * data source reports a Java type for its name.
     */
    public void bindCursor(Object data, View view, int position) {
        Cursor cursor = (Cursor) data;
        int columnCount = cursor.getColumnCount();
        if (columnCount > 0) {
            Class clazz;
            String columnName;
            Object value = null;
            // Binds the one record the cursor is on for this row (the first, if it is still before
            // the first record).
            if (cursor.isBeforeFirst() ? cursor.moveToFirst() : !cursor.isAfterLast()) {
                for (int j = 0; j < cursor.getColumnCount(); j++) {
                    columnName = cursor.getColumnName(j);
                    // Columns without a type in getClasses() are skipped.
                    clazz = (Class) dataSource.getClasses().get(columnName);
                    if (null == clazz) {
                        continue;
                    }

                    try {
                        // Only Integer, Long, Double and String types are read. Read failures are
                        // printed rather than thrown.
                        if (clazz == Integer.class) {
                            value = cursor.getInt(j);
                        } else if (clazz == Long.class) {
                            value = cursor.getLong(j);
                        } else if (clazz == Double.class) {
                            value = cursor.getDouble(j);
                        } else if (clazz == String.class) {
                            value = cursor.getString(j);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != value) {
                        bindValue(view, position, data, columnName, value);
                    }

                }
            }
        }
    }

    /**
     * A null or empty set adds nothing. Each listener is grouped into the box for its view id.
     */
    public void addListeners(Set<Listener> listeners) {
        if (listenerBoxes == null) {
            listenerBoxes = new HashMap<Integer, ListenerBox>();
        }
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        for (Listener l : listeners) {
            registerListener(l);
        }
    }

    /**
     * Replaces any earlier data with a new PagedList. It does not call notifyDataSetChanged, so a
     * view that is already showing is not refreshed by this call alone.
     */
    public MapAdapter setData(Object data) {
        dataSource = new PagedList(data);
        updateFooter();
        return this;
    }

    /**
     * Gives the listener a reference back to this adapter before grouping it by view id.
     */
    public void registerListener(Listener listener) {
        listener.setAdapter(this);
        // Listeners are grouped by view id, as getView finds them. A later listener for the same
        // view is added to the existing box instead of replacing it.
        if (!listenerBoxes.containsKey(listener.getViewId())) {
            listenerBoxes.put(listener.getViewId(), new ListenerBox(this, listener).setAdapter(this));
        } else {
            listenerBoxes.get(listener.getViewId()).addListener(listener);
        }
    }

    public void setInflating(boolean b) {

    }

    public MapAdapter setAdapterView(AdapterView listView) {
        this.adapterView = listView;
        return this;
    }

    /**
     * Applies the pending config before calling setAdapter, so keys, view ids, the layout and the
     * footer are in place when the AdapterView first asks for views.
     */
    public MapAdapter attach() {

        if (config != null) {
            applyConfig(config);
        }
        if (adapterView != null) {
            adapterView.setAdapter(this);
        }

        return this;
    }

    /**
     * Copies the config into the adapter's working state. The key and view-id lists must line up
     * index by index.
     */
    public MapAdapter applyConfig(Config config) {
        // Example: if keyList holds ["name"], it is used and the keys array is ignored. With an
        // empty keyList, keys becomes a fixed-size list view of the array.
        this.keys = config.keyList.size() > 0 ? config.keyList : Arrays.asList(config.keys);
        this.viewIds = config.viewIdList.size() > 0 ? config.viewIdList : Arrays
                .asList(config.viewIds);
        this.itemLayoutId = config.itemLayoutId;
        // The adapter's listener set becomes the config's own set, so listeners added later
        // through addListener land in the config's set too.
        this.listeners = config.listeners;
        this.configStyles.clear();
        this.configStyles.addAll(config.styles);
        this.config = config;
        // The footer is inflated only when a footer layout is set, and it is built once per
        // applied config.
        if (this.config.footerLayoutId != 0) {
            this.footerView = new ViewInflater(context).inflate(this.config.footerLayoutId, null);
        }
        addListeners(listeners);
        return this;
    }

    public PagedList getDataSource() {
        return dataSource;
    }

    public MapAdapter withItemLayoutId(int id) {
        if (config == null) {
            config = new Config();
        }
        config.itemLayoutId = id;
        return this;
    }

    /**
     * Inflates without a parent. A layout id of 0, left when no config set one, has no layout to
     * inflate.
     */
    public View createItemView() {
        return new ViewInflater(context).inflate(itemLayoutId, null);
    }

    public void setFooterVisible(boolean b) {

    }

    /**
     * Stores the config by id unless the id is -1, and applies it only when apply is true.
     */
    public void registerConfig(Config config, boolean apply) {
        if (config.configId != -1) {
            configs.put(config.configId, config);
        }
        if (apply) {
            applyConfig(config);
        }

    }

    /**
     * Registers the listeners and re-adds the config styles before refreshing, so rows bound after
     * the refresh see them.
     */
    @Override
    public void notifyDataSetChanged() {
        addListeners(listeners);
        addStyles(configStyles);
        super.notifyDataSetChanged();
    }


    public static class Marker {
    }

    public static class Config {
        /**
         * One style rule for one target view: type is one of the constants below, and value is a
         * colour (resource id or string) or a visibility flag.
         */
        public static class Style {

            public int type;
            public int viewId;
            public Object value;
            public boolean enabled;

            @Override
            public boolean equals(Object o) {
                // Two styles are equal when they target the same view id, whatever their type or
                // value.
                if (this == o) return true;
                if (o == null) return false;
                if (Style.class != o.getClass()) {
                    return false;
                }
                Style other = (Style) o;
                return viewId == other.viewId;
            }

            @Override
            public String toString() {
                return "Style [viewid=" + viewId + "]";
            }

            /**
             * Style types that applyStyles handles. STROKE turns on strike-through for TextViews
             * and ignores its value.
             */
            public static final int TEXT_COLOR = 0;

            public static final int BACKGROUND_COLOR = 1;

            public static final int VISIBILITY = 2;

            public static final int STROKE = 3;

        }

        /**
         * Public settings for one adapter setup. keyList and viewIdList take precedence over the
         * keys and viewIds arrays when they are non-empty.
         */
        public int footerLayoutId;
        public Integer[] viewIds;
        public String[] keys;
        public Set<Listener> listeners = new HashSet<Listener>(0);
        public int pageSize;
        public int configId;
        public int itemLayoutId;
        public List<String> keyList = new ArrayList<String>(0);
        public List<Integer> viewIdList = new ArrayList<Integer>(0);
        public Set<Style> styles = new HashSet<MapAdapter.Config.Style>();

        /**
         * Defaults: no view ids or keys, paging off (-1), no footer (0), and not registered (-1).
         */
        public Config() {
            viewIds = new Integer[0];
            keys = new String[0];
            pageSize = -1;
            footerLayoutId = 0;
            configId = -1;
        }
    }

    /**
     * Base for row-level event handlers. A listener is attached to the child view with viewId for
     * the event given by eventType.
     */
    public static abstract class Listener {

        public final static int EVENT_CLICK = 0;
        public final static int EVENT_LONGCLICK = 1;
        public final static int EVENT_TOUCH = 2;
        public final static int EVENT_CHECKED_CHANGED = 3;
        public final static int EVENT_TEXT_CHANGED = 4;

        public int viewId = -1;
        public int eventType;
        private MapAdapter adapter;

        public MapAdapter getAdapter() {
            return adapter;
        }

        public Listener(int eventType, int viewId) {
            this.viewId = viewId;
            this.eventType = eventType;
        }

        public int getEventType() {
            return eventType;
        }

        /**
         * Listeners are equal when they have the same class, view id and event type. So a listener
         * set holds at most one of each such combination.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (this.getClass() != o.getClass()) {
                return false;
            }
            Listener other = (Listener) o;
            if (viewId != other.viewId) {
                return false;
            }
            if (eventType != other.eventType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: viewId 5 and eventType 1 give (5 + 31) * 31 + 1 = 1117.
            return (viewId + 31) * 31 + eventType;
        }

        public abstract void onBind(MapAdapter adapter, View convertView, int position,
                                    ListenerBox listenerBox, Object data);

        /**
         * Set by registerListener, so getAdapter returns null until the listener has been
         * registered.
         */
        public void setAdapter(MapAdapter mapAdapter) {
            this.adapter = mapAdapter;
        }

        public int getViewId() {
            return viewId;
        }
    }
}
