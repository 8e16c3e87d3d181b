/*
 * Host stand-in, not app code: under Robolectric the runtime cannot read dex files, so this shadow of
 * dalvik.system.DexFile lists the classes of the app's code file as a device's DexFile does. The build
 * lays the app's classes as a jar beside the resource APK (target/apk); a file that is not a zip throws
 * an IOException, as an unreadable dex file does.
 */
package host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@Implements(DexFile.class)
public class DexFileShadow {
    private final List<String> classNames = new ArrayList<>();

    @Implementation
    protected void __constructor__(File file) throws IOException {
        // The file is read here as a jar of .class entries and closed at once, where a device's
        // DexFile opens dex bytecode.
        try (ZipFile zip = new ZipFile(file)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (name.endsWith(".class")) {
                    classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                }
            }
        }
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames);
    }
}
