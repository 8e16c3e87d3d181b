/*
 * ViewGroup that wraps its children into lines using their margins. onMeasure measures every
 * child, finds the line breaks and sizes itself to the widest line and the total line height, plus
 * 5 dip. onLayout repeats the same line breaking on the measured sizes, storing the lines in
 * simpleLines and their heights in lineHeight. It then stacks each line below the previous one.
 * The layout-params overrides make every child carry MarginLayoutParams, which both passes cast
 * to.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.auto.runner.base.DipUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * These lists are rebuilt on each onLayout: lineHeight[i] is the tallest child of
     * simpleLines[i], margins included.
     */
    List<Integer> lineHeight = new ArrayList<>();
    List<List<View>> simpleLines = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }



    private int spacingDp = 5;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        simpleLines.clear();
        lineHeight.clear();

        List<View> lineViews = new ArrayList<>();
        int totalWidth = getMeasuredWidth();
        int count = getChildCount();
        int lineWidth = 0;
        int lineH = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int width = view.getMeasuredWidth();
            int varH = view.getMeasuredHeight();
            if ((lineWidth + lp.leftMargin + lp.rightMargin + width) > totalWidth) {
                lineHeight.add(lineH);
                simpleLines.add(lineViews);
                lineWidth = 0;
                lineH = 0;
                lineViews = new ArrayList<>();
            }
            lineWidth += width + lp.leftMargin + lp.rightMargin;
            lineH = Math.max(lineH, varH + lp.topMargin + lp.bottomMargin);
            lineViews.add(view);
        }
        // The last line is added after the loop. With no children, this adds one empty line of
        // height 0.
        lineHeight.add(lineH);
        simpleLines.add(lineViews);

        int left = 0;
        int top = 0;
        int lineNum = simpleLines.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = simpleLines.get(i);
            lineH = lineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits at its left and top margins inside its slot, and left advances
                // by its full width including margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = 0;
            // Lines stack by their tallest child, so shorter children line up with the top of
            // their line.
            top += lineH;
        }
    }


    public FlowLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        int wholeHeight = 0;
        int wholeWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // Children are measured against this view's own specs, so a single child may take the
            // whole width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            lineWidth = lineWidth + cWidth;
            // Once the running width passes widthSize, the width before this child is a finished
            // line: its width competes for wholeWidth, its height is added, and this child opens
            // the next line.
            if (lineWidth > widthSize) {
                wholeWidth = Math.max(lineWidth - cWidth, wholeWidth);
                lineWidth = cWidth;
                wholeHeight = wholeHeight + lineHeight;
                lineHeight = cHeight;
            } else {
                lineHeight = Math.max(lineHeight, cHeight);
            }

            // The last child closes the final line, which the loop would otherwise never count.
            // With no children, both totals stay 0.
            if (i == count - 1) {
                wholeWidth = Math.max(wholeWidth, lineWidth);
                wholeHeight = wholeHeight + lineHeight;
            }
        }

        // Integer.MAX_VALUE >> 2 is a large AT_MOST bound that fits in the bits MeasureSpec keeps
        // for size. setMeasuredDimension below replaces whatever super.onMeasure records.
        int heightDetermineSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightDetermineSpec);

        wholeWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : wholeWidth;

        // The 5 dip spacing is added in both cases, including when the height is EXACTLY.
        wholeHeight = (heightMode == MeasureSpec.EXACTLY ? heightSize : wholeHeight) + DipUtil.fromDip(spacingDp);

        setMeasuredDimension(wholeWidth, wholeHeight);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }
}
