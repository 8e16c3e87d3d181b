/*
 * Creates helper objects by reflection and gives each one the Context it should work on.
 * Subclasses read that Context back through getContext.
 */
package app.auto;

import android.content.Context;

/**
 * Base of the helpers that work on a Context. get() makes a new instance on every call, so no
 * state is shared between two callers.
 */
public class AndroidInstance {
    private Context context;

    public Context getContext() {
        return context;
    }

    public static <T> T get(Class<T> type, Context context) {
        try {
            // type must extend AndroidInstance, or the cast below throws ClassCastException, which
            // is not caught. setAccessible lets a private no-argument constructor be used. A
            // missing constructor surfaces as IllegalArgumentException.
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T instance = constructor.newInstance();
            ((AndroidInstance) instance).context = context;
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor", e);
        }
    }
}
