/*
 * RelativeLayout that lets normal layout run first and then moves the edges of any child listed in
 * the public offsets map. An EdgeOffsets field left at -1 keeps the edge RelativeLayout chose.
 * Callers fill offsets, keyed by child view, and must request a layout for the change to show.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class AniLayout extends RelativeLayout {


    public AniLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            EdgeOffsets offsets = this.offsets.get(child);
            if (offsets!=null) {
                // Example: left 10 with the other fields -1 moves only the left edge to x 10, so
                // the child's width changes while its right edge stays put.
                if(offsets.left != -1) {
                    child.setLeft(offsets.left);
                }
                if(offsets.right != -1) {
                    child.setRight(offsets.right);
                }
                if(offsets.top != -1) {
                    child.setTop (offsets.top);
                }
                if(offsets.bottom != -1) {
                    child.setBottom(offsets.bottom);
                }
            }
        }

    }

    public static class EdgeOffsets {
        public int left = -1;
        public int right = -1;
        public int top = -1;
        public int bottom = -1;

    }

    public Map<View, EdgeOffsets> offsets = new HashMap<>();
}
