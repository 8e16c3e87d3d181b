/*
 * Configures and shows one app-wide dialog through chained setters on a lazily created singleton.
 * Callers set context, style, layout, text, gravity, padding and the cancelable flag, then call
 * show(). show() closes any dialog still open, builds a new one from the stored settings and keeps
 * it in a static field. Settings stay on the singleton between calls, so any value not set again
 * carries over to the next show(). As a lifecycle observer, it closes the held dialog when the
 * observed owner is destroyed.
 */
package soldaria.util;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.melbevo.auto.R;

public class DialogUtils implements LifecycleObserver{
    String text;
    int textViewId;
    private Context context;
    private int style;
    private static  DialogUtils instance;
    /**
     * Static, so dismissDialog() can run without the instance; it only tracks the most recently
     * built dialog.
     */
    private static Dialog dialog;
    private int gravity;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingRight = 0;
    private int paddingLeft = 0;
    private int layoutId;
    /**
     * Defaults to true until setCancelable changes it.
     */
    private boolean cancelable = true;

    private OnViewInflatedListener inflateListener;
    public interface OnViewInflatedListener {
        void onViewInflated(View view, int layoutResId);
    }
    private DialogUtils() {
    }

    public static void dismissDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Created on first call; every later call returns the same object, still holding the earlier
     * settings.
     */
    public static DialogUtils getInstance(){
        if (instance == null){
            instance = new DialogUtils();
        }
        return  instance;
    }

    public final DialogUtils setContext(Context context){
        this.context = context;
        return this;
    }

    public final DialogUtils setStyle(int style){
        this.style = style;
        return this;
    }


    /**
     * Kept for the next show(), and applied to the dialog already held, if any.
     */
    public DialogUtils setCancelable(boolean cancelable){
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public final DialogUtils setGravity(int gravity){
        this.gravity = gravity;
        return this;
    }

    public final DialogUtils setLayoutId(int layoutId){
        this.layoutId = layoutId;
        return this;
    }

    /**
     * Runs only if this instance was added as an observer to a Lifecycle; it then closes the held
     * dialog when that owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {
        Log.e("Lifecycle.Event：", "ON_DESTROY" );
        dismissDialog();
    }
    /**
     * The id is looked up in the inflated layout during show(); if no view has that id, the text
     * is not applied.
     */
    public DialogUtils setText(int textViewId,String text){
        this.textViewId = textViewId;
        this.text = text;
        return this;
    }

    public DialogUtils setInflateListener(OnViewInflatedListener inflateListener){
        this.inflateListener = inflateListener;
        return this;
    }

    public DialogUtils show(){
        // Closes the previous dialog before the static field is overwritten, so an open dialog is
        // not lost without being dismissed.
        dismissDialog();
        // Style 0 and style 1 choose between the two dialog themes.
        switch (style){
            case 0:
                dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
                break;
            case 1:
                dialog = new Dialog(context, R.style.ActionSheetDialogStyle1);
                break;
        }

        dialog.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, null);

        TextView textView = view.findViewById(textViewId);
        if (textView != null){
            textView.setText(text);
        }
        dialog.setContentView(view);
        // Called after setContentView, so the listener receives the view already set as the
        // dialog's content; it is skipped when layoutId is 0.
        if (inflateListener != null && layoutId != 0) {
            inflateListener.onViewInflated(view, layoutId);
        }

        Window dialogWindow = dialog.getWindow();
        // Gravity defaults to 0 unless setGravity was called.
        dialogWindow.setGravity(this.gravity);


        // Padding comes from setPadding2 and is 0 on each side by default.
        dialogWindow.getDecorView().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window fills the available width, while its height follows the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        dialog.show();
        return this;
    }

    /**
     * Only stores the values; they take effect on the next show().
     */
    public final DialogUtils setPadding2(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        return this;
    }

}
