/*
 * LinearLayout the user can drag. onTouchEvent follows the finger in raw screen coordinates, saves
 * the position under the "xy" preferences and invalidates, and onDraw moves the view to that
 * position. setContext needs an Activity. It reads the saved position back, or falls back to 75%
 * of the display width and 50% of its height.
 */
package app.auto.runner.base.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.auto.runner.base.SPrefUtil;

public class MoveView extends LinearLayout {


    public MoveView(Context context) {
        super(context);
        this.context = context;
    }

    public MoveView(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;
    }

    private Context context;

    public static void setViewPosition(View view, Float x, Float y) {
        view.setX(x);
        view.setY(y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // -1 means no position yet. The first draw only computes the 75%/50% default, and a later
        // draw applies it.
        if (this.x != -1) {
            setViewPosition(this, this.x, this.y);
        } else {
            this.x = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getWidth() * 75 / 100;
            this.y = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getHeight() * 50 / 100;
        }

        super.onDraw(canvas);
    }

    private float x = -1;
    private float y = -1;
    float dragOffsetX;
    float dragOffsetY;

    @Override

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // A zero offset marks the start of a drag, and the gap between the view and the finger
            // is kept so the view does not jump. Example: view at x 200 and finger at 250 give an
            // offset of -50, so moving the finger to 300 puts the view at 250.
            if(dragOffsetX == 0) {
                dragOffsetX = getX() - event.getRawX();
                dragOffsetY = getY() - event.getRawY();

            }
            this.x = event.getRawX() + dragOffsetX;
            this.y = event.getRawY() + dragOffsetY;

            SPrefUtil.putValue(this.context,"xy","x", "" + x);

            SPrefUtil.putValue(this.context,"xy","y", "" + y);
        }else {
            // Releasing the finger clears the offsets so the next touch computes them again.
            dragOffsetX  = 0;
            dragOffsetY = 0;
        }


        invalidate();
        return true;
    }

    public void setContext(Context context) {
        this.context = context;
        Activity activity = (Activity) context;
        SPrefUtil.iniContext(activity.getApplication());


        String value = (String) SPrefUtil.getValue("xy", "x", String.class);
        // onTouchEvent writes x and y together, so only x is checked. An empty x means nothing is
        // saved yet.
        if(value.equals("") ) {
            this.x = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getWidth() * 75 / 100;
            this.y = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getHeight() * 50 / 100;
        } else {
            this.x = Float.parseFloat((String)SPrefUtil.getValue("xy", "x", String.class));
            this.y = Float.parseFloat((String)SPrefUtil.getValue("xy", "y", String.class));
        }
    }
}
