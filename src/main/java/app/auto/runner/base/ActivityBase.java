/*
 * Routes every layout set on a subclass through ViewInflater. On each start, if the layout has a
 * view with id title, it attaches a shared long-press listener to that view which toasts the
 * running activity's simple class name.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.auto.runner.base.action.ViewInflater;

public class ActivityBase extends PermissionActiivty {
    public static View.OnLongClickListener classNameToastListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Toast.makeText(v.getContext(), ((Activity) v.getContext()).getClass().getSimpleName(), Toast.LENGTH_SHORT).show();
            // Returning false leaves the long press unconsumed, so other handling still runs. The
            // cast requires the view's context to be the Activity itself.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(new ViewInflater(this).inflate(layoutResID, null));
    }


    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because the content view is set by then, and a layout without a
        // title view is simply skipped.
        if (findViewById(com.melbevo.auto.R.id.title) != null) {
            findViewById(com.melbevo.auto.R.id.title).setOnLongClickListener(classNameToastListener);
        }
    }

}
