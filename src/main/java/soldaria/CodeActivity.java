/*
 * Builds code statements by tapping: each list row is one statement, shown as a FloatLayout of
 * tokens, and each row has its own Stack in stackList whose top is read as the name of the type
 * the statement works on. Choosing a class from the scanned class names builds reflection-based
 * member groups in listMembers and hands them to Methods, together with the active row and its
 * stack. The return-value action adds a type, a variable name and "=" to the row and records the
 * variable. The static maps and stacks outlive the activity and are cleared in finish(). Class
 * scanning runs on worker threads and reports back through main-looper Handlers.
 */
package soldaria;

import list.ListBuilder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.auto.AndroidInstance;
import app.auto.runner.base.DexClassScanner;
import app.auto.runner.base.DipUtil;
import app.auto.runner.base.KeyboardUtils;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.RandomUtil;
import app.auto.runner.base.utility.ShareAlert;
import app.auto.runner.base.utility.SlideBottomUtil;
import app.auto.runner.base.utility.ToastUtil;
import app.auto.runner.base.widget.FloatLayout;

import com.melbevo.auto.R;
import com.mumu.loading.MMLoading;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;

public class CodeActivity extends AppCompatActivity {
    /**
     * Maps a simple class name to its full name, so each simple name is bound to one class;
     * insertReturnValue fills it and Methods receives it.
     */
    public static MapBuilder typeNameMap = MapBuilder.build();
    /**
     * The stack of the active row; its top is peeked as a class or primitive type name.
     */
    public static Stack currentStack = new Stack();
    /**
     * One stack per statement, indexed like statements; switchStack creates entries on demand.
     */
    public static List<Stack> stackList = new ArrayList<>();
    /**
     * Index of the active row; FloatAdapter highlights it and showAddChoice switches to its stack.
     */
    int selectedIndex = 0;
    /**
     * Variable name to type name. The TreeMap keeps the variable list sorted by name, and a
     * repeated name replaces the earlier type.
     */
    public static Map<String, String> variables = new TreeMap<>();
    List<List<String>> statements = new ArrayList<>();
    BaseAdapter adapter;
    private MMLoading loadingDialog;
    private Methods methods;
    /**
     * Token layout of the active row; null until a row is tapped or highlighted.
     */
    FloatLayout floatLayout;
    List<String> classNames;

    /**
     * 栈切换
     */
    final void switchStack(int position) {
        // ArrayList.add(index, ...) accepts an index up to size, so this grows the list by at most
        // one: with two stacks, position 2 adds a third at index 2.
        if (position > stackList.size() - 1) {
            stackList.add(position, new Stack());
        }
        currentStack = stackList.get(position);
    }


    private void listMembers(Object className, Object dialogOrPopup, boolean instance) {
        // Methods gets the shared type map, the target class, the alert that picked it, the active
        // row, its stack and the adapter, so it can edit this screen's state.
        methods = AndroidInstance.get(Methods.class, getActivityContext());
        methods.setMapBuilder(typeNameMap);
        methods.setSlide(true)
                .setTarget(className)
                .setPopup(dialogOrPopup)
                .setFloatLayout(floatLayout)
                .setHistory(currentStack)
                .setListAdapter(adapter);
        Class clazz = null;
        try {
            clazz = Class.forName(className.toString());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // An unknown class name leaves clazz null and ends here with a toast.
        if (clazz == null) {
            ToastUtil.live(this).toast("没有方法了");
            return;
        }
        ListBuilder groups = ListBuilder.create();
        List staticM = new ArrayList();
        List staticEntityM = new ArrayList();
        List publicM = new ArrayList();
        // getMethods yields public methods, inherited ones included.
        for (Method method : clazz.getMethods()) {
            if (method.toGenericString().contains("public")) {
                if (method.toGenericString().contains("static")) {
                    // The first else belongs to the inner if: with instance set, static methods
                    // returning the class itself (such as Integer.valueOf(int) for
                    // java.lang.Integer) go to staticEntityM and other statics such as
                    // Integer.parseInt to staticM; without it all statics go to staticM.
                    if (instance) if (method.getReturnType().getName().equals(clazz.getName())) staticEntityM.add(method);
                    else staticM.add(method);
                    else {
                        staticM.add(method);
                    }
                } else {
                    publicM.add(method);
                }
            }
        }
        // Creating an object shows constructors, static methods returning the class, then the
        // other static methods; calling on an existing object shows static and non-static methods.
        // Each label list lines up with the group order added just before it.
        if (instance) {
            groups.add(new ArrayList<>(Arrays.asList(clazz.getConstructors())));
            groups.add(staticEntityM);
            groups.add(staticM);
            methods.setGroups(ListBuilder.create().add("构造器").add("静态方法(返回对象)").add("静态方法").get());
        } else {
            groups.add(staticM);
            groups.add(publicM);
            methods.setGroups(ListBuilder.create().add("静态方法").add("public动态").get());
        }
        methods.setChildren(groups.get());
        methods.showMethodDialog(instance);
    }


    /**
     * One row per statement. The row at selectedIndex is the active one and is highlighted.
     */
    final class FloatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return statements.size();
        }

