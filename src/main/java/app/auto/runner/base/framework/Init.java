/*
 * Application subclass that initializes shared helpers once per process. Multidex is installed
 * when the base context attaches. onCreate then starts the bootstrap, publishes this application
 * as a static context, and hands it to xUtils, preferences, dip conversion, actions and resource
 * lookup.
 */
package app.auto.runner.base.framework;

import android.content.Context;

import app.auto.Base;
import app.auto.runner.base.DipUtil;
import app.auto.runner.base.ResourceIdRegistry;
import app.auto.runner.base.ResourceRegistry;
import app.auto.runner.base.SPrefUtil;
import app.auto.runner.base.action.Action;

import bootstrap.Bootstrap;

import org.xutils.x;

public class Init extends Base {
    public static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Before any class of a secondary dex file is loaded.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Bootstrap.start();
        // appContext stays null until this line runs, so code reached from Bootstrap.start()
        // cannot rely on it.
        appContext = this;

        x.Ext.init(this);

        SPrefUtil.iniContext(this);
        DipUtil.initCtx(this);

        Action.init(this);
        // Resource names ("R.layout.x") resolve through the app's R.
        ResourceIdRegistry.resourceClass = com.melbevo.auto.R.class;
        ResourceRegistry.initialize(this, getPackageName());
    }
}
