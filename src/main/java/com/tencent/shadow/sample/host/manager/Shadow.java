/*
 * Builds a dynamic plugin manager from an updater tied to the given folder, and returns null when
 * that updater's getLatest gives nothing.
 */
package com.tencent.shadow.sample.host.manager;

import com.tencent.shadow.dynamic.host.PluginManager;
import com.tencent.shadow.dynamicmanager.DynamicPluginManager;

import java.io.File;

public class Shadow {
    public static PluginManager getPluginManager(File fileDir) {
        FixedPathPmUpdater pathPmUpdater = new FixedPathPmUpdater(fileDir);
        if (pathPmUpdater.getLatest() != null) {
            return new DynamicPluginManager(pathPmUpdater);
        } else {
            return null;
        }
    }
}
