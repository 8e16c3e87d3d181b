package app.auto;

import android.app.Application;

/**
 * The application class that the app's own Application (framework.Init) builds on.
 */
public class Base extends Application {
}
