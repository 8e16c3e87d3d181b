/*
 * Dismisses the one static dialog, if one is set and showing, either when dismissDialog is called
 * directly or when a lifecycle this object observes reaches ON_DESTROY.
 */
package picselect;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class DialogUtils implements LifecycleObserver {

    //管理类，需要销毁时调用dismissDialog()方法
    private DialogUtils() {
    }

    private static Dialog dialog;

    //取消dialog
    public static void dismissDialog() {
        // The null check lets this run before any dialog is stored, and a dialog that is not
        // showing is left alone.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void destroy() {

        //界面销毁的时候
        Log.e("Lifecycle.Event：", "ON_DESTROY");
//界面销毁的时候取消dialog
        dismissDialog();
    }

}
