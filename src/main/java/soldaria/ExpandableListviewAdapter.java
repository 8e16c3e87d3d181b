/*
 * Backs an expandable list with group labels and a parallel list of child lists, where group i's
 * children are childItems.get(i) and are shown through their toString(). Row views are reused by
 * storing a small holder of the TextView as each view's tag. The public selectedGroup and
 * selectedChild fields, set by the caller, pick one child to draw on a green background. Ids are
 * taken directly from positions.
 */
package soldaria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melbevo.auto.R;

import java.util.List;

public class ExpandableListviewAdapter extends BaseExpandableListAdapter {

    private List<String> groupNames;
    /**
     * -1 matches no position, so no child is highlighted until the caller sets both fields.
     */
    public int selectedGroup = -1;
    public int selectedChild = -1;
    /**
     * Must be index-aligned with groupNames, since getChildrenCount and getChild index it by group
     * position; the raw List lets children be any Object.
     */
    private List<List> childItems;

    /**
     * The lists are kept by reference, so later changes to them show up the next time the list
     * redraws.
     */
    public ExpandableListviewAdapter(Context context, List<String> groupNames, List<List> childItems) {
        this.groupNames = groupNames;
        this.childItems = childItems;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    static class ChildHolder {
        TextView textView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;

        // A new view is inflated and given a holder only when there is no view to reuse; a reused
        // view already carries its holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_class_expandable_item, parent, false);
            holder = new ChildHolder();
            holder.textView = convertView.findViewById(R.id.chidren_item);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.textView.setText(childItems.get(groupPosition).get(childPosition).toString());
        // Stores the positions on the text view so code that only receives this view can recover
        // which group and child it shows.
        holder.textView.setTag(R.id.groupPosition, groupPosition);
        holder.textView.setTag(R.id.childPosition, childPosition);

        // The transparent branch is needed because a reused view may still have the green
        // background from the row it showed before.
        if (groupPosition == selectedGroup && childPosition == selectedChild) {
            convertView.setBackgroundResource(R.drawable.auto_background_rect_green);
        } else {
            convertView.setBackgroundColor(parent.getContext().getColor(R.color.transparent));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    static class GroupHolder {
        TextView textView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_class_expandable_type, parent, false);
            holder = new GroupHolder();
            holder.textView = convertView.findViewById(R.id.parent_textview_id);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.textView.setText(groupNames.get(groupPosition));

        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the index within its group, so children in different groups share ids.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 是否允许点击子项
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
