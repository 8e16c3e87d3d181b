/*
 * Flow layout fed by a MapAdapter. onMeasure creates or rebinds one child view per adapter item,
 * measures each at its natural size, wraps them into rows and sets its height to the bottom of the
 * last row. onLayout then places the visible children left to right, with 16 dip horizontal and 8
 * dip vertical gaps, and starts a new row when the next child would pass the width. setAdapter
 * swaps the adapter and requests a new layout.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.auto.runner.base.DipUtil;
import app.auto.runner.base.MapAdapter;

import java.util.ArrayList;
import java.util.List;

public class BFlowLayout extends AniLayout {

    /**
     * Left and top margin, in dip, given to the layout params of each view this layout creates.
     */
    private float margin = 5;


    public BFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = DipUtil.fromDip(context, 16.0F);
        verticalSpacing = DipUtil.fromDip(context, 8.0F);
    }


    /**
     * This is non-null by default, so the super.onMeasure branch runs only after setAdapter(null).
     */
    MapAdapter adapter = new MapAdapter(getContext());

    public MapAdapter getAdapter() {
        return adapter;
    }


    int horizontalSpacing;
    int verticalSpacing;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int vcount = getChildCount();
        int width = r - l;
        int xpos = 0;
        int ypos = 0;
        int yadd = 0;
        int row = 0;
        for (int i = 0; i < vcount; i++) {


            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {

                // xpos is the right edge of this child's slot, gap included. The slot's left edge
                // is xpos minus the same amount.
                xpos += (child.getMeasuredWidth() + horizontalSpacing);
                yadd = (child.getMeasuredHeight() + verticalSpacing);
                // Row height comes from the current child, so rows assume equal-height children.
                // With yadd 40, row 2 spans y 80 to 120.
                ypos = yadd * row + yadd;

                // Example: width 300 and children 100 wide with a 16 gap. Slots end at 116 and
                // 232, then 348 > 300, so the third child starts row 1 at x 0 to 116.
                if (xpos > width) {
                    xpos = (child.getMeasuredWidth() + horizontalSpacing);
                    ++row;
                    ypos = yadd * row + yadd;
                }
                child.layout(xpos - (child.getMeasuredWidth() + horizontalSpacing), ypos - yadd, xpos, ypos);
            }
        }
    }

    int rowHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (adapter != null) {

            rowHeight = 0;
            int xpos = 0;
            int row = 0;
            int yadd = 0;

            for (int i = 0; i < adapter.getCount(); i++) {
                View view = null;
                // Views are created only for items past those already cached in childViews. Cached
                // views are passed back to getView for rebinding, and the view it returns is the
                // one measured.
                if (childViews.size() - 1 < i) {
                    view = adapter.getView(i, null, null);
                    childViews.add(view);

                    MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
                    lp.leftMargin = DipUtil.fromDip(margin);
                    lp.topMargin = DipUtil.fromDip(margin);
                    addView(view, lp);
                }else  {
                    view = childViews.get(i);
                    view = adapter.getView(i, view, null);
                }


                if (view.getVisibility() != GONE) {
                    // Specs of 0 mean UNSPECIFIED, so each view takes its natural size whatever
                    // the available width.
                    view.measure(0, 0);

                    xpos += (view.getMeasuredWidth() + horizontalSpacing);
                    yadd = (view.getMeasuredHeight() + verticalSpacing);
                    // rowHeight ends as the bottom of the last row that holds a visible item, or 0
                    // if there is none.
                    rowHeight = yadd * row + yadd;
                    if (xpos > width) {
                        xpos = (view.getMeasuredWidth() + horizontalSpacing);
                        ++row;
                        rowHeight = yadd * row + yadd;
                    }
                }

            }
            // Views beyond the adapter's items go, so a shorter list shows only its own rows.
            while (childViews.size() > adapter.getCount()) {
                removeView(childViews.remove(childViews.size() - 1));
            }
            setMeasuredDimension(width, rowHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * Views created from the adapter, in item order: index i holds the view for item i.
     */
    List<View> childViews = new ArrayList<View>(7);

    public void setAdapter(MapAdapter adapter) {
        this.adapter = adapter;
        this.requestLayout();
    }


}
