/*
 * Stand-in for the plug-in manager of Tencent Shadow, a plug-in host framework that no registry
 * serves. The host project only asks for one and hands it on; it calls none of its members.
 */
package com.tencent.shadow.dynamic.host;

public interface PluginManager {
}
