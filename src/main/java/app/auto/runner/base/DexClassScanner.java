/*
 * Collects top-level class names by opening every regular file in the directory of the installed
 * package as a dex file and reading its class entries into one list.
 */
package app.auto.runner.base;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DexClassScanner {
    // 扫描 dex文件获取文件中的class名称集合
    public static List<String> getClassNames(Context context) {
        List<String> classNames = new ArrayList<>();
        String packageCodePath = context.getPackageCodePath();
        try {
            File sourceApk = new File(packageCodePath);
            File[] files = sourceApk.getParentFile().listFiles();
            for (File file : files) {
                // Subdirectories are skipped; every other file there is read as a dex file.
                if (!file.isDirectory()) {
                    DexFile dexFile = new DexFile(file);
                    Enumeration<String> classNamesEnumeration = dexFile.entries();
                    while (classNamesEnumeration.hasMoreElements()) {
                        String className = classNamesEnumeration.nextElement();
                        // Names containing '$' are nested or anonymous classes, so only top-level
                        // classes are kept.
                        if(className.contains("$")) continue;
                        classNames.add(className);
                    }
                }
            }
        } catch (IOException e) {
            // An IOException ends the scan, and the names gathered before it are still returned.
            e.printStackTrace();
        }
        return classNames;
    }
}
