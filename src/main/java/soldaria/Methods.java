/*
 * Shows a grouped picker of a class's constructors and methods, named by target.toString(), as a
 * bottom slide sheet or an AlertDialog; the caller supplies the groups and their children. Picking
 * an entry appends text such as "new Foo(int)" or ".bar()" before the last item of floatLayout,
 * pushes the resulting type name onto history, refreshes listAdapter, and closes the picker. The
 * static mapBuilder, shared by all instances, maps simple names to full class names and decides
 * whether the short or full name is written. The chained setters must supply target, groups,
 * children, mapBuilder, floatLayout and history before showMethodDialog is called.
 */
package soldaria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.SlideBottomUtil;
import app.auto.runner.base.utility.ToastUtil;
import app.auto.runner.base.widget.FloatLayout;

import com.melbevo.auto.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.stream.Collectors;

public class Methods extends AndroidInstance {
    private String title;
    /**
     * Holds the class names of the types built so far; when it is empty, appendMethodCall prefixes
     * the class name because there is no value to call on yet.
     */
    Stack history;
    Dialog dialog;
    /**
     * Static, so setMapBuilder on any instance replaces the map for every instance.
     */
    public static MapBuilder mapBuilder;
    /**
     * Selects the bottom slide sheet or the AlertDialog in showMethodDialog, and which of the two
     * the append helpers close.
     */
    boolean useSlide;
    /**
     * Index-aligned with groups; elements are Constructor or Method objects, depending on the
     * group and the mode chosen in showMethodDialog.
     */
    private List<List> children = new ArrayList<>();
    private List groups = new ArrayList<>();
    Object target;
    /**
     * An outer Dialog or PopupWindow that is closed after a pick; any other type is ignored.
     */
    Object popupTarget;

    private SlideBottomUtil slideBottom;
    private ExpandableListviewAdapter expandAdapter;
    FloatLayout floatLayout;
    BaseAdapter listAdapter;

    /**
     * Only parameterless methods are appended, by name: "public int java.lang.String.length()"
     * becomes ".length()". The popup is closed in every case.
     */
    private void appendMethod(Object item) {
        Method method = (Method) item;
        if (method.getParameterCount() == 0) {
            floatLayout.addBeforeLast("." + method.getName() + "()");
            // Pushes the return type's name, so the top of history names the type of the
            // expression built so far.
            history.add(method.getReturnType().getName());
            if (listAdapter != null) listAdapter.notifyDataSetChanged();
            if (floatLayout.hasAddedItems()) {
                floatLayout.removeAddedItems();
            }
        }
        if (useSlide) {
            slideBottom.dismiss();
        } else {
            if (popupTarget instanceof Dialog) {
                ((Dialog) popupTarget).dismiss();
                ((Dialog) popupTarget).cancel();
            } else if (popupTarget instanceof PopupWindow) {
                ((PopupWindow) popupTarget).dismiss();
            }
        }
    }

    /**
     * Builds the parameter list from simple type names, so a StringBuilder(int) constructor is
     * written as "new StringBuilder(int)" when the short form is chosen.
     */
    private void appendConstructor(Object item, Class<?> aClass) {
        String className = "";
        String params = "(" + Arrays.stream(((Constructor<?>) item).getParameterTypes()).map(Class::getSimpleName).collect(Collectors.joining(",")) + ")";
        // A full name already in the map keeps the short form. If the simple name is mapped to a
        // different class, the full name is used instead, so the two classes stay
        // distinguishable.
        if (!mapBuilder.get().containsValue(aClass.getName())) {
            if (mapBuilder.get().containsKey(aClass.getSimpleName())) {
                className = aClass.getName() + params;
            } else {
                mapBuilder.add(aClass.getSimpleName(), aClass.getName());
            }
        }
        if (TextUtils.isEmpty(className)) {
            className = aClass.getSimpleName() + params;
        }
        floatLayout.addBeforeLast("new " + className);
        if (listAdapter != null)
            listAdapter.notifyDataSetChanged();
        // Pushes the constructed class's name, without the parameter list.
        history.add(aClass.getName());
        if (useSlide) {
            slideBottom.dismiss();
        } else {
            if (popupTarget instanceof Dialog) {
                ((Dialog) popupTarget).dismiss();
                ((Dialog) popupTarget).cancel();
            } else if (popupTarget instanceof PopupWindow) {
                ((PopupWindow) popupTarget).dismiss();
            }
        }
    }

