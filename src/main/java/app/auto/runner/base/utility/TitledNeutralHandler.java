/*
 * When its message arrives, shows a cancelable AlertDialog whose only button is a neutral one
 * labelled with the title, padded on both sides with ideographic spaces and drawn in the theme
 * colour. A tap closes the dialog, clears ShareAlert.sharedAlertDialog and calls the click
 * callback's simpleRun and then onCallback, both with null. Every dismissal, including that one,
 * also runs the optional dismiss callback.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import app.auto.runner.base.DipUtil;
import app.auto.runner.base.intf.FunCallback;

import com.melbevo.auto.R;

class TitledNeutralHandler implements Handler.Callback {
    final int width;
    final Activity activity;
    final String title;
    final FunCallback clickCallback;
    final FunCallback dismissCallback;

    TitledNeutralHandler(int width, Activity activity, String title, FunCallback clickCallback, FunCallback dismissCallback) {
        this.width = width;
        this.activity = activity;
        this.title = title;
        this.clickCallback = clickCallback;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        String mock = "", mockStr = "";
        // Half the width, rounded down, goes on each side: width 5 gives two spaces before and two
        // after the title, and width 1 gives none.
        for (int i = 0; i < width / 2; i++) mock += "\u3000";
        mockStr = mock + title + mock;
        ShareAlert.sharedAlertDialog = new AlertDialog.Builder(activity)
                .setNeutralButton(mockStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        ShareAlert.sharedAlertDialog = null;
                        clickCallback.simpleRun(null);
                        clickCallback.onCallback(null, null);
                    }
                }).setCancelable(true).create();
        ShareAlert.sharedAlertDialog.show();
        // Context.getColor needs API 23 or newer, unlike the ContextCompat call ShareAlert uses.
        ShareAlert.sharedAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(activity.getColor(R.color.theme_color));
        DipUtil.initCtx(activity);
        ShareAlert.sharedAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextSize(DipUtil.fromDip(5));
        ShareAlert.sharedAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.onCallback(null, null);
                }
            }
        });
        return false;
    }
}
