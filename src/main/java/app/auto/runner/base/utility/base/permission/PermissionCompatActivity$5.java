package app.auto.runner.base.utility.base.permission;

import android.content.DialogInterface;

/**
 * Dialog button listener that opens this app's settings page.
 */
class PermissionCompatActivity$5
        implements DialogInterface.OnClickListener {
    final PermissionCompatActivity activity;

    PermissionCompatActivity$5(PermissionCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Gets null if clicked before onCreate has set hostActivity.
        PermissionUtils.openAppSettings(activity.hostActivity);
    }
}
