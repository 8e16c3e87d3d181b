package app.auto.runner.base.action;

import android.content.Context;

public abstract class Action {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
