/*
 * Activity base that requests runtime permissions as soon as it is created. onCreate asks only for
 * the entries of requiredPermissions that are not granted or that call for a rationale, and calls
 * successPermissions at once when none remain. The result for request code 0 then leads to
 * successPermissions if all were granted, or to showMissingPermissionDialog otherwise. Both hooks
 * are empty here, so subclasses supply the behavior.
 */
package app.auto.runner.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionActiivty extends Activity {

    /**
     * Read once in onCreate, so a subclass must replace it before super.onCreate runs.
     */
    protected String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.READ_PHONE_STATE};
    /**
     * 动态申请权限
     */
    private void requestMissingPermissions(String... permissions) {
        List<String> missingPermissions = filterMissing(permissions);
        // An empty list means nothing needs asking, so the success hook runs without a system
        // prompt.
        if (missingPermissions != null && missingPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 0);
        } else {
            successPermissions();
        }
    }

    /**
     * 检查权限是否需要申请
     */
    private List<String> filterMissing(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            boolean must = ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED;
            // A permission that is granted but still calls for a rationale is requested again.
            if (must || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestMissingPermissions(requiredPermissions);
    }

    /**
     * 获取权限后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,
                                           int[] grantResults) {
        // Code 0 is the only request code this class sends.
        if (requestCode != 0) {
            return;
        }
        // An empty grantResults array counts as all granted, because isAllGranted's loop never
        // runs.
        if (!isAllGranted(grantResults)) {
            showMissingPermissionDialog();
        } else {
            successPermissions();
        }
    }

    private boolean isAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Empty hook called when at least one permission was refused.
     */
    public void showMissingPermissionDialog() {

    }

    /**
     * Empty hook called when every permission is held, either at startup or after the prompt.
     */
    public void successPermissions() {

    }
}
