/*
 * Builds a single-column chooser list inside an inflated layout. create() stores the callback,
 * inflates the root layout and finds the ListView; the fluent setters then configure items and row
 * appearance, and show() installs the adapter. Each row is rendered from a Map, a List or any
 * other object. A click passes the item and its position to the callback and can close the dialog
 * or bottom sheet held as the callback's parameter.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.utility.SlideBottomUtil;
import app.xmlview.XmlLayoutInflater;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneListView extends AndroidInstance {
    /**
     * When true, a click that reaches a callback also closes the Dialog or SlideBottomUtil
     * returned by callback.getParam().
     */
    boolean dismissOnSelect = false;
    /**
     * A non-empty name makes rows inflate through XmlLayoutInflater and skips the text binding for
     * non-List items.
     */
    String templateName;
    /**
     * Layout resource for rows; 0 selects R.layout.auto_string_item_choosable.
     */
    int itemLayout;
    /**
     * Elements may be Maps, Lists or plain objects; getCount reads this list, so setItems must run
     * before the list is shown.
     */
    List items;
    ListView listView;
    View rootView;
    /**
     * Row background resource; 0 leaves the inflated background unchanged.
     */
    int itemBackground;
    /**
     * Entries are converted to view ids with Integer.parseInt(toString()) and are read only when a
     * custom itemLayout has no R.id.name view.
     */
    List extraViewIds;
    /**
     * Regular expression whose matches are deleted from the text of plain items, and again before
     * extraViewIds views are filled.
     */
    String removePattern = "";
    public boolean editVisible = true;
    FunCallback callback;

    /**
     * The click handler uses this callback parameter, and the long-click handler the callback
     * field, which create() sets to the same callback.
     */
    private void setupAdapter(final FunCallback callback, View layout, ListView listView) {
        // The edit layout is looked up in the layout passed in, which show() supplies as rootView.
        if (editVisible) {
            layout.findViewById(R.id.edit_layout).setVisibility(View.VISIBLE);
        } else {
            layout.findViewById(R.id.edit_layout).setVisibility(View.GONE);
        }

        listView.setAdapter(new BaseAdapter() {
            // Maps each row view to the position it last displayed, so a recycled view reports its
            // current row when clicked.
            Map<View, Integer> viewPositions = new HashMap<>();

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row has id 0, so ids can't tell rows apart.
                return 0;
            }


            // Depth-first and in child order, collects only non-group views; a row holding
            // TextView A, a FrameLayout with TextView B, then TextView C yields [A, B, C].
            private void collectLeafViews(List<View> leafViews, ViewGroup viewGroup) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        collectLeafViews(leafViews, (ViewGroup) child);
                    } else {
                        leafViews.add(child);
                    }
                }
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                List<View> allLeafViews = new ArrayList<>();
                // A new view is inflated only when there is none to recycle, with templateName
                // taking precedence over itemLayout, then the default layout; the background is
                // applied only to new views.
                if (view == null) {
                    if (!TextUtils.isEmpty(templateName)) {
                        // This branch requires the context to be an Activity.
                        view = XmlLayoutInflater.withActivity((Activity) getContext())
                                .inflate(templateName, null, null).getRootView();
                    } else if (itemLayout != 0) {
                        view = LayoutInflater.from(getContext()).inflate(itemLayout, null);
                    } else {
                        view = LayoutInflater.from(getContext()).inflate(R.layout.auto_string_item_choosable, null);
                    }
                    if (itemBackground != 0) {
                        view.setBackgroundResource(itemBackground);
                    }
                }
                // Updated on every bind because a recycled view moves between positions.
                viewPositions.put(view, position);
                TextView textView;
                String text;
                // The row's root view must be a ViewGroup for this cast to succeed.
                collectLeafViews(allLeafViews, (ViewGroup) view);
                if (getItem(position) instanceof Map) {
                    // A single-entry map shows its value, which must be a String; a larger map
                    // shows the string form of its values, such as "[1, 2]".
                    if (((Map) getItem(position)).size() == 1) {
                        text = (String) ((Map) getItem(position)).values().iterator().next();
                    } else {
                        text = ((Map) getItem(position)).values().toString();
                    }

                } else if (getItem(position) instanceof List) {
                    // The i-th element fills the i-th leaf view when that view is a TextView; with
                    // three elements and two leaves, the third is dropped.
                    int i = 0;
                    for (Object s : (List) getItem(position)) {

                        if (i + 1 <= allLeafViews.size()) {
                            View leafView = allLeafViews.get(i);
                            if (leafView instanceof TextView) {
                                ((TextView) leafView).setText(s.toString());
                            }
                        }
                        i = i + 1;
                    }
                    // List rows are already filled, so the name view is given empty text.
                    text = "";
                } else {
                    // With removePattern "\\d", the item "ab12" is shown as "ab".
                    text = getItem(position).toString().replaceAll(removePattern, "");
                }
                // Template rows receive only the List binding above.
                if (TextUtils.isEmpty(templateName)) {
                    if (itemLayout == 0) {
                        // The default layout must contain R.id.name.
                        textView = view.findViewById(R.id.name);
                        textView.setText(text);
                    } else {
                        if (view.findViewById(R.id.name) != null) {
                            textView = view.findViewById(R.id.name);
                            textView.setText(text);
                        } else {
                            // Each listed view receives the same text through ViewTextFiller.
                            for (Object e : extraViewIds) {
                                View rid = view.findViewById(Integer.parseInt(e.toString()));
                                ViewTextFiller textFiller = get(ViewTextFiller.class, getContext());
                                textFiller.setText(rid, text.replaceAll(removePattern, ""));
                            }
                        }
                    }
                }

                // Long press reads the callback field instead of the parameter, and returns false,
                // so the press is not marked as consumed.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Long press needs String items, because the item is cast to String.
                        String target = (String) items.get(viewPositions.get(v));
                        if (OneListView.this.callback != null) {
                            OneListView.this.callback.simpleRun(target);
                            OneListView.this.callback.onCallback(target, viewPositions.get(v));
                        }
                        return false;
                    }
                });

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object target = items.get(viewPositions.get(v));
                        if (callback != null) {
                            // simpleRun gets the item alone, and onCallback then gets the item
                            // with its position.
                            callback.simpleRun(target);
                            callback.onCallback(target, viewPositions.get(v));

                            if (dismissOnSelect) {
                                // A Dialog is both dismissed and cancelled; a SlideBottomUtil is
                                // only dismissed.
                                if (callback.getParam() instanceof Dialog) {
                                    ((Dialog) callback.getParam()).dismiss();
                                    ((Dialog) callback.getParam()).cancel();
                                } else if (callback.getParam() instanceof SlideBottomUtil) {
                                    ((SlideBottomUtil) callback.getParam()).dismiss();
                                }
                            }
                        }

                    }
                });

                return view;
            }
        });
    }

    public OneListView setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
        return this;
    }

    /**
     * Holds the same callback as the callback field once create() has run; show() hands it to
     * setupAdapter.
     */
    private FunCallback itemCallback;

    /**
     * Needs create() first, since rootView and listView are set there; each call installs a new
     * adapter.
     */
    public void show() {
        setupAdapter(itemCallback, rootView, listView);
    }

    public OneListView setDismissOnSelect(boolean dismissOnSelect) {
        this.dismissOnSelect = dismissOnSelect;
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    public ListView getListView() {
        return listView;
    }

    public OneListView setRemovePattern(String removePattern) {
        this.removePattern = removePattern;
        return this;
    }

    public OneListView setItems(List texts) {
        this.items = texts;
        return this;
    }

    public OneListView setItemBackground(int backgroundResource) {
        this.itemBackground = backgroundResource;
        return this;
    }

    /**
     * Stores the callback in both fields, then inflates R.layout.onelistview_layout without a
     * parent and keeps its R.id.listview. Returns this so the setters can be chained.
     */
    public OneListView create(FunCallback itemCallback) {
        this.callback = this.itemCallback = itemCallback;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.onelistview_layout, null);

        listView = rootView.findViewById(R.id.listview);
        return this;
    }

}
