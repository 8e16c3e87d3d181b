/*
 * Resolves integer resource ids by name through reflection on the nested classes of resourceClass,
 * caching each class and field it finds. lookup caches a class entry on first use, even when no
 * nested class matches, and reads a field only when it is not yet cached. Each value read is also
 * recorded in idNames under "class/field" for reverse lookup. resourceClass must be set before a
 * class name is first looked up.
 */
package app.auto.runner.base;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

public class ResourceIdRegistry {

    /**
     * Keyed by the class name as requested; an entry stays even when its type is null.
     */
    public static Map<String, ClassEntry> classCache = new TreeMap<>(Comparators.stringAscending);
    public static Class resourceClass;
    /**
     * Reverse index from id to "class/field"; a later field with an equal value overwrites the
     * earlier name.
     */
    public static Map<Integer, String> idNames = new TreeMap<>(Comparators.intAscending);

    public static class ClassEntry {
        public Class type;
        public Map<String, FieldRef> fields = new TreeMap<>(Comparators.stringAscending);
    }

    public static class FieldRef {

        public int mValue;

        public FieldRef(Integer value) {
            mValue = value;
        }


        public int getValue() {
            return mValue;
        }
    }

    /**
     * Any failure, including a null class type, a missing field or a non-Integer value, is printed
     * and returns null; nothing is cached, so the next lookup retries.
     */
    private static FieldRef loadField(String fieldName, ClassEntry clazz, String className) {
        try {
            Field field = clazz.type.getField(fieldName);
            // Reading the static field ignores the object argument.
            Integer val = (Integer) field.get(clazz.type);
            FieldRef ref = new FieldRef(val);
            clazz.fields.put(fieldName, ref);
            idNames.put(val, className + "/" + fieldName);
            return ref;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }


    public static FieldRef lookup(String className, String fieldName) {
        ClassEntry classEntry = classCache.get(className);
        // A new entry has no fields yet, so the field cache is checked only for entries that
        // already exist.
        if (classEntry == null) {
            classEntry = new ClassEntry();
            classEntry.type = findInnerClass(className);
            classCache.put(className, classEntry);
        } else {
            FieldRef field = classEntry.fields.get(fieldName);
            if (field != null) {
                return field;
            }
        }
        return loadField(fieldName, classEntry, className);
    }

    private static Class getResourceClass() {

        return resourceClass;
    }

    private static Class findInnerClass(String name) {
        for (Class clazz : getResourceClass().getClasses()) {
            // Matching is by name suffix, and the first nested class in getClasses order wins.
            if (clazz.getName().endsWith(name)) {
                return clazz;
            }
        }
        return null;
    }

    public static FieldRef lookupByName(String fullName) {
        // For "R.id.title", the first two characters are skipped, giving class "id" and field
        // "title".
        int classNameEnd = fullName.lastIndexOf(".");
        String className = fullName.substring(2, classNameEnd);
        String fieldName = fullName.substring(classNameEnd + 1);
        return lookup(className, fieldName);
    }


}
