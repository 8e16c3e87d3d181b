/*
 * Stand-in for Tencent Shadow (see PluginManager): what a dynamic plug-in manager loads itself
 * from, the latest plug-in manager file.
 */
package com.tencent.shadow.dynamic.host;

import java.io.File;

public interface PluginManagerUpdater {
    File getLatest();
}
