/*
 * Reflects over an app's generated R class to build lookup tables of resource ids: per type a map
 * from name to entry, and one map from id to "type/name". initialize loads the R class once and
 * registers every field of each listed type. getEntry and getResourceEntry look entries up later
 * and register missing ones on demand. Both maps are static and shared by all callers. DataBinder
 * reads them to turn names into ids and to tell resource ids apart from plain numbers.
 */
package app.auto.runner.base;

import android.content.Context;

import app.auto.runner.base.framework.Init;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

public class ResourceRegistry {
    /**
     * Types scanned by initialize; each is matched to the R nested class whose name ends with it.
     */
    public static final String[] resourceTypes = {"layout", "id", "string", "drawable", "color", "mipmap", "style"};
    /**
     * 资源条目
     */
    public static Map<String, ResourceType> typesByName = new TreeMap<String, ResourceType>(Comparators.stringAscending);

    /**
     * Id to "type/name", e.g. "drawable/icon", filled as entries are registered.
     */
    public static Map<Integer, String> namesById = new TreeMap<Integer, String>(Comparators.intAscending);
    public static Class rClass;

    /**
     * 加载R.java文件中的数据
     */
    public static void initialize(Context context, String packageName) {
      

        // A null context falls back to Init's app context. Loading runs only while rClass is null,
        // so a failed load is retried on the next call.
        if (context == null)
            context = Init.appContext;
        if (rClass == null) {
            try {
                if (context.getClassLoader() instanceof PathClassLoader) {
                    AppLog.info(((PathClassLoader) context.getClassLoader()).getParent().toString());
                    // pm path prints something like package:/path/base.apk. The part after the
                    // colon feeds a new loader whose loaded class is not kept; rClass comes from
                    // Class.forName.
                    String output = ShellUtils.runCommand("pm path " + context.getPackageName());
                    PathClassLoader loader = new PathClassLoader(output.split(":")[1].trim(), context.getClassLoader().getParent());
                    try {
                        loader.loadClass("com.melbevo.auto.R");

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                 rClass = Class.forName(packageName + ".R");
               
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // Registering every field up front fills both maps, so getIdNames knows all ids.
            for (String typeName : resourceTypes) {
                final Class clazz = findResourceClass(typeName);
                if (clazz != null) {
                    for (final Field field : clazz.getFields()) {
                        getEntry(typeName, field.getName());
                    }
                }
            }
        }
    }

    private static Class findResourceClass(final String name) {
        // 尝试去获取相应的类为R. my package. internal
        final Class rClass = getRClass();
        // Null when no R class was found for the package: no type is registered.
        if (rClass == null)
            return null;

        // Returns the first nested class whose name ends with the type, as R$layout does for
        // layout.
        for (final Class clazz : rClass.getClasses()) {
            if (clazz.getName().endsWith(name))
                return clazz;
        }

        return null;
    }

    private static Class getRClass() {
        return rClass;
    }

    private static ResourceEntry registerEntry(
            final String name, final ResourceType resourceType, String typeName) {

        ResourceEntry entry = null;
        try {
            // Reads the static int constant. Any failure, including a type without a class, is
            // printed and yields null.
            final Integer id =
                    (Integer) resourceType.type.getField(name).get(resourceType.type);

            entry = new ResourceEntry(id);
            resourceType.entries.put(name, entry);
            namesById.put(id, typeName + "/" + name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entry;
    }

    public static ResourceEntry getEntry(
            final String typeName, final String name) {
        ResourceType resourceType = typesByName.get(typeName);

        // A type seen for the first time gets its class looked up and goes straight to
        // registration.
        if (resourceType == null) {
            resourceType = new ResourceType();
            resourceType.type = findResourceClass(typeName);
            typesByName.put(typeName, resourceType);
        } else {
            ResourceEntry entry = resourceType.entries.get(name);
            if (entry != null)
                return entry;
        }

        return registerEntry(name, resourceType, typeName);
    }

    /**
     * Returns the current map of integer ids to names.
     *
     * @return id names map
     */
    public static Map<Integer, String> getIdNames() {
        return namesById;
    }


    public static void initForPackage(String appPackage) {
        initialize(null, appPackage);

    }

    public static void initForContext(Context context) {
        initForPackage(context.getPackageName());
    }

    /**
     * Expects "R.type.name": "R.drawable.icon" gives type drawable and name icon. The first two
     * characters are skipped without being checked.
     */
    public static ResourceEntry getResourceEntry(String resString) {

        int start = resString.lastIndexOf(".");
        return getEntry(resString.substring(2, start), resString.substring(start + 1));
    }

    /**
     * A class which represents the resource entry.
     */
    public static class ResourceEntry {

        public int id;

        public ResourceEntry(final Integer id) {
            this.id = id;
        }


        public int getId() {
            return id;
        }
    }

    public static class ResourceType {

        public Class type;

        public Map<String, ResourceEntry> entries =
                new TreeMap<String, ResourceEntry>(Comparators.stringAscending);
    }
}
