/*
 * Stand-in for Tencent Shadow's dynamic plug-in manager (see PluginManager): a manager loaded from
 * the file that its updater gives. The stand-in loads nothing.
 */
package com.tencent.shadow.dynamicmanager;

import com.tencent.shadow.dynamic.host.PluginManager;
import com.tencent.shadow.dynamic.host.PluginManagerUpdater;

public class DynamicPluginManager implements PluginManager {
    /**
     * The updater is neither kept nor asked for its file, where the library loads its manager from
     * that file.
     */
    public DynamicPluginManager(PluginManagerUpdater updater) {
    }
}
