/*
 * Screen that edits the outline of one class as an expandable list with two groups, fields and
 * methods, each backed by its own list of names. initData may run a privacy check, seeds both
 * lists and then calls initOutline, which wires up the adapter and an action bar. Clicking a child
 * stores its position as the selection, highlights it, shows the bar and opens CodeActivity on it.
 * The bar's new and delete buttons insert or remove at that position, and back first clears the
 * selection before leaving.
 */
package soldaria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.utility.RandomUtil;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldaria.privacy.BaseActivity;
import soldaria.privacy.PrivacyHelper;

public class ClassActivity extends BaseActivity {
    // 一级条目数据源
    private List<String> groupNames = new ArrayList<>(Arrays.asList("字段", "方法"));
    /**
     * Holds the fieldNames and methodNames objects themselves, so index 0 and 1 line up with
     * groupNames, and a change made through either reference is seen through the other.
     */
    private List<List> childLists = new ArrayList<>();
    public List<String> fieldNames = new ArrayList<>();
    public List<String> methodNames = new ArrayList<>();

    private ExpandableListView expandListView;
    ExpandableListviewAdapter adapter;

    /**
     * Position of the last clicked child; groupIndex 0 is the field group and any other value the
     * method group, matching the order of childLists.
     */
    int groupIndex, childIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class;
    }

    /**
     * Looks up views by id, so the layout holding bbar and expand_listview must already be set,
     * and childLists must be linked before the adapter is built over it.
     */
    void initOutline() {

        View bar = findViewById(R.id.bbar);
        bar.findViewById(R.id.newone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupIndex == 0) {// group0 field
                    // The new random name goes in at childIndex, pushing the selected item and
                    // those after it down by one: fields [f1, f2] with childIndex 1 become [f1,
                    // new, f2].
                    String fn = RandomUtil.randomThreeDigits();
                    fieldNames.add(childIndex, fn);
                } else {
                    String fn = RandomUtil.randomThreeDigits();
                    methodNames.add(childIndex, fn);
                }
                adapter.notifyDataSetChanged();
                // The editor opens on childIndex, which now points at the newly inserted name.
                findViewById(R.id.bbar)
                        .findViewById(R.id.edit)
                        .performClick();
            }
        });

        bar.findViewById(R.id.del).setOnClickListener(v -> {
            // Removing shifts the later items of that group up by one. The removed child was the
            // selection, so the bar and the highlight go with it until a child is picked again.
            childLists.get(groupIndex).remove(childIndex);
            findViewById(R.id.bbar).setVisibility(View.GONE);
            adapter.selectedChild = -1;
            adapter.selectedGroup = -1;
            adapter.notifyDataSetChanged();
        });

        bar.findViewById(R.id.edit).setOnClickListener(v -> {
            // The selected child's text is passed as "name"; toString is needed because childLists
            // holds raw Lists whose get returns Object.
            startActivity(new Intent(v.getContext(), CodeActivity.class)
                    .putExtra("name", childLists.get(groupIndex).get(childIndex).toString()));
        });

        expandListView = findViewById(R.id.expand_listview);

        adapter = new ExpandableListviewAdapter(this, groupNames, childLists);
        expandListView.setAdapter(adapter);
        // 展开所有的group
        expandListView.expandGroup(0);
        expandListView.expandGroup(1);
        // 设置父项条目的点击事件监听器
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                logEvent(groupNames.get(groupPosition));
                // Returning false leaves the list's default expand and collapse handling in place.
                return false;
            }
        });

        // 设置子项条目的点击事件监听器
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                findViewById(R.id.bbar).setVisibility(View.VISIBLE);
                groupIndex = groupPosition;
                childIndex = childPosition;
                adapter.selectedGroup = groupPosition;
                adapter.selectedChild = childPosition;
                adapter.notifyDataSetChanged();
                // The bar's edit button opens the statement editor on the selected child.
                findViewById(R.id.bbar)
                        .findViewById(R.id.edit)
                        .performClick();
                // Returning true marks the child click as handled.
                return true;
            }
        });

        expandListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                logEvent("折叠了数据___" + groupNames.get(groupPosition));
            }
        });

        expandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                logEvent("展开了数据___" + groupNames.get(groupPosition));
            }
        });
    }

    @Override
    public void initData() {

        SPrefUtil.iniContext(this);

        String first = (String) SPrefUtil.getValue("first");

        // An empty or "false" value stored under "first" runs the privacy policy check; any other
        // value skips it.
        if (first.equals("false") || first.equals("")) {
            PrivacyHelper check = AndroidInstance.get(PrivacyHelper.class, ClassActivity.this);

            check.checkPrivacyPolicy(ClassActivity.this.getString(R.string.app_name), null);
        }

        TextView title = findViewById(R.id.title);
        title.setText("NewClass");

        // The child lists are linked in the same order as groupNames, before initOutline builds the
        // adapter over them.
        childLists.add(fieldNames);
        childLists.add(methodNames);
        fieldNames.add("f1");
        fieldNames.add("f2");

        methodNames.add("public static void material(){...}");
        methodNames.add("public static void classify(){...}");

        initOutline();
    }

    private void logEvent(String string) {

    }

    @Override
    public void onBackPressed() {
        // With the bar showing, back only hides it and clears the highlight, keeping the screen
        // open; a second back leaves.
        if (findViewById(R.id.bbar).getVisibility() == View.VISIBLE) {
            findViewById(R.id.bbar).setVisibility(View.GONE);

            adapter.selectedChild = -1;
            adapter.selectedGroup = -1;
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

}
