/*
 * Checks that Shadow.getPluginManager(dir) returns null while the directory lacks a file named
 * pluginmanager.apk, and returns a DynamicPluginManager once an empty file of that name exists.
 * FixedPathPmUpdater on the same directory then reports that very file as the latest.
 */
package com.tencent.shadow.sample.host.manager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.shadow.dynamicmanager.DynamicPluginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/** A plug-in manager only where its file is kept. */
public class ShadowTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void aManagerOnlyWhereItsFileIsKept() throws Exception {
        File dir = temp.newFolder("manager");
        assertNull(Shadow.getPluginManager(dir));
        File apk = new File(dir, "pluginmanager.apk");
        apk.createNewFile();
        assertTrue(Shadow.getPluginManager(dir) instanceof DynamicPluginManager);
        assertTrue(apk.equals(new FixedPathPmUpdater(dir).getLatest()));
    }
}
