/*
 * A ViewGroup that shows a list of strings as clickable TextView chips and wraps them left to
 * right into rows. A new row starts when the next chip and its margins would pass the width.
 * populate builds the chips from the item list, records each chip's item index in viewIndexes and
 * attaches click handlers. The handlers select chips through the plain view tag and report to
 * callback. refresh rebuilds from the same list and carries over the codes stored under TAG_KEY.
 * onMeasure and onLayout use the same wrapping rule, and onLayout keeps the rows so toString can
 * print them.
 */
package app.auto.runner.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auto.runner.base.DipUtil;
import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FloatLayout extends ViewGroup {

    /**
     * Chip clicks in populate pass it the text and the selection tag; CallbackClickListener and
     * SelectClickListener pass it the view and its item index.
     */
    FunCallback callback;

    /**
     * Read as left, top, right, bottom; null keeps the inflated layout's padding.
     */
    private int[] padding;
    int selectedBackground;
    /**
     * 0 selects R.layout.text_item; any layout used here must have a TextView root because of the
     * cast in populate.
     */
    private int itemLayout;

    public FloatLayout(Context context) {
        this(context, null);
    }

    /**
     * Keeps the given list itself as items, so addFirstItem, addBeforeLast and removeAddedItems
     * later change the caller's list. Old chips and indexes are cleared first, so repeated calls
     * do not stack. Only String items produce chips. Indexes are positions in the full list, so
     * any non-String item leaves a gap in them.
     */
    public FloatLayout populate(List items, Map tags) {
        this.items = items;
        this.removeAllViews();
        this.viewIndexes.clear();
        // Default margins are 5 on top and bottom; the margin setters replace them only with
        // non-zero values.
        MarginLayoutParams layoutParam = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        DipUtil.initCtx(getContext());
        layoutParam.topMargin = 5;
        layoutParam.bottomMargin = 5;
        for (int i = 0; i < items.size(); i++) {
            if (this.items.get(i) instanceof String) {
                TextView text = (TextView) LayoutInflater.from(getContext())
                        .inflate(itemLayout == 0 ? R.layout.text_item : itemLayout, null);
                if (unselectedBackground != -1)
                    text.setBackgroundResource(unselectedBackground);
                // Maps the chip to its position in items; click listeners and clearSelection read
                // this map.
                viewIndexes.put(text, i);
                text.setText(items.get(i).toString());
                // A code is looked up by the item text and stored under TAG_KEY, a slot separate
                // from the plain tag that holds the selection state.
                if (tags != null) {
                    String tag = (String) tags.get(items.get(i));
                    if (tag != null) {
                        text.setTag(TAG_KEY, tag);
                    }
                }
                // A chip whose trimmed text is ";" gets no click listener here.
                if (!text.getText().toString().trim().equals(";")) {
                    // The chip with this fixed label is drawn green and reports its view and index
                    // instead of toggling a selection.
                    if (text.getText().toString().trim().equals("添加语句")) {
                        text.setBackgroundResource(R.drawable.auto_background_rect_green);
                        text.setOnClickListener(new CallbackClickListener(this));
                    } else {
                        text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In multi-choice mode a chip with no tag yet, or tag FALSE,
                                // becomes selected; a chip tagged TRUE becomes unselected.
                                if (!singleChoice) {
                                    // toggle the selection of this item
                                    if (v.getTag() == null) {
                                        v.setBackgroundResource(selectedBackground);
                                        ((TextView) v).setTextColor(Color.WHITE);
                                        v.setTag(Boolean.TRUE);
                                    } else if ((Boolean) v.getTag()) {
                                        if (unselectedBackground != -1)
                                            v.setBackgroundResource(unselectedBackground);
                                        ((TextView) v).setTextColor(Color.BLACK);
                                        v.setTag(Boolean.FALSE);
                                    } else {
                                        v.setBackgroundResource(selectedBackground);
                                        ((TextView) v).setTextColor(Color.WHITE);
                                        v.setTag(Boolean.TRUE);
                                    }
                                } else {
                                    // Single choice unselects every chip and then selects this
                                    // one, so clicking the selected chip again leaves it selected.
                                    clearSelection();
                                    v.setBackgroundResource(selectedBackground);
                                    ((TextView) v).setTextColor(Color.WHITE);
                                    v.setTag(Boolean.TRUE);
                                }
                                if (callback != null) {
                                    // Receives the chip text and its Boolean selection tag after
                                    // the change.
                                    callback.onCallback(((TextView) v).getText().toString(), v.getTag());
                                }
                            }
                        });
                    }
                }
                // The fixed-label chip gets a left margin of 5 and other chips get 0, unless the
                // leftMargin field replaces both below.
                if (text.getText().toString().trim().equals("添加语句")) {
                    layoutParam.leftMargin = 5;
                } else {
                    layoutParam.leftMargin = 0;
                }
                // A margin field of 0 means "keep the default", so for example setTopMargin(0)
                // still leaves a top margin of 5.
                if (leftMargin != 0) {
                    layoutParam.leftMargin = leftMargin;
                }
                if (bottomMargin != 0)
                    layoutParam.bottomMargin = bottomMargin;
                if (rightMargin != 0) {
                    layoutParam.rightMargin = rightMargin;
                }
                if (topMargin != 0) {
                    layoutParam.topMargin = topMargin;
                }
                if (this.padding != null) {
                    text.setPadding(padding[0], padding[1], padding[2], padding[3]);
                }
                // Every chip goes in with the margin params; onMeasure and onLayout cast them to
                // MarginLayoutParams.
                addView(text, layoutParam);
            } else if (items.get(i) instanceof List) {

            }
        }
        return this;
    }

    private int bottomMargin;

    public FloatLayout setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    /**
     * Inserts at size - 1 so the last item stays last: [a, b, +] plus "c" gives [a, b, c, +]. The
     * list must not be empty, because index -1 is out of range. No chips are rebuilt, so call
     * refresh afterwards.
     */
    public void addBeforeLast(String string) {
        items.add(items.size() - 1, string);
    }

    /**
     * removeAll drops every item equal to an added string, including equal items that were not
     * added through addFirstItem. The list of added items is then emptied and the chips are
     * rebuilt.
     */
    public void removeAddedItems() {
        items.removeAll(addedItems);
        addedItems.clear();
        refresh();
    }

    int rightMargin;

    public FloatLayout setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        return this;
    }

    int leftMargin;

    public FloatLayout setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    /**
     * Resource id used as the key for a chip's code, kept apart from the plain tag that holds the
     * selection state.
     */
    private static final int TAG_KEY = R.id.TXT_TYPE;
    Map viewIndexes = new HashMap();
    /**
     * Filled by each onLayout pass and read by toString.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();

    public FloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private List<Integer> rowHeights = new ArrayList<Integer>();
    private List items = new ArrayList();
    /**
     * Descriptions added through addFirstItem, newest first; removeAddedItems uses them.
     */
    public List<String> addedItems = new ArrayList<>();

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Returns the live item list, not a copy; the element type is not checked, so non-String items
     * may be present.
     */
    public List<String> getText() {
        return this.items;
    }

    public void refresh() {
        // The codes on the views now shown, such as those set by addFirstItem, go to the rebuilt
        // views of the same text.
        Map tags = new TreeMap<>();
        // The map is keyed by the chip text, so chips with the same text end up sharing the last
        // code read.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getTag(TAG_KEY) != null) {
                tags.put(((TextView) getChildAt(i)).getText().toString(), getChildAt(i).getTag(TAG_KEY));
            }
        }
        populate(items, tags);
    }

    public boolean hasAddedItems() {
        return !addedItems.isEmpty();
    }

    /**
     * Builds the chips with no codes attached.
     */
    public FloatLayout setItems(List items) {
        return this.populate(items, null);
    }

    public FloatLayout setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    private int topMargin;

    public FloatLayout setCallback(FunCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The other constructors chain here.
     */
    public FloatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read at each click, so it can be changed after the chips exist.
     */
    public boolean singleChoice = false;
    /**
     * -1 leaves the background untouched when a chip is built or unselected.
     */
    public int unselectedBackground = -1;

    /**
     * Resets every chip built by populate to tag FALSE with black text, including ";" and the
     * fixed-label chip, but skips any chip whose trimmed text is "+".
     */
    public void clearSelection() {
        for (Object obj : viewIndexes.keySet()) {
            TextView tv = (TextView) obj;
            if (!tv.getText().toString().trim().equals("+")) {
                if (unselectedBackground != -1)
                    tv.setBackgroundResource(unselectedBackground);
                tv.setTag(Boolean.FALSE);
                tv.setTextColor(Color.BLACK);
            }

        }
    }

    /**
     * refresh removes and recreates all chips, so the code is set only after it, on the new first
     * chip. That chip matches item 0 only when item 0 is a String, which holds for desc. Later
     * refresh calls keep the code through the tags map.
     */
    public void addFirstItem(String desc, String code) {
        items.add(0, desc);
        addedItems.add(0, desc);
        refresh();
        getChildAt(0).setTag(TAG_KEY, code);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from scratch on each layout pass.
        rows.clear();
        rowHeights.clear();
        final int width = getWidth();
        int rowWidth = 0;
        int rowHeight = 0;
        List<View> row = new ArrayList<View>();
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int childw = child.getMeasuredWidth();
            final int childh = child.getMeasuredHeight();
            // Example with width 300 and chips 120, 120 and 100 wide (margins included): 240 fits
            // on the first row, 340 does not, so the rows are [120, 120] and [100]. A first chip
            // wider than the whole width pushes an empty row of height 0.
            if (rowWidth + childw + lp.leftMargin + lp.rightMargin > width) {
                rowHeights.add(rowHeight);
                rows.add(row);
                rowHeight = 0;
                rowWidth = 0;
                row = new ArrayList<View>();
            }
            rowWidth += childw + lp.leftMargin + lp.rightMargin;
            rowHeight = Math.max(rowHeight, childh + lp.topMargin + lp.bottomMargin);
            row.add(child);
        }
        // Closes the last row; with no children this adds one empty row of height 0.
        rowHeights.add(rowHeight);
        rows.add(row);
        int rowCount = rows.size();

        int topOffset = 0;

        for (int k = 0; k < rowCount; k++) {
            List<View> rowViews = rows.get(k);
            rowHeight = rowHeights.get(k);
            int x = 0;
            int listSize = rowViews.size();
            for (int j = 0; j < listSize; j++) {
                View child = rowViews.get(j);
                // GONE children are skipped here but their measured width still counted toward row
                // breaks above.
                if (child.getVisibility() != View.GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int l2 = x + lp.leftMargin;
                    int t2 = topOffset + lp.topMargin;
                    int r2 = l2 + child.getMeasuredWidth();
                    int b2 = t2 + child.getMeasuredHeight();
                    child.layout(l2, t2, r2, b2);
                    x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }
            }
            // Each row's height is its tallest chip plus that chip's top and bottom margins.
            topOffset += rowHeight;
        }
    }

    /**
     * Uses the same wrapping rule as onLayout, but against the width in the spec. With the 300
     * example, the rows end at widths 240 and 100, so maxWidth is 240 and maxHeight is the sum of
     * the two row heights. With no children both stay 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int targetHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int maxWidth = 0;
        int maxHeight = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The child's own margins, as onLayout places it.
            MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + margins.leftMargin + margins.rightMargin;
            int height = child.getMeasuredHeight() + margins.topMargin + margins.bottomMargin;
            if (rowWidth + width > targetWidth) {
                // new row
                maxWidth = Math.max(maxWidth, rowWidth);
                maxHeight += rowHeight;
                // The child that did not fit opens the new row.
                rowWidth = width;
                rowHeight = height;
            } else {
                // same row
                rowWidth += width;
                rowHeight = Math.max(rowHeight, height);
            }
            // The last child closes the final row, since the loop has no later child to trigger
            // the break.
            if (i == count - 1) {
                maxWidth = Math.max(maxWidth, rowWidth);
                maxHeight += rowHeight;
            }
        }
        // An AT_MOST width reports the full available width and any other mode reports the widest
        // row; the height is always the sum of the rows, whatever the height mode.
        setMeasuredDimension(modeWidth == MeasureSpec.AT_MOST ? targetWidth : maxWidth, maxHeight);
    }

    /**
     * Prints the rows from the last layout pass, one line per row with texts separated by spaces;
     * it is empty before the first layout.
     */
    @Override
    public String toString() {
        String buffer = "";
        for (int i = 0; i < rows.size(); i++) {
            List<View> children = rows.get(i);
            for (int i2 = 0; i2 < children.size(); i2++) {
                buffer += ((TextView) children.get(i2)).getText().toString() + " ";
            }
            buffer += "\n";
        }
        return buffer;
    }

}
