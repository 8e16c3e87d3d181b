/*
 * Base activity that checks storage and phone-state permissions on creation and calls
 * onAllPermissionsGranted once all of them are held. If any are missing, the initial callback asks
 * the system for the whole set under request code 2. The result handler then re-checks the grant
 * state and calls the hook only when every permission is held. Request code 1 opens the
 * still-image camera when its first result is granted, and shows a short toast otherwise.
 * SettingsClicker is a dialog listener that opens the app's system settings page.
 */
package app.auto.runner.base.utility.base.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.auto.runner.ActivityBaseCompact;

public class PermissionCompatActivity
        extends ActivityBaseCompact
        implements View.OnClickListener {
    /**
     * Every entry must be granted before onAllPermissionsGranted fires; the same array is
     * requested and re-checked under code 2.
     */
    private final String[] requiredPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};
    /**
     * PermissionUtils casts this to Activity when it requests permissions or checks rationale, so
     * it must hold an Activity.
     */
    Context hostActivity;

    /**
     * Both non-granted branches issue the same system request, so the rationale split made by
     * requestPermissionsWithCallback has no effect here.
     */
    private void requestRequiredPermissions() {
        PermissionUtils.requestPermissionsWithCallback(this.hostActivity,
                this.requiredPermissions, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onAllGranted() {
                        PermissionCompatActivity.this.onAllPermissionsGranted();
                    }

                    @Override
                    public void onDenied(String... permissions) {
                        PermissionUtils.requestPermissions(hostActivity,
                                requiredPermissions, 2);
                    }

                    @Override
                    public void onGranted(String... permissions) {
                        PermissionUtils.requestPermissions(hostActivity,
                                requiredPermissions, 2);
                    }
                });
    }

    private void openCamera() {
        Intent intent = new Intent();
        intent.setAction("android.media.action.STILL_IMAGE_CAMERA");
        startActivity(intent);
    }

    /**
     * Empty hook for subclasses. It runs either straight from onCreate or later from
     * onRequestPermissionsResult.
     */
    public void onAllPermissionsGranted() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before the request; otherwise the request would pass null.
        this.hostActivity = this;
        requestRequiredPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // Code 2 matches the request issued from requestRequiredPermissions.
        switch (requestCode) {
            case 1: {
                // Only the first grant result is looked at.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    openCamera();
                    return;
                }
                Toast.makeText(this.hostActivity,
                        "\u6253\u5f00\u76f8\u673a\u5931\u8d25", Toast.LENGTH_SHORT).show();

                break;
            }
            case 2: {
                // Re-reads the live grant state rather than grantResults, so the hook fires only
                // when every required permission is now held. A partial grant does nothing.
                PermissionUtils.checkPermissionsWithCallback(this.hostActivity,
                        this.requiredPermissions,
                        new PermissionUtils.PermissionCallback() {

                            @Override
                            public void onAllGranted() {
                                onAllPermissionsGranted();
                            }

                            @Override
                            public void onDenied(String... permissions) {
                            }

                            @Override
                            public void onGranted(String... deniedPermissions) {
                            }
                        });
            }
        }
    }

    /**
     * Opens the app's details settings screen whichever dialog button was pressed.
     */
    static class SettingsClicker
            implements DialogInterface.OnClickListener {
        final PermissionCompatActivity activity;

        SettingsClicker(PermissionCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PermissionUtils.openAppSettings(activity.hostActivity);
        }
    }
}
