/*
 * Stand-in for Tencent Shadow's dynamic plug-in manager (see PluginManager): a manager loaded from
 * the file that its updater gives. The stand-in keeps the updater and loads nothing.
 */
package com.tencent.shadow.dynamicmanager;

import com.tencent.shadow.dynamic.host.PluginManager;
import com.tencent.shadow.dynamic.host.PluginManagerUpdater;

public class DynamicPluginManager implements PluginManager {
    private final PluginManagerUpdater updater;

    public DynamicPluginManager(PluginManagerUpdater updater) {
        this.updater = updater;
    }

    public PluginManagerUpdater getUpdater() {
        return updater;
    }
}