        @Override
        public Object getItem(int position) {
            return statements.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * New rows are inflated with a 2 dp margin on every side; reused rows keep the margin and
         * only get new items and listeners.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                DipUtil.initCtx(getBaseContext());
                int margin = DipUtil.fromDip(2.0F);
                convertView = LayoutInflater.from(getBaseContext()).inflate(R.layout.activity_code_floatlayout, null);
                ((FloatLayout) convertView.findViewById(R.id.floatlayout)).setLeftMargin(margin).setTopMargin(margin).setRightMargin(margin).setBottomMargin(margin);
            }
            FloatLayout rowLayout = convertView.findViewById(R.id.floatlayout);
            rowLayout.setItems((List) getItem(position));
            rowLayout.setCallback(new FunCallback() {
                @Override
                public void onCallback(Object v, Object i) {
                    super.onCallback(v, i);
                    TextView tv = (TextView) v;
                    // Tapping the token with this text clicks its parent 200 ms later on the main
                    // thread; the null-parent check skips the click if the view was detached
                    // during the wait.
                    if (tv.getText().toString().trim().equals("添加语句")) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        if (tv.getParent() == null)
                                            return false;
                                        ((ViewGroup) tv.getParent()).performClick();
                                        return false;
                                    }
                                }).sendEmptyMessageDelayed(0, 200);
                            }
                        }.start();
                    }

                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap on a row makes it active and moves the highlight; a tap on the
                    // active row shows the bottom bar if hidden, otherwise opens the add choice.
                    if (floatLayout == rowLayout) {
                        int bbarV = findViewById(R.id.bbar).getVisibility();
                        if (bbarV == View.GONE) findViewById(R.id.bbar).setVisibility(View.VISIBLE);
                        else {
                            selectedIndex = position;
                            showAddChoice();
                        }
                    } else {
                        selectedIndex = position;
                        // Entering a row switches to its own stack, creating it if the row has
                        // none yet.
                        switchStack(position);//进入新栈
                        floatLayout = rowLayout;
                        FloatAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            final View itemView = convertView;
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ShareAlert.delAlert(CodeActivity.this, "删除", new FunCallback() {
                        @Override
                        public void onCallback(Object v, Object p) {
                            super.onCallback(v, p);
                            ((FloatLayout) itemView.findViewById(R.id.floatlayout)).setItems(new ArrayList());
                            statements.remove(position);

                            // Removes the row's stack only when one exists at that index, keeping
                            // stackList aligned with statements.
                            if (position + 1 <= stackList.size())
                                stackList.remove(position);
                            CodeActivity.this.adapter.notifyDataSetChanged();
                        }
                    });
                    return false;
                }
            });
            // The list reuses row views for other positions, so the active row is the one at
            // selectedIndex, and floatLayout follows it to the view that now shows it.
            if (position == selectedIndex && floatLayout != null) {//正在添加
                floatLayout = rowLayout;
                convertView.setBackgroundResource(R.drawable.auto_background_rect_green);
            } else {
                convertView.setBackgroundColor(getColor(R.color.transparent));
            }
            return convertView;
        }
    }

    /**
     * Returns true when nothing was added: the row already holds "= ", the stack is empty, or the
     * type can't be loaded. Returns false after adding type, name and "=" and recording the
     * variable.
     */
    private boolean insertReturnValue(Dialog alert) {
        if (floatLayout.getText().contains("= ")) {
            ToastUtil.live(getActivityContext()).toast("已经有返回值了");
            if (alert != null) {
                alert.dismiss();
                alert.cancel();
            }
            return true;
        }
        // No object has been created for this statement yet, so there is no value to return.
        if (currentStack.isEmpty()) {
            return true;
        }
        String name = null, type = null;
        Class<?> clz = null;
        // Primitive names and void can't be loaded with Class.forName, so they are handled by
        // text: "double" gives a name made of "d" and RandomUtil.randomThreeDigits().
        if (ListBuilder.create().add("int").add("long").add("short").add("char").add("float").add("double").add("boolean").add("byte").add("void").get().contains(currentStack.peek().toString())) {//可能是基本类型
            type = currentStack.peek().toString();
            name = type.toLowerCase().substring(0, 1) + RandomUtil.randomThreeDigits();
        } else {
            try {
                clz = Class.forName(currentStack.peek().toString());
            } catch (Exception e) {
                CrashHandler.reportException(e);
                e.printStackTrace();
                // A type that can't be loaded gives no return value.
                return true;
            }
            // A class already in the map uses its simple name. If another class holds that simple
            // name, the full name is used: after java.util.List registers "List", java.awt.List
            // gets type "java.awt.List" and name "java.awt.list".
            if (typeNameMap.get().containsValue(clz.getName())) {
                type = clz.getSimpleName();
            } else {
                if (typeNameMap.get().containsKey(clz.getSimpleName()))
                    type = clz.getName();
                else {
                    type = clz.getSimpleName();
                    typeNameMap.add(clz.getSimpleName(), clz.getName());
                }
            }
            // Class-typed names carry no random suffix, so the same class twice yields the same
            // name and one entry in variables.
            name = type.toLowerCase();
        }

        floatLayout.addFirstItem("= ", "TYPE_OPTEQUAL");
        floatLayout.addFirstItem(name + " ", "TYPE_VARNAME");
        floatLayout.addFirstItem(type + " ", "TYPE_VARTYPE");
        // The record is shown by the var button as "name : type".
        variables.put(name, type);
        return false;
    }

    private void bindViews() {
        findViewById(R.id.newone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddChoice();
            }
        });
        findViewById(R.id.var).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List var = new ArrayList();
                for (String k : variables.keySet()) {
                    var.add(k + " : " + variables.get(k));
                }
                AndroidInstance.get(ShareAlert.class, v.getContext()).listAlert(var, new FunCallback() {
                    @Override
                    public void onCallback(Object v, Object p) {
                        super.onCallback(v, p);
                    }
                });
            }
        });
        findViewById(R.id.method).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing created yet for this statement: there are no methods to list.
                if (currentStack.isEmpty()) {
                    ToastUtil.live(CodeActivity.this).toast("没有方法了");
                    return;
                }
                listMembers(currentStack.peek(), null, false);
            }
        });
        findViewById(R.id.returnvalue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertReturnValue(null);
            }
        });
        // Makes sure stack 0 exists and is current before any button is used.
        switchStack(0);
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddChoice();
            }
        });
        ListView listView = findViewById(R.id.listview);
        adapter = new FloatAdapter();
        listView.setAdapter(adapter);

        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = findViewById(R.id.edit);
                if (!tv.getText().toString().isEmpty()) {
                    String tx = tv.getText().toString();
                    // The typed text becomes the row's only item when the row has no text, and
                    // otherwise goes in before its last item; the field is cleared afterwards.
                    if (floatLayout.getText() == null) {
                        floatLayout.setItems(ListBuilder.create().add(tx).get());
                    } else {
                        floatLayout.addBeforeLast(tx);
                    }
                    floatLayout.refresh();
                    tv.setText("");
                }
            }
        });
        View plus = LayoutInflater.from(getBaseContext()).inflate(R.layout.text_plus, null);
        listView.addFooterView(plus);
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new statement starts as the single token " ; ".
                List<String> list = ListBuilder.create().add(" ; ").get();
                statements.add(list);
                adapter.notifyDataSetChanged();
                // The 50 ms delay lets the list lay out the new row first; it is the child just
                // above the footer, and clicking it makes it the active row.
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        ViewGroup plusChildLayout = (ViewGroup) listView.getChildAt(listView.getChildCount() - 2);
                        if (plusChildLayout.getChildAt(0) instanceof FloatLayout) {
                            plusChildLayout.performClick();
                        }
                        int bbarV = findViewById(R.id.bbar).getVisibility();
                        if (bbarV == View.GONE) findViewById(R.id.bbar).setVisibility(View.VISIBLE);
                    }
                }.sendEmptyMessageDelayed(0, 50);
            }
        });
    }

    /**
     * Runs from the onCreate worker and from showClassPicker's worker; synchronized plus the null
     * check make the scan happen once, with a later caller waiting for it.
     */
    private synchronized void loadClassNames() {
        if (this.classNames != null) return;
        classNames = DexClassScanner.getClassNames(getActivityContext());
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Works on the stack of the selected row: empty means no object yet, so a class picker for
     * constructors opens; otherwise the choice is between the object's methods and a return value.
     */
    public void showAddChoice() {
        switchStack(selectedIndex);//切换到当前栈
        if (CodeActivity.currentStack.isEmpty()) {
            showClassPicker(true);
        } else {
            AndroidInstance.get(ShareAlert.class, getActivityContext()).setSlideOrPop(true).setListsearchEditEnabled(false).setOnShow(new FunCallback() {
                @Override
                public void onCallback(Object value, Object param) {
                    super.onCallback(value, param);
                    // Opens the keyboard for the edit field once the choice list is shown.
                    KeyboardUtils.showKeyboard(getBaseContext(), (EditText) findViewById(R.id.edit));
                }
            }).listAlert(ListBuilder.create().add("方法").add("返回值").get(), new FunCallback() {
                @Override
                public void onCallback(Object name, Object p) {
                    super.onCallback(name, p);
                    // The alert passes its window as the param; the cast needs SlideBottomUtil to
                    // be a PopupWindow, and it is dismissed after either choice.
                    PopupWindow dialog = (SlideBottomUtil) getParam();
                    if (name.equals("方法")) {
                        listMembers(currentStack.peek(), null, false);
                    } else if (name.equals("返回值")) {
                        insertReturnValue(null);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    protected void showLoading() {
        // A new loading dialog is built on every call, and a previous one is dismissed first.
        if (loadingDialog == null) {
            loadingDialog = new MMLoading.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(true).create();
        } else {
            loadingDialog.dismiss();
            loadingDialog = new MMLoading.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(true).create();
        }
        loadingDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // The shared state is static and outlives this activity, so it is emptied for the next
        // session.
        stackList.clear();
        currentStack.clear();
        typeNameMap.get().clear();
        variables.clear();

    }

    /**
     * The flag is passed to listMembers as instance, picking constructor groups when true.
     */
    public void showClassPicker(boolean constructor) {
        showLoading();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Loads the names off the main thread; the handler then shows them on the main
                // thread.
                loadClassNames();
                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        dismissLoading();
                        AndroidInstance.get(ShareAlert.class, getActivityContext()).setSlideOrPop(true).setSearchEditHint("新建对象").listAlert(
                                new ArrayList<>(classNames), new FunCallback() {
                                    @Override
                                    public void onCallback(Object v, Object param) {
                                        super.onCallback(v, param);
                                        // The chosen class name, the alert that offered it (a
                                        // Dialog or a PopupWindow) and the flag go to listMembers;
                                        // that alert is closed afterwards.
                                        listMembers(v, getParam(), constructor);
                                        if (getParam() != null) {
                                            if (getParam() instanceof Dialog) {
                                                Dialog dialog = (Dialog) getParam();
                                                dialog.dismiss();
                                                dialog.cancel();
                                            } else if (getParam() instanceof PopupWindow) {
                                                ((PopupWindow) getParam()).dismiss();
                                            }
                                        }
                                    }
                                });
                        return false;
                    }
                }).sendEmptyMessage(0);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        setContentView(R.layout.activity_code);
        ((TextView) findViewById(R.id.head)).setText(name.replace("...}", ""));
        // Starts the class scan early so a later class picker finds the names ready.
        new Thread() {
            @Override
            public void run() {
                loadClassNames();
                super.run();
            }
        }.start();
        // Needs the layout set above, since it looks up views by id.
        bindViews();
        CrashHandler.getInstance().init(this);
    }

    private Context getActivityContext() {
        return this;
    }
}
