package app.auto.runner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat base of the library's compat activities (ToViewActivityCompact,
 * PermissionCompatActivity).
 */
public class ActivityBaseCompact extends AppCompatActivity {
}