    /**
     * Uses the same short-or-full naming rule as appendConstructor, but always writes "()"
     * whatever the parameter count.
     */
    private void appendMethodCall(Method item, Class<?> aClass) {
        String className;
        if (mapBuilder.get().containsValue(aClass.getName())) {
            className = aClass.getSimpleName();
        } else {
            if (mapBuilder.get().containsKey(aClass.getSimpleName())) {
                className = aClass.getName();
            } else {
                mapBuilder.add(aClass.getSimpleName(), aClass.getName());
                className = aClass.getSimpleName();
            }
        }
        String methodCall = "." + item.getName() + "()";
        // Only the first call of an expression gets a class prefix. With an empty history and
        // "Math" unmapped, picking abs on java.lang.Math registers Math and writes "Math.abs()";
        // if "Math" were already mapped to a different class, it writes "java.lang.Math.abs()".
        if (history.size() == 0) {
            methodCall = className + methodCall;
        }

        floatLayout.addBeforeLast(methodCall);
        if (floatLayout.hasAddedItems()) {
            floatLayout.removeAddedItems();
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        history.add(item.getReturnType().getName());
        if (useSlide) {
            slideBottom.dismiss();
        } else {
            if (popupTarget instanceof Dialog) {
                ((Dialog) popupTarget).dismiss();
                ((Dialog) popupTarget).cancel();
            } else if (popupTarget instanceof PopupWindow) {
                ((PopupWindow) popupTarget).dismiss();
            }
        }
    }

    public Methods setTarget(Object target) {
        this.target = target;
        return this;
    }

    public Methods setGroups(List<String> groups) {
        this.groups = groups;
        return this;
    }

    public Methods setSlide(boolean slide) {
        this.useSlide = slide;
        return this;
    }

    public Methods setChildren(List<List> children) {
        this.children = children;
        return this;
    }

    public Methods setMapBuilder(MapBuilder mapBuilder) {
        Methods.mapBuilder = mapBuilder;
        return this;
    }

    public Methods setFloatLayout(FloatLayout floatLayout) {
        this.floatLayout = floatLayout;
        return this;
    }

    public void showMethodDialog(boolean isConstructor) {
        Context context = getContext();
        try {
            // A null target, or a name without a dot such as a primitive type's name, shows a "no
            // more methods" toast and closes the outer popup without opening a picker.
            if (target == null || !target.toString().contains(".")) {
                ToastUtil.live(context).center("没有更多方法了");
                if (popupTarget != null)
                    if (popupTarget instanceof Dialog) {
                        ((Dialog) popupTarget).dismiss();
                        ((Dialog) popupTarget).cancel();
                    } else if (popupTarget instanceof PopupWindow) {
                        ((PopupWindow) popupTarget).dismiss();
                    }
                return;
            }
            // An unknown name throws ClassNotFoundException, which the catch below only prints, so
            // nothing is shown.
            Class<?> aClass = Class.forName(target.toString());
            View dialogView = LayoutInflater.from(context).inflate(R.layout.activity_expandable, null);
            if (title != null) {
                ((TextView) dialogView.findViewById(R.id.title1)).setText(title);
                dialogView.findViewById(R.id.title1).setVisibility(View.VISIBLE);
            }
            ((TextView) dialogView.findViewById(R.id.title)).setText(target.toString());
            ExpandableListView expandableListView = dialogView.findViewById(R.id.expand_listview);
            // A new adapter is made on each call; it shares the groups and children lists by
            // reference.
            expandableListView.setAdapter(expandAdapter = new ExpandableListviewAdapter(context, groups, children));
            // Groups 0 and 1 are expanded unconditionally, so the picker expects at least two
            // groups; a third is expanded only when present.
            expandableListView.expandGroup(0);
            expandableListView.expandGroup(1);
            if (groups.size() >= 3) {
                expandableListView.expandGroup(2);
            }
            if (useSlide) {
                Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
                int height = defaultDisplay.getHeight();
                // Divides before multiplying, so a height of 1920 gives 384 * 3 = 1152, three
                // fifths of the screen.
                int slideHeight = (height / 5) * 3;
                // The context must be an Activity here, because of this cast and the one used for
                // the display.
                slideBottom = SlideBottomUtil.create((Activity) getContext(), dialogView, slideHeight);
            } else {
                dialog = new AlertDialog.Builder(getContext()).setView(dialogView).setCancelable(true).create();
            }
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @SuppressLint("NewApi")
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                    Object item = children.get(groupPosition).get(childPosition);
                    // In constructor mode, group 0 holds constructors, group 1 methods of any
                    // arity, and group 2 methods that are used only when they take no parameters.
                    // In the other mode, group 0 is a method called by class name and group 1 one
                    // chained onto the current value. Clicks in any other group append nothing.
                    if (isConstructor) {
                        if (groupPosition == 0) {
                            appendConstructor(item, aClass);
                        } else if (groupPosition == 1) {
                            appendMethodCall((Method) item, aClass);
                        } else if (groupPosition == 2) {
                            Method method = (Method) item;
                            if (method.getParameterCount() == 0) {
                                appendMethodCall(method, aClass);
                            }
                        }
                    } else {
                        if (groupPosition == 0) {
                            appendMethodCall((Method) item, aClass);
                        } else if (groupPosition == 1) {
                            appendMethod(item);
                        }
                    }
                    // Closes this picker's own AlertDialog, which the append helpers do not touch,
                    // since they close only slideBottom or popupTarget.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                    return false;
                }
            });
            // In slide mode the outer popup is closed before the sheet opens; in dialog mode it
            // stays open until an entry is picked.
            if (slideBottom != null) {
                if (popupTarget instanceof Dialog) {
                    ((Dialog) popupTarget).dismiss();
                    ((Dialog) popupTarget).cancel();
                } else if (popupTarget instanceof PopupWindow) {
                    ((PopupWindow) popupTarget).dismiss();
                }
                slideBottom.showAtBottom((Activity) getContext());
            } else {
                dialog.show();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public Methods setPopup(Object object) {
        this.popupTarget = object;
        return this;
    }

    public Methods setHistory(Stack history) {
        this.history = history;
        return this;
    }

    public Methods setListAdapter(BaseAdapter listAdapter) {
        this.listAdapter = listAdapter;
        return this;
    }
}
