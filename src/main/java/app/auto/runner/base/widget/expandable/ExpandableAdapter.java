/*
 * Adapts a list of group titles and a parallel list of child string lists to an
 * ExpandableListView. children.get(i) holds the entries shown under groups.get(i), so both lists
 * must have the same length. Ids are plain positions and are reported as unstable. Each bound
 * group row gets a click listener that expands the tapped group and collapses every other one,
 * keeping at most one group open. Each child row's text shows a short toast with its own string.
 */
package app.auto.runner.base.widget.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melbevo.auto.R;

import java.util.ArrayList;

public class ExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<String> groups;//组列表
    private ArrayList<ArrayList<String>> children;//子列表
    private final LayoutInflater inflater;

    public ExpandableAdapter(Context context, ArrayList<String> groups,
                        ArrayList<ArrayList<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        inflater = LayoutInflater.from(context);
    }
    /**
     * 获取一级标签总数
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 获取一级标签下二级标签的总数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws when groupPosition has no entry in children, which is why the two lists must stay
        // aligned.
        return children.get(groupPosition).size();
    }

    /**
     * 获取一级标签内容
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * 获取一级标签下二级标签的内容
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return  children.get(groupPosition).get(childPosition);
    }

    /**
     * 获取一级标签的id
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; because they shift when the lists change, hasStableIds returns
        // false.
        return groupPosition;
    }

    /**
     * 获取一级标签下二级标签的id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 是否稳定
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 一级标签的布局及内容
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expandable_group, parent, false);
        }
        String group = groups.get(groupPosition);
        // The listener is set on every bind because a recycled row may come from another position;
        // the captured groupPosition decides which group opens. The parent must be an
        // ExpandableListView for the casts below.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three groups and a tap on group 1, groups 0 and 2 are collapsed and group 1
                // is expanded with animation.
                for (int i = 0; i < getGroupCount(); i++) {
                   if (i == groupPosition){
                       ((ExpandableListView)parent).expandGroup(i,true);
                   }else {
                       ((ExpandableListView) parent).collapseGroup(i);
                   }

                }
            }
        });

        TextView textView = convertView.findViewById(R.id.tv_group);
        textView.setText(group);
        return convertView;
    }

    /**
     * 二级标签的布局和内容
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // The text is read before the view is reused, so the toast listener captures the string of
        // this position, not that of the row the view was recycled from.
        final String text = children.get(groupPosition).get(childPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expandable_item, parent, false);
        }
        TextView childText = convertView.findViewById(R.id.tv_name);
        //二级标签文字点击事件
        childText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });

        childText.setText(text);

        return convertView;
    }

    /**
     * 二级标签是否可选
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take selection and click events from the list.
        return true;
    }
}
