/*
 * Supplies the dynamic host with one plug-in manager APK at a fixed name inside the folder given
 * at construction, and offers it as the latest only while that file exists.
 */
package com.tencent.shadow.sample.host.manager;

import com.tencent.shadow.dynamic.host.PluginManagerUpdater;

import java.io.File;

/**
 * The plug-in manager is kept at a fixed place: the file pluginmanager.apk of the given folder.
 */
public class FixedPathPmUpdater implements PluginManagerUpdater {
    private final File managerFile;

    public FixedPathPmUpdater(File dir) {
        this.managerFile = new File(dir, "pluginmanager.apk");
    }

    /** The manager file, or null when the folder holds none. */
    @Override
    public File getLatest() {
        // isFile is false both for a missing path and for a directory of that name, so either case
        // gives null.
        return managerFile.isFile() ? managerFile : null;
    }
}
